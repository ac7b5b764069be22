package c.y.q.p.m;

/**
 * Marker type with no members. b_2 is the implementation shown here.
 */
public interface a_2 {
}
