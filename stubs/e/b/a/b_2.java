// Stand-in for an unknown library's registry (e.b.*) that App.onCreate sets up: the second object
// it registers.
package e.b.a;

/**
 * The second registered object.
 */
public class b_2 {
}
