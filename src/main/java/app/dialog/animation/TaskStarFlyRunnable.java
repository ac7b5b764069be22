/*
 * Emits a short confetti burst from the flying star while the animation area is visible and the
 * star has not faded. It then posts task.startRunnable on the task handler in every case.
 */
package app.dialog.animation;

import android.view.View;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.dialog.DialogTask;

public final class TaskStarFlyRunnable implements Runnable {
    public final DialogTask task;

    public TaskStarFlyRunnable(DialogTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.animationContainer.getVisibility() == View.VISIBLE && task.animationStar.getAlpha() > 0f) {
            View starImage = task.animationStar;
            // The emission point is moved left by half the star's width, so x 400 with width 80
            // gives 360.
            int x = (int) (starImage.getX() - starImage.getWidth() / 2f);
            int y = (int) starImage.getY();
            // The target equals the origin, so particles come from a single point instead of a
            // line.
            int targetX = x;
            int targetY = y;
            // Converts 60 dp to pixels, so a density of 3 gives 180.
            int maxHeight = (int) (60 * App.instance.getResources().getDisplayMetrics().density);

            ConfettiSource source = new ConfettiSource(x, y, targetX, targetY);

            ReverseInterpolator interpolator = ReverseInterpolator.INSTANCE;

            TaskConfettoGenerator generator = new TaskConfettoGenerator(task);

            // configure and start the confetti emission from the star position
            // 800 particles per second for 50 ms, each living 400 ms; the deviation is 30% of that
            // height per second, for example 180 × 0.3 = 54 px/s.
            new ConfettiManager(task.animationContainer.getContext(), generator, source, task.animationContainer)
                    .setEmissionDuration(50L).setEmissionRate(800f).enableFadeOut(interpolator)
                    .setVelocityX(0f, maxHeight * 0.3f).setVelocityY(0f, maxHeight * 0.3f)
                    .setTTL(400L).animate();
        }

        task.handler.post(task.startRunnable);
    }
}
