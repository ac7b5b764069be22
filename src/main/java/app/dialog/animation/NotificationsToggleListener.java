/*
 * Shared stateless switch listener that saves each new checked state in the app's storage under
 * the key notifications_enabled. Later reads of that key see the latest choice.
 */
package app.dialog.animation;

import android.widget.CompoundButton;

import com.jalsario.findthedifferences.App;

public final class NotificationsToggleListener implements CompoundButton
        .OnCheckedChangeListener {

    public static final NotificationsToggleListener INSTANCE = new NotificationsToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        App.getInstance().storage.edit().putBoolean("notifications_enabled", checked).apply();
    }
}
