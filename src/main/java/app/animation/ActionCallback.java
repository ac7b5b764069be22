/*
 * Declares no methods, so implementers take on no obligations.
 */
package app.animation;

public interface ActionCallback {
}
