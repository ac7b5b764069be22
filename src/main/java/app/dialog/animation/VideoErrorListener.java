/*
 * MediaPlayer error listener that closes the video dialog for any error code.
 */
package app.dialog.animation;

import android.media.MediaPlayer;

import com.jalsario.findthedifferences.dialog.DialogVideo;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public final DialogVideo dialog;

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        dialog.dismiss();
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }

    public VideoErrorListener(DialogVideo dialog) {
        this.dialog = dialog;
    }
}
