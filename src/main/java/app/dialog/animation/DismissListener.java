/*
 * Callback with a single method that reports, with no arguments, that something was dismissed.
 */
package app.dialog.animation;

public interface DismissListener {

    void onDismiss();
}
