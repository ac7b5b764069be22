/*
 * Shared stateless switch listener that saves each new checked state in the app's storage under
 * the key sound_enabled. The switch view passed in is not used.
 */
package app.dialog.animation;

import android.widget.CompoundButton;

import com.jalsario.findthedifferences.App;

public final class SoundToggleListener implements CompoundButton
        .OnCheckedChangeListener {

    public static final SoundToggleListener INSTANCE = new SoundToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        App.getInstance().storage.edit().putBoolean("sound_enabled", checked).apply();
    }
}
