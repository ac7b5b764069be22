package app.dialog.animation;

import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jalsario.findthedifferences.dialog.DialogTask;

import app.util.SoundManager;

/**
 * Runs when the star animation finishes. It shows the star pop, then fills the task progress bar
 * and hands off to the end listener.
 */
public final class TaskStarAnimation implements e.d.a.a.d_2 {
    public final DialogTask task;

    public TaskStarAnimation(DialogTask task) {
        this.task = task;
    }

    @Override
    public final void a() {
        DialogTask dialogTask = task;
        // Hides the flying star first so the confetti loop in TaskStarFlyRunnable, which checks
        // alpha > 0, stops emitting.
        dialogTask.animationStar.setAlpha(0f);

        SoundManager.playSound(SoundManager.SoundEffect.COINS_EARNED);

        ImageView taskStarImage = dialogTask.taskStarImage;
        if (taskStarImage != null) {
            e.d.a.a.b_2 builder = e.d.a.a.g_2.b(taskStarImage);
            // 100 ms per step, so the 1 → 1.4 → 1 pop is short next to the progress fill.
            builder.a.b = 100L;
            float[] scales = {1f, 1.4f, 1f};
            builder.b("scaleX", scales);
            builder.b("scaleY", scales);
            builder.c();
        }

        ProgressBar taskProgressBar = dialogTask.taskProgressBar;
        // Adds 100 to whatever progress the bar already shows. For example, 250 animates to 350
        // over one second.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(
                taskProgressBar,
                "progress",
                taskProgressBar.getProgress(),
                dialogTask.taskProgressBar.getProgress() + 100
        );
        progressAnimator.setDuration(1000);
        progressAnimator.addListener(new TaskAnimationEndListener(dialogTask));
        progressAnimator.start();
    }
}
