/*
 * Draws the scrollable level map. Each MapObject is painted with the cached bitmap for its current
 * level, at its source coordinates scaled so that SOURCE_HEIGHT fills the view height, then
 * shifted left by horizontalOffset. selectLevel starts an endless pulse that tints the selected
 * object and bobs a hint arrow beside it. setCurrentTask plays an upgrade frame sequence over one
 * object and then fires a click callback. onDraw fills the bitmap cache lazily after setObjects
 * clears it, and ends by posting another invalidate, so animations advance on every frame.
 */
package com.jalsario.findthedifferences.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.graphics.ColorUtils;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.model.GameTask;
import com.jalsario.findthedifferences.model.MapObject;
import com.jalsario.janes.journey.differences.R;

import app.animation.MapListener;
import app.animation.LevelClickListener;
import app.animation.SelectionEndRunnable;
import app.util.GameData;
import app.util.GameHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelsViewV2 extends View implements LevelClickListener {
    /**
     * Map height in source units; the scale is view height divided by this. A 446-pixel-high view
     * gives 0.5, so an object at source x 1000 is drawn at 500 minus horizontalOffset.
     */
    public static final float SOURCE_HEIGHT = 892;
    public MapObject targetObject;
    public View.OnClickListener clickListener;
    /**
     * Scaled bitmaps keyed by drawable resource id, filled on the first draw after the cache is
     * emptied; an object whose bitmap is missing here is not drawn.
     */
    public Map<Integer, Bitmap> bitmapCache = new HashMap<>();
    public List<MapObject> objects = new ArrayList<>();
    public MapListener levelsViewListener;
    /**
     * Horizontal scroll in view pixels, subtracted from every scaled x; setting it does not
     * invalidate, because onDraw keeps redrawing.
     */
    public int horizontalOffset;
    /**
     * Scaled frames of the running upgrade animation; frameAnimator's value indexes into this
     * list.
     */
    public List<Bitmap> animationFrames = new ArrayList<>();
    public ValueAnimator frameAnimator;

    public Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap arrowRight;
    public Bitmap arrowLeft;
    public Bitmap arrowRightBottom;
    public Bitmap arrowLeftBottom;
    /**
     * Object that gets the pulse tint and the arrow; ClickView accepts clicks only on it.
     */
    public MapObject selectedLevel;

    public LevelsViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // highlightPaint is declared at the end of the class, but field initializers run before
        // the constructor body, so it already exists here.
        highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        shinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
    }

    /**
     * Returns the selected object's screen left minus half its bitmap width, or 0 when nothing is
     * selected or its bitmap is not cached yet. Example: scaled x 300, offset 100 and width 80
     * give 160.
     */
    public int getSelectedX() {
        if (selectedLevel == null) {
            return 0;
        }
        float scale = getHeight() / LevelsViewV2.SOURCE_HEIGHT;
        Bitmap bitmap = bitmapCache.get(selectedLevel.getLevelBitmaps().get(
                selectedLevel.getCurrentLevel()));
        if (bitmap != null) {
            float width = bitmap.getWidth() * 0.5f;
            float x = (float) selectedLevel.getX() * scale - horizontalOffset;
            return (int)(x - width);
        } else {
            return 0;
        }
    }

    public void selectLevel(int level) {
        // id of the map object that belongs to this level
        int levelId = GameData.getTaskObjectId(level);

        MapObject mapObject = null;
        for (MapObject candidate : objects) {
            if (candidate.getId() == levelId) {
                mapObject = candidate;
                break;
            }
        }
        // Reselecting the same object returns early, so its pulse keeps running in phase; if no
        // object has the id, mapObject stays null and the selection is cleared.
        if (selectedLevel == mapObject) {
            return;
        }
        selectedLevel = mapObject;
        cancelPulse();
        // The value runs from 0 to 1 in 700 ms and back again forever; onDraw reads it for both
        // the tint and the arrow's bobbing, and only cancelPulse stops it.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(700);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public void setCurrentTask(GameTask task, View.OnClickListener clickListener) {
        // A null task leaves the id at -1 for the comparison below.
        int taskId = -1;
        if (task != null) {
            taskId = task.getUpgradeObjectId();
        }
        // Every object other than the task's is reset to its stored level; the task object keeps
        // its current level while its frames play.
        for (MapObject mapObject : objects) {
            if (mapObject.getId() == taskId) {
                targetObject = mapObject;
                this.clickListener = clickListener;
                // Without animation frames for its level the task is dropped and the callback
                // fires at once below.
                if (targetObject.getAnimationBitmaps() != null
                        && targetObject.getCurrentLevel() < targetObject.getAnimationBitmaps().size()
                        && targetObject.getAnimationBitmaps().get(targetObject.getCurrentLevel()) != null) {
                    animationFrames.clear();
                    // Frames are scaled like the map bitmaps: the bounds are read first with
                    // inJustDecodeBounds, then the full image is decoded and resized to those
                    // bounds times scale.
                    float scale = getHeight() / LevelsViewV2.SOURCE_HEIGHT;
                    for (Integer frameResId : targetObject.getAnimationBitmaps().get(targetObject.getCurrentLevel())) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeResource(getResources(), frameResId, options);
                        int width = (int) (options.outWidth * scale);
                        int height = (int) (options.outHeight * scale);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), frameResId);
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                        animationFrames.add(scaledBitmap);
                    }
                    if (frameAnimator != null) {
                        frameAnimator.cancel();
                        frameAnimator = null;
                    }
                    // Animates the frame index from 0 to the last frame at 100 ms per frame; for
                    // example, 12 frames run 0..11 over 1200 ms.
                    frameAnimator = ValueAnimator.ofInt(0, animationFrames.size() - 1);
                    frameAnimator.setDuration(animationFrames.size() * 100);
                    frameAnimator.addListener(new SelectionAnimatorListener());
                    frameAnimator.start();
                    // Signals onDraw to request the sparkle once, at the first drawn
                    // frame.
                    shinePending = true;
                } else {
                    targetObject = null;
                    this.clickListener = null;
                    mapObject.setCurrentLevel(
                            GameHelper.getObjectLevel(mapObject.getId()));
                }
            } else {
                mapObject.setCurrentLevel(GameHelper.getObjectLevel(mapObject.getId()));
            }
        }
        // While targetObject is null, the callback runs at once with a null view instead of after
        // an animation.
        if (targetObject == null) {
            if (clickListener != null) {
                clickListener.onClick(null);
            }
        }
    }

    /**
     * Ends the task object's frames: the object takes its stored level, and the pending click is
     * posted.
     */
    public class SelectionAnimatorListener extends AnimatorListenerAdapter {
        /**
         * Exposes the enclosing view to code that holds this listener.
         */
        public final LevelsViewV2 levelsView = LevelsViewV2.this;

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Animator.cancel also ends an animation, so a cancelled frame run reaches this method
            // as well.
            if (targetObject != null) {
                targetObject.setCurrentLevel(
                        GameHelper.getObjectLevel(targetObject.getId()));
            }
            if (LevelsViewV2.this.clickListener != null) {
                // The runnable is built with this listener and runs 1500 ms after the frames end.
                postDelayed(new SelectionEndRunnable(this), 1500);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the endless pulse so that it does not keep running after the view leaves the
        // window.
        cancelPulse();
        super.onDetachedFromWindow();
    }

    /**
     * onDraw treats a null animator as meaning no tint and no arrow.
     */
    public final void cancelPulse() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float scale = getHeight() / LevelsViewV2.SOURCE_HEIGHT;
        // Reloads every level bitmap and the four arrows on the first draw after setObjects; with
        // no objects nothing is loaded.
        if (bitmapCache.isEmpty() && objects.size() > 0) {
            for (MapObject mapObject : objects) {
                for (Integer drawable : mapObject.getLevelBitmaps()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(getResources(), drawable, options);
                    int width = (int) (options.outWidth * scale);
                    int height = (int) (options.outHeight * scale);
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    bitmapCache.put(drawable, scaledBitmap);
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.drawable.level_hint_arrow_right, options);
            // All four arrows are scaled to the right arrow's source size times scale.
            int width = (int) (options.outWidth * scale);
            int height = (int) (options.outHeight * scale);
            Bitmap arrowRightSource = BitmapFactory.decodeResource(getResources(), R.drawable.level_hint_arrow_right);
            Bitmap arrowRightBottomSource = BitmapFactory.decodeResource(getResources(), R.drawable.level_hint_arrow_right_bottom);
            Bitmap arrowLeftSource = BitmapFactory.decodeResource(getResources(), R.drawable.level_hint_arrow_left);
            Bitmap arrowLeftBottomSource = BitmapFactory.decodeResource(getResources(), R.drawable.level_hint_arrow_left_bottom);
            arrowRight = Bitmap.createScaledBitmap(arrowRightSource, width, height, true);
            arrowRightBottom = Bitmap.createScaledBitmap(arrowRightBottomSource, width, height, true);
            arrowLeft = Bitmap.createScaledBitmap(arrowLeftSource, width, height, true);
            arrowLeftBottom = Bitmap.createScaledBitmap(arrowLeftBottomSource, width, height, true);

        }


        for (int i = 0; i < objects.size(); i++) {
            MapObject mapObject = objects.get(i);
            float x = (float) mapObject.getX() * scale;
            float left = x - horizontalOffset;
            Bitmap bitmap = bitmapCache.get(mapObject.getLevelBitmaps().get(mapObject.getCurrentLevel()));
            boolean drawTarget = false;
            Bitmap targetBitmap = null;
            // Only the task object gets an overlay frame, picked by the frame animator's current
            // index.
            if (frameAnimator != null && targetObject != null && mapObject.getId() == targetObject.getId()) {
                int index = (Integer) frameAnimator.getAnimatedValue();
                targetBitmap = animationFrames.get(index);
                drawTarget = true;
            }
            if (bitmap == null) {
                continue;
            }
            // Skips objects that lie wholly left or right of the visible area.
            if (left + bitmap.getWidth() <= 0) {
                continue;
            }
            if (left >= getWidth()) {
                continue;
            }
            float top = (float) mapObject.getY() * scale;
            // The LightingColorFilter multiplies by white, which keeps the colours, and adds the
            // blend. The object therefore brightens by up to 0x32 per channel at fraction 0 and
            // looks normal at fraction 1.
            if (mapObject == selectedLevel && animator != null) {
                // pulses the selected object between black and dark grey
                highlightPaint.setColorFilter(new LightingColorFilter(
                        Color.WHITE, ColorUtils.blendARGB(
                                Color.BLACK, 0xFF323232,
                                1f - animator.getAnimatedFraction())));
            canvas.drawBitmap(bitmap, left, top, highlightPaint);
            } else {
                canvas.drawBitmap(bitmap, left, top, null);
            }
            if (drawTarget && targetBitmap != null) {
                // The sparkle is requested once per task, and only when a listener exists; until
                // then the flag stays set and later frames retry.
                if (shinePending && levelsViewListener != null) {
                    shinePending = false;
                    // Bounds are sent as fractions of the view: a left of 270 in a 1080-wide view
                    // becomes 0.25.
                    float relLeft = left / getWidth();
                    float relRight = (left + targetBitmap.getWidth()) / getWidth();
                    float relTop = top / getHeight();
                    float relBottom = (top + targetBitmap.getHeight()) / getHeight();
                    ((MapActivityV2.MapActivityLevelListener)levelsViewListener).onSparkleRequested(
                            relLeft, relTop, relRight, relBottom);
                }
                canvas.drawBitmap(targetBitmap, left, top, shinePaint);
            }
        }
        {
            if (selectedLevel != null && arrowRight != null && animator != null) {
                Bitmap bitmap = bitmapCache.get(selectedLevel.getLevelBitmaps().get(
                        selectedLevel.getCurrentLevel()));
                if (bitmap != null) {
                    float left = (float) selectedLevel.getX() * scale - horizontalOffset;
                    float y = (float) selectedLevel.getY() * scale;
                    float top = y;
                    Bitmap arrow;
                    // An object whose centre lies right of the view's centre gets arrowLeft on its
                    // left side; otherwise it gets arrowRight on its right side.
                    if (left + bitmap.getWidth() * 0.5f > getWidth() / 2.0f) {
                        // The test is the arrow's highest top at the middle spot. When that stays
                        // below the view's top edge, the arrow sits near the object's middle and
                        // bobs up by half its height; otherwise the bottom variant sits at the
                        // lower edge and bobs down. Example: y 50, bitmap height 200 and arrow
                        // height 60 give 50 + 100 - 90 - 30 = 30 > 0, so top moves between 60 and
                        // 30.
                        if (y + bitmap.getHeight() / 2.0f - arrowRight.getHeight() * 1.5f - arrowRight.getHeight() * 0.5f > 0) {
                            arrow = arrowLeft;
                            top = (float) selectedLevel.getY() * scale
                                    + bitmap.getHeight() / 2.0f
                                    - arrowRight.getHeight() * 1.5f
                                    - (Float) animator.getAnimatedValue() * arrowRight.getHeight() * 0.5f;
                        } else {
                            arrow = arrowLeftBottom;
                            top = (float) selectedLevel.getY() * scale + bitmap.getHeight()
                                    - arrowRight.getHeight() * 0.5f
                                    + (Float) animator.getAnimatedValue() * arrowRight.getHeight() * 0.5f;
                        }
                        // The arrow ends a quarter of the bitmap width into the object and moves
                        // up to half an arrow width further left as the pulse rises.
                        left = (float) selectedLevel.getX() * scale - horizontalOffset + bitmap.getWidth() * 0.25f - arrowLeft.getWidth()
                                - (Float) animator.getAnimatedValue() * arrowLeft.getWidth() * 0.5f;
                    } else {
                        if (y + bitmap.getHeight() / 2.0f - arrowRight.getHeight() * 1.5f - arrowRight.getHeight() * 0.5f > 0) {
                            arrow = arrowRight;
                            top = (float) selectedLevel.getY() * scale
                                    + bitmap.getHeight() / 2.0f
                                    - arrowRight.getHeight() * 1.5f
                                    - (Float) animator.getAnimatedValue() * arrowRight.getHeight() * 0.5f;
                        } else {
                            arrow = arrowRightBottom;
                            top = (float) selectedLevel.getY() * scale + bitmap.getHeight()
                                    - arrowRight.getHeight() * 0.5f
                                    + (Float) animator.getAnimatedValue() * arrowRight.getHeight() * 0.5f;
                        }
                        // The arrow starts three quarters across the object and moves up to half
                        // an arrow width further right.
                        left = (float) selectedLevel.getX() * scale - horizontalOffset + bitmap.getWidth() * 0.75f
                                + (Float) animator.getAnimatedValue() * arrowRight.getWidth() * 0.5f;
                    }

                    if (left + bitmap.getWidth() > 0 && left < getWidth()) {
                        canvas.drawBitmap(arrow, left, top, null);
                    }
                }
            }

        }
        // Requests the next frame at once, so the pulse and frame animations are redrawn
        // continuously.
        postInvalidate();
    }

    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public void setLevelsViewListener(MapListener listener) {
        this.levelsViewListener = listener;
    }

    /**
     * Copies the list, stops the pulse and empties the cache, so the next draw decodes the new
     * objects' bitmaps; selectedLevel is left as it is.
     */
    public void setObjects(List<MapObject> objects) {
        this.objects.clear();
        this.objects.addAll(objects);
        cancelPulse();
        bitmapCache.clear();
    }

    /**
     * Pulse animator, null when no pulse runs; the tint, the arrow and cancelPulse all use it.
     */
    public ValueAnimator animator;
    public Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Set when a frame animation starts, and cleared by the first draw that sends the sparkle
     * request.
     */
    public boolean shinePending;
}
