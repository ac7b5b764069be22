/*
 * Shared completion callback that restarts music when a track ends, passing
 * SoundManager.isGameboardMusic back as the track choice.
 */
package app.util;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final MediaCompletionListener INSTANCE = new MediaCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SoundManager.stopMusic();
        SoundManager.playMusic(SoundManager.isGameboardMusic);
    }
}
