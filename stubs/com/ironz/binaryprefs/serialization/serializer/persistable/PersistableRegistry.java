// Stand-in for BinaryPrefs (com.ironz:binaryprefs) PersistableRegistry: no custom value types are
// registered, so it holds nothing.
package com.ironz.binaryprefs.serialization.serializer.persistable;

/**
 * Registry of custom value types (none).
 */
public final class PersistableRegistry {
}
