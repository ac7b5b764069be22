// Stand-in for an unknown library's registry (e.b.*) that App.onCreate sets up: the entry it
// registers.
package e.b.b;

/**
 * The registered entry.
 */
public class a_2 {
}
