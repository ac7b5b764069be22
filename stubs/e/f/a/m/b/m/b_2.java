// Stand-in for BinaryPrefs (com.ironz:binaryprefs) PersistableRegistry: no custom value types are
// registered, so it holds nothing.
package e.f.a.m.b.m;

/**
 * Registry of custom value types (none).
 */
public final class b_2 {
}
