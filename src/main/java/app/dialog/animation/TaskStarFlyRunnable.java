package app.dialog.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.dialog.DialogTask;

import java.util.Iterator;

/**
 * Emits confetti from the star while the star is visible, then always posts startRunnable.
 */
public final class TaskStarFlyRunnable implements Runnable {
    public final DialogTask task;

    public TaskStarFlyRunnable(DialogTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        DialogTask task = this.task;

        // Confetti only starts while the container is visible and the star has not been hidden.
        if (task.animationContainer.getVisibility() == View.VISIBLE && task.animationStar.getAlpha() > 0f) {
            View starImage = task.animationStar;
            // The start and target are the same point, so particles come from a fixed spot left of
            // the star by half its width.
            int x = (int) (starImage.getX() - starImage.getWidth() / 2f);
            int y = (int) starImage.getY();
            int targetX = x;
            int targetY = y;
            // 60 dp in pixels. For example, at density 3 this gives 180 px.
            int maxHeight = (int) (60 * App.instance.getResources().getDisplayMetrics().density);

            e.d.b.a.d_2 path = new e.d.b.a.d_2(x, y, targetX, targetY);

            ReverseInterpolator interpolator = ReverseInterpolator.INSTANCE;

            TaskHolder holder = new TaskHolder(task);

            // configure and start the confetti emission from the star position
            e.d.b.a.c_2 confetti = new e.d.b.a.c_2(task.animationContainer.getContext(), holder, path, task.animationContainer);
            confetti.j = 50L;
            confetti.k = 0.8f;
            confetti.l = 1.25f;
            confetti.m = interpolator;
            confetti.o = 0f;
            // 30% of that height per second, in px/ms. For example, 180 × 0.3 / 1000 = 0.054.
            float velocity = confetti.p = maxHeight * 0.3f / 1000f;
            confetti.q = 0f;
            confetti.r = velocity;
            confetti.s = 400L;
            // Cancels any earlier emission loop before resetting the particle state.
            ValueAnimator animator = confetti.h;
            if (animator != null) {
                animator.cancel();
            }
            confetti.i = 0L;
            Iterator<e.d.b.a.f.a_2> iterator = confetti.g.iterator();
            while (iterator.hasNext()) {
                e.d.b.a.f.a_2 item = iterator.next();
                confetti.f.add(item);
                iterator.remove();
            }
            // Moves the confetti view under the container, adding it only if it is not already
            // there.
            ViewParent parent = confetti.e.getParent();
            if (parent != null) {
                if (parent != confetti.d) {
                    ((ViewGroup) parent).removeView(confetti.e);
                    confetti.d.addView(confetti.e);
                }
            } else {
                confetti.d.addView(confetti.e);
            }
            confetti.e.l = false;
            confetti.a(0, 0L);
            // A never-ending ticker that drives the frame updates.
            confetti.h = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE);
            confetti.h.addUpdateListener(new e.d.b.a.b_2(confetti));
            confetti.h.start();
        }

        // Runs even when no confetti was started.
        task.handler.post(task.startRunnable);
    }
}
