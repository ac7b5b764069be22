// Stand-in for an unknown library's registry (e.b.*) that App.onCreate sets up: the shared
// instance it creates lazily.
package e.b.c;

/**
 * The shared instance.
 */
public final class b_2 {
    public static volatile b_2 a;
}
