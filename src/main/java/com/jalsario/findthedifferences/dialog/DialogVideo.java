/*
 * Plays the bundled intro video in a non-cancelable dialog and overlays three localized phrases at
 * fixed playback times. Construction writes "intro_video_shown" to storage and loads the video
 * from the app's raw resources. It passes completion on to the caller's VideoFinishListener and
 * hands errors and preparation to listener objects that receive this dialog. positionChecker polls
 * the playback position every 500 ms through handler. Detaching from the window removes that
 * poller and restarts music.
 */
package com.jalsario.findthedifferences.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.jalsario.findthedifferences.App;
import com.jalsario.janes.journey.differences.R;

import app.dialog.animation.BaseDialog;
import app.dialog.animation.PhraseFadeListener;
import app.dialog.animation.VideoCompletionListener;
import app.dialog.animation.VideoErrorListener;
import app.dialog.animation.VideoPreparedListener;
import app.util.SoundManager;

import java.util.ArrayList;
import java.util.List;

public class DialogVideo extends BaseDialog {
    /**
     * Handler on the thread that builds the dialog, which positionChecker reschedules itself on.
     */
    public Handler handler = new Handler();
    // Shows each intro phrase when playback reaches its time window
    public Runnable positionChecker = new Runnable() {
        @Override
        public void run() {
            int currentPosition = videoView.getCurrentPosition();

            // Each window is 500 ms wide, the same as the poll interval, so a phrase is normally
            // triggered about once. Phrases stay for 2500, 3000 and 7000 ms. Example: a poll at
            // 4200 ms shows phrases.get(1).
            if (currentPosition > 500 && currentPosition < 1000) {
                showPhrase(DialogVideo.this, phrases.get(0), 2500);
            }

            if (currentPosition > 4000 && currentPosition < 4500) {
                showPhrase(DialogVideo.this, phrases.get(1), 3000);
            }

            if (currentPosition > 11000 && currentPosition < 11500) {
                showPhrase(DialogVideo.this, phrases.get(2), 7000);
            }

            // Rescheduling is unconditional, so polling continues until onDetachedFromWindow
            // removes the callback.
            handler.postDelayed(this, 500);
        }
    };

    @BindView(R.id.videoView) public VideoView videoView;
    @BindView(R.id.loadingBar) public ProgressBar loading;
    @BindView(R.id.phraseView) public TextView phraseView;

    /**
     * positionChecker reads indexes 0 to 2 in the order the constructor adds them.
     */
    public final List<String> phrases;

    /**
     * The caller's hook, passed to VideoCompletionListener for the end of playback.
     */
    public interface VideoFinishListener {
        void onComplete();
    }
    public DialogVideo(Context context, VideoFinishListener listener) {
        super(context);
        setCancelable(false);
        // The flag is written before playback starts, so it is set even if the video later errors.
        App.instance.storage
                .edit()
                .putBoolean("intro_video_shown", true)
                .apply();

        // Shown at once; this constructor never hides it.
        loading.setVisibility(View.VISIBLE);

        videoView.setOnErrorListener(new VideoErrorListener(this));

        phrases = new ArrayList<>();
        this.phrases.add(App.instance.getString(R.string.intro_1_text));
        this.phrases.add(App.instance.getString(R.string.intro_2_text));
        this.phrases.add(App.instance.getString(R.string.intro_3_text));

        String uriPath = "android.resource://" + context.getPackageName() + "/" + R.raw.intro_video;
        videoView.setVideoURI(Uri.parse(uriPath));
        videoView.setOnCompletionListener(new VideoCompletionListener(listener));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        videoView.start();
    }

    /**
     * Sets the text, makes the view visible and fades its alpha from the current value to 1 over
     * 300 ms. PhraseFadeListener receives the dialog and how long the phrase should stay, in
     * milliseconds.
     */
    public static void showPhrase(DialogVideo video, String phrase, final long duration) {
        video.phraseView.setText(phrase);
        video.phraseView.setVisibility(View.VISIBLE);

        TextView phraseView = video.phraseView;
        ObjectAnimator animator = ObjectAnimator.ofFloat(phraseView, "alpha", phraseView.getAlpha(), 1);
        animator.setDuration(300);
        animator.addListener(new PhraseFadeListener(video, duration));
        animator.start();
    }

    @Override
    public boolean isDimmed() {
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        // Restarts the map music and stops the poller, so it does not run after the dialog is gone.
        SoundManager.playMusic(false);
        handler.removeCallbacks(positionChecker);
        super.onDetachedFromWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video;
    }
}
