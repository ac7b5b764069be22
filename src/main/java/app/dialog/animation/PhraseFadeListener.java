/*
 * When an animation ends, fades the video dialog's phrase view to fully transparent over 300 ms,
 * after the stored delay.
 */
package app.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.jalsario.findthedifferences.dialog.DialogVideo;

public class PhraseFadeListener extends AnimatorListenerAdapter {

    public final DialogVideo video;
    /**
     * Milliseconds to wait after the previous animation ends before the fade starts.
     */
    public final long delay;

    public PhraseFadeListener(DialogVideo video, long delay) {
        this.video = video;
        this.delay = delay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The fade starts from the current alpha rather than 1, so a view that is already partly
        // faded does not jump.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                video.phraseView, "alpha",
                video.phraseView.getAlpha(), 0f
        );
        alphaAnimator.setStartDelay(delay);
        alphaAnimator.setDuration(300);
        alphaAnimator.start();
    }
}
