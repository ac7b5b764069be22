/*
 * Runs when the flying star's animation stops. It hides the star, plays the coins sound, and
 * pulses the task star image. It then fills the task progress bar by 100 over one second, after
 * which TaskAnimationEndListener completes the task.
 */
package app.dialog.animation;

import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jalsario.findthedifferences.dialog.DialogTask;

import app.util.SoundManager;

public final class TaskStarAnimation implements AnimationListener.Stop {
    public final DialogTask dialog;

    public TaskStarAnimation(DialogTask dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStop() {
        // The star is made transparent instead of removed, so TaskStarFlyRunnable's alpha check
        // stops further confetti bursts.
        dialog.animationStar.setAlpha(0f);

        SoundManager.playSound(SoundManager.SoundEffect.COINS_EARNED);

        ImageView taskStarImage = dialog.taskStarImage;
        // The pulse is skipped when there is no star image. The progress bar below is not
        // null-checked.
        if (taskStarImage != null) {
            AnimationBuilder builder = ViewAnimator.animate(taskStarImage);
            builder.viewAnimator.duration = 100L;
            // The image grows to 1.4 times its size and back within 100 ms.
            float[] scales = {1f, 1.4f, 1f};
            builder.property("scaleX", scales);
            builder.property("scaleY", scales);
            builder.start();
        }

        ProgressBar taskProgressBar = dialog.taskProgressBar;
        // The progress goes from its current value to 100 more, so 200 becomes 300. ProgressBar
        // clamps values at its maximum.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(
                taskProgressBar,
                "progress",
                taskProgressBar.getProgress(),
                dialog.taskProgressBar.getProgress() + 100
        );
        progressAnimator.setDuration(1000);
        progressAnimator.addListener(new TaskAnimationEndListener(dialog));
        progressAnimator.start();
    }
}
