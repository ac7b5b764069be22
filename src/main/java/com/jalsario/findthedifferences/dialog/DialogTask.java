/*
 * Shows one game task with its picture, text, price and overall progress, and lets the player buy
 * it with stars. The constructor fills the views, places a star image where the caller's star sits
 * on screen, and posts a runnable that flies it. A purchase spends the stars, raises an object's
 * level and the done count, then flies the star along a curve to the task's star image. Two tabs
 * switch the highlighted plate. Detaching cancels the start runnable and drops the listener, so
 * later taps buy nothing.
 */
package com.jalsario.findthedifferences.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.activity.MapActivityV2.MapActivityInnerHost;
import com.jalsario.findthedifferences.model.GameTask;
import com.jalsario.janes.journey.differences.R;
import com.common.data.prefs.PrefsUtils;
import com.squareup.picasso.Picasso;

import app.dialog.animation.BaseDialog;
import app.dialog.animation.TaskStarAnimation;
import app.dialog.animation.TaskStarFlyRunnable;
import app.util.GameHelper;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

public class DialogTask extends BaseDialog {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Screen position of the caller's star. It is the start point both for placing animationStar
     * and for the purchase flight.
     */
    public final int[] starPosition = new int[2];
    /**
     * Decoded once for each dialog instance when it is created.
     */
    public final Bitmap particleBitmap = BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.particle_5);

    @BindView(R.id.taskRoot)
    public ViewGroup taskRoot;

    @BindView(R.id.taskImage)
    public ImageView taskImage;

    @BindView(R.id.taskPrice)
    public TextView taskPrice;

    @BindView(R.id.taskText)
    public TextView taskText;

    @BindView(R.id.taskProgressBar)
    public ProgressBar taskProgressBar;

    @BindView(R.id.taskStarImage)
    public ImageView taskStarImage;

    @BindView(R.id.animationContainer)
    public ViewGroup animationContainer;

    @BindView(R.id.animationStar)
    public ImageView animationStar;

    @BindView(R.id.toDoBtn)
    public TextView toDoBtn;

    @BindView(R.id.storiesBtn)
    public TextView storiesBtn;

    @BindView(R.id.activePlateImage)
    public ImageView activePlateImage;

    @BindView(R.id.toDoIcon)
    public ImageView toDoIcon;

    @BindView(R.id.storiesIcon)
    public ImageView storiesIcon;

    public final Handler handler = new Handler();
    /**
     * Held so onDetachedFromWindow can remove it if it has not run yet.
     */
    public Runnable startRunnable;
    /**
     * Nulled on detach; onDoneClick does nothing while it is null.
     */
    public TaskListener listener;
    public GameTask task;

    /**
     * Views are used right after super(context), so the base constructor must already have bound
     * them. animationStar must sit in a FrameLayout, since its layout params are cast to that
     * type.
     */
    public DialogTask(Context context, final GameTask task, ImageView starImage, TaskListener listener) {
        super(context);
        this.listener = listener;
        setCancelable(false);
        this.task = task;

        Picasso.get()
                .load(this.task.getImageResId())
                .into(taskImage, null);
        taskText.setText(this.task.getText());
        taskPrice.setText(String.valueOf(this.task.getPrice()));

        // Five done tasks fill the bar: each adds 100 out of 500, so 3 done tasks show 300, or 60
        // percent.
        taskProgressBar.setMax(500);
        taskProgressBar.setProgress(GameHelper.getTasksDone() * 100);

        starImage.getLocationOnScreen(starPosition);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) animationStar.getLayoutParams();
        params.leftMargin = starPosition[0];
        params.topMargin = starPosition[1];
        animationStar.setLayoutParams(params);

        // Opens on the To Do tab.
        onToDoClick();

        handler.post(startRunnable = new TaskStarFlyRunnable(this));
    }

    @OnClick
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops a flight that has not started yet and drops the listener so taps after detaching
        // cannot buy.
        handler.removeCallbacks(startRunnable);
        listener = null;
        super.onDetachedFromWindow();
    }

    @OnClick
    public void onDoneClick() {
        // A tap while the star flies (the animation container shows) is not a second purchase.
        if (listener != null && animationContainer.getVisibility() != View.VISIBLE) {
            // The price must not exceed the stars: with 50 stars, a price of 50 passes and 51 does
            // not. When it does exceed them, the listener, cast to the map host, reports it and
            // the dialog closes without charging.
            if (GameHelper.getStars() >= task.getPrice()) {
                // An id of 0 or less means the task upgrades no object.
                if (task.getUpgradeObjectId() > 0) {
                    GameHelper.setObjectLevel(task.getUpgradeObjectId(), GameHelper.getObjectLevel(task.getUpgradeObjectId()) + 1);
                }

                GameHelper.addStars(-task.getPrice());

                // Raises the done count that fills the progress bar.
                PrefsUtils.putInt(App.instance.storage, "tasks_done", GameHelper.getTasksDone() + 1);

                int[] currentStarPosition = new int[2];
                taskStarImage.getLocationInWindow(currentStarPosition);

                animationContainer.setVisibility(View.VISIBLE);
                animationStar.setAlpha(1f);

                // fly the star along a curve to the task star image
                float dy = currentStarPosition[1] - starPosition[1];
                android.graphics.Path myPath = new android.graphics.Path();
                myPath.moveTo(starPosition[0], starPosition[1]);
                // Quadratic curve whose control point lies dy to the left of the start and halfway
                // down dy. From (100, 800) to (300, 200), dy is -600, so the control point is
                // (700, 500) and the star arcs out to the right before reaching its target.
                myPath.quadTo(starPosition[0] - dy, dy / 2f + starPosition[1], currentStarPosition[0], currentStarPosition[1]);

                AccelerateInterpolator interpolator = new AccelerateInterpolator();
                AnimationBuilder builder = ViewAnimator.animate(animationStar);
                builder.path(myPath);
                builder.viewAnimator.duration = 1000L;
                ViewAnimator animator = builder.viewAnimator;
                animator.interpolator = interpolator;
                // TaskStarAnimation receives the dialog and runs when the flight stops.
                animator.stopListener = new TaskStarAnimation(this);
                builder.start();

            } else {
                ((MapActivityInnerHost) listener).showNotEnoughStars();
                dismiss();
            }
        }
    }

    @OnClick
    public void onToDoClick() {
        // Returning early when the tab is already selected spares a repeat tap from resetting the
        // plate image.
        if (toDoBtn.isSelected()) {
            return;
        }

        toDoBtn.setSelected(true);
        toDoIcon.setSelected(true);
        storiesBtn.setSelected(false);
        storiesIcon.setSelected(false);
        activePlateImage.setImageResource(R.drawable.pl_h_do_active);
    }

    @OnClick
    public void onStoriesClick() {
        // Mirrors onToDoClick with the selections swapped.
        if (storiesBtn.isSelected()) {
            return;
        }

        toDoBtn.setSelected(false);
        toDoIcon.setSelected(false);
        storiesBtn.setSelected(true);
        storiesIcon.setSelected(true);
        activePlateImage.setImageResource(R.drawable.pl_h_stories_active);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_2;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    public interface TaskListener {
    }
}
