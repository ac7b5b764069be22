package app.animation;

/**
 * Marks the view that the map's click views pass level clicks to; it has no members.
 */
public interface LevelClickListener {
}
