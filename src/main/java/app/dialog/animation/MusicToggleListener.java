/*
 * Shared stateless switch listener that passes each new checked state straight to
 * SoundManager.setMusicEnabled. The switch view itself is not used.
 */
package app.dialog.animation;

import android.widget.CompoundButton;

import app.util.SoundManager;

public final class MusicToggleListener implements CompoundButton
        .OnCheckedChangeListener {

    public static final MusicToggleListener INSTANCE = new MusicToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        SoundManager.setMusicEnabled(checked);
    }
}
