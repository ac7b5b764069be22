/*
 * Runs once the video is prepared. It hides the loading view, stops background music, sets the
 * volume from the stored music setting and posts the dialog's position checker to its handler.
 */
package app.dialog.animation;

import android.media.MediaPlayer;
import android.view.View;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.dialog.DialogVideo;

import app.util.SoundManager;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final DialogVideo dialog;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        dialog.loading.setVisibility(View.GONE);
        SoundManager.stopMusic();
        // A missing music_enabled key counts as on, which gives full volume on both channels. When
        // the setting is off, both channels get 0.
        boolean muted = !App.getInstance().storage.getBoolean("music_enabled", true);
        mediaPlayer.setVolume(muted ? 0.0F : 1.0F, !muted ? 1.0F : 0.0F);
        dialog.handler.post(dialog.positionChecker);
    }

    public VideoPreparedListener(DialogVideo dialog) {
        this.dialog = dialog;
    }
}
