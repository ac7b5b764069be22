package app.animation;

/**
 * Marker interface with no members.
 */
public abstract interface ActionCallback {
}
