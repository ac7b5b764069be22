/*
 * Plays the overlay shown when a picture is finished. Making the view VISIBLE starts two animators
 * in sequence: the first shrinks circleRadius from minSize to 0, and drawChild cuts that circle
 * out of the background, so the background closes in toward the centre; the second scales the
 * check sign through 0, 1.3, 0.8 and 1. The same call also starts a looping random scale on each
 * star. The animating flag is shared by the animator callbacks, drawChild and setVisibility. When
 * a run ends without being cancelled, the game's next step is posted to the main thread. minSize
 * must be measured before the first VISIBLE, because the first animator reads it only once, when
 * it is built.
 */
package com.jalsario.findthedifferences.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.jalsario.findthedifferences.activity.GameActivity;
import com.jalsario.janes.journey.differences.R;

import app.animation.ActionCallback;
import app.animation.CheckSignScaleListener;
import app.animation.PictureCompleteRadiusListener;
import app.ui.game.listener.GameListener;
import app.ui.game.listener.PictureCompleteRunnable;

import java.util.List;
import java.util.Objects;
import java.util.Random;

public class PictureCompleteView extends FrameLayout implements Animator.AnimatorListener {
    @BindView(R.id.backgroundImage)
    public View background;
    @BindView(R.id.checkSignImage)
    public View checkSign;
    @BindViews({R.id.starImage1, R.id.starImage2, R.id.starImage3, R.id.starImage4, R.id.starImage5,
            R.id.starImage6, R.id.starImage7, R.id.starImage8, R.id.starImage9, R.id.starImage10,
            R.id.starImage11, R.id.starImage12, R.id.starImage13, R.id.starImage14, R.id.starImage15})
    public List<View> stars;

    /**
     * Built lazily on the first VISIBLE and then reused, so the radius range it captured from
     * minSize stays fixed for the life of the view.
     */
    public AnimatorSet animatorSet;
    public ActionCallback animationEndListener;
    /**
     * Smaller of the measured width and height, used as the starting radius of the circle.
     */
    public int minSize;
    public int circleRadius;
    public Path clipPath = new Path();
    /**
     * True from onAnimationStart until the set is cancelled or ends. drawChild clips only while it
     * is true, and onAnimationEnd uses it to tell a finished run from a cancelled one.
     */
    public boolean animating;

    /**
     * Computed on the first draw and cached, so the circle stays centred on the view's bounds as
     * they were at that first draw.
     */
    public Rect clipRect;

    public Random random;

    public PictureCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_picture_completed, this);
        ButterKnife.bind(this, this);
        random = new Random();
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (clipRect == null) {
            clipRect = new Rect();
            getDrawingRect(clipRect);
        }
        // While animating, cut a circular hole of the current radius out of the background
        if (animating && child.getId() == background.getId()) {
            clipPath.reset();
            clipPath.addCircle(clipRect.centerX(), clipRect.centerY(), circleRadius, Path.Direction.CW);
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animating = true;
        // The check sign is hidden at scale 0 while the circle animator runs first, and appears
        // only once its own animator starts growing it.
        checkSign.setScaleX(0);
        checkSign.setScaleY(0);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled run has already cleared the flag in onAnimationCancel: the game goes on only
        // after a finished one.
        boolean finished = animating;
        animating = false;
        if (finished && animationEndListener != null) {
            // The callback must be a GameListener, or the cast throws ClassCastException. Its
            // activity must also be non-null, or requireNonNull throws NullPointerException.
            GameActivity activity = ((GameListener) animationEndListener).activity;
            Objects.requireNonNull(activity);
            // The next step runs 200 ms after the animation ends and is posted to the main looper
            // whichever thread the callback comes from.
            new Handler(Looper.getMainLooper()).postDelayed(new PictureCompleteRunnable(activity), 200);
        }
        Log.d("TEST", "onAnimationEnd: ");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("TAG", "onMeasure: ");
        // Measured once and then kept. For example, 720 by 1280 gives minSize 720. A measure that
        // yields 0 leaves it at 0, so the next measure tries again.
        if (minSize == 0) {
            minSize = Math.min(getMeasuredHeight(), getMeasuredWidth());
        }
    }

    public void setAnimationEndListener(ActionCallback animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        switch (visibility) {
            case VISIBLE:
                // A repeated VISIBLE during a run does not restart the set, but the loop over the
                // stars below still runs.
                if (!animating) {
                    if (animatorSet == null) {
                        animatorSet = new AnimatorSet();
                        animatorSet.addListener(this);
                        // With minSize 720, the radius goes from 720 to 0 over 800 ms, and the
                        // check sign then takes 700 ms, about 1.5 s in all. If minSize was still 0
                        // when this was built, the radius stays at 0 and no hole appears.
                        ValueAnimator circleAnimator = ValueAnimator.ofInt(minSize, 0);
                        circleAnimator.setDuration(800);
                        circleAnimator.addUpdateListener(new PictureCompleteRadiusListener(this));
                        ValueAnimator checkSignAnimator = ValueAnimator.ofFloat(0f, 1.3f, 0.8f, 1f);
                        checkSignAnimator.addUpdateListener(new CheckSignScaleListener(this));
                        checkSignAnimator.setDuration(700);
                        animatorSet.playSequentially(circleAnimator, checkSignAnimator);
                    }
                    // Cancelling first makes start() begin again from the first animator, even if
                    // a previous run is still technically pending.
                    animatorSet.cancel();
                    animatorSet.start();
                }

                for (View star : stars) {
                    Animation starAnimation = star.getAnimation();
                    if (starAnimation == null) {
                        // fromScale is in [0.6, 1.6) and toScale is in [2.0, 3.0), so fromScale is
                        // always the smaller one. For example, 0.9 and 2.4 give a star that scales
                        // from 0.9 to 2.4 around its own pivot in pixels.
                        float fromScale = random.nextFloat() + 0.6F;
                        float toScale = random.nextFloat() + 2.0F;
                        starAnimation = new ScaleAnimation(
                                fromScale < toScale ? fromScale : toScale,
                                fromScale < toScale ? toScale : fromScale,
                                fromScale < toScale ? fromScale : toScale,
                                fromScale < toScale ? toScale : fromScale,
                                star.getPivotX(),
                                star.getPivotY());
                        starAnimation.setDuration(500);
                        starAnimation.setFillAfter(true);
                        starAnimation.setRepeatCount(ScaleAnimation.INFINITE);
                        // Each star waits a random 0 to 299 ms before its first cycle, so the
                        // stars do not pulse in step.
                        starAnimation.setStartOffset(random.nextInt(300));
                        star.setAnimation(starAnimation);
                    }
                    // An animation already attached from an earlier VISIBLE is restarted instead
                    // of being rebuilt, which keeps the same random scales.
                    starAnimation.start();
                }
                break;
            case INVISIBLE:
            case GONE:
                // Cleanup happens only during a run. Once the set has finished, animating is
                // false, so hiding the view leaves the star animations attached.
                if (animating) {
                    animatorSet.cancel();
                    for (View star : stars) {
                        Animation starAnimation = star.getAnimation();
                        if (starAnimation != null) {
                            starAnimation.cancel();
                        }
                    }
                    // Cleared here as well, so the flag is false right after this call whether or
                    // not the cancel callback ran.
                    animating = false;
                }
        }
    }
}
