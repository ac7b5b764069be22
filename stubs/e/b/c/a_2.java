// Stand-in for an unknown library's registry (e.b.*) that App.onCreate sets up: the registry.
package e.b.c;

/**
 * Holds what App.onCreate assigns to it.
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    public e.b.b.a_2 b;
    public e.b.a.b_2 c;
}
