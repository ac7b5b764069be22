/*
 * Playback completion listener that passes the end of a video on to the dialog's
 * VideoFinishListener. With a null listener, completion is ignored.
 */
package app.dialog.animation;

import android.media.MediaPlayer;

import com.jalsario.findthedifferences.dialog.DialogVideo;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final DialogVideo.VideoFinishListener listener;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    public VideoCompletionListener(DialogVideo.VideoFinishListener listener) {
        this.listener = listener;
    }
}
