/*
 * An image view for one of the two pictures, holding that picture's difference areas and tracking
 * which of them are found. It draws the found areas and any hinted area, scaling from 2048-unit
 * area coordinates to the view's size. On a touch-down it tests the tap against every area. A hit
 * on an unfound area goes to the listener with a screen position; a miss shows a short-lived
 * wrong-area icon in the parent FrameLayout. The scale that onDraw computes is reused by
 * onTouchEvent, so hit tests use the last drawn size, or 1.0 before the first draw.
 */
package com.jalsario.findthedifferences.view.comparisonview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalsario.findthedifferences.api.Area;
import com.jalsario.janes.journey.differences.R;

import app.animation.comparison.ComparisonCallback;
import app.animation.comparison.ComparisonHideRunnable;
import app.util.GameHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ComparisonImageView extends AppCompatImageView {

    public List<Area> areas = new ArrayList<>();
    /**
     * Areas found so far. markAreaFound's contains check keeps this a subset of areas, and onDraw
     * draws every member.
     */
    public Set<Area> foundAreas = new HashSet<>();

    public ComparisonCallback listener;

    /**
     * Hint state: highlighting stays true from highlightArea until the hinted area is found or
     * setAreaList resets the picture, and while it is true no new hint can start.
     */
    public Area highlightedArea;
    public boolean highlighting;

    public ImageView wrongAreaIcon;
    public FrameLayout.LayoutParams iconLayoutParams;
    /**
     * Posted one second after each miss; removing it before reposting makes repeated misses
     * restart the delay.
     */
    public Runnable hideIconTask = new ComparisonHideRunnable(this);
    public Handler handler;
    public int iconSize;
    public FrameLayout parentLayout;

    /**
     * Recomputed in each onDraw from the view's longest side; for example, a 1024 px longest side
     * gives 0.5.
     */
    public float scale = 1.0f;

    public ComparisonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The no-argument Handler binds to the Looper of the thread running the constructor, so
        // the hide task runs on that thread.
        handler = new Handler();

        wrongAreaIcon = new ImageView(getContext());
        wrongAreaIcon.setImageResource(R.drawable.ic_wrong_area);
        wrongAreaIcon.setAdjustViewBounds(true);
        wrongAreaIcon.setVisibility(GONE);

        iconSize = getResources().getDimensionPixelSize(R.dimen.wrong_area_icon_size);

        iconLayoutParams = new FrameLayout.LayoutParams(iconSize, iconSize);

        if (highlightedArea != null) {
            highlightedArea.setUseHint(false);
        }
        highlightedArea = null;
        highlighting = false;
    }

    public void markAreaFound(Area area) {
        // Only areas of the current list count, and each only once, so a repeated call neither
        // re-adds the area nor triggers another redraw.
        if (areas.contains(area) && !foundAreas.contains(area)) {
            foundAreas.add(area);
            // if same as highlighted, remove highlighting
            if (highlighting && area.equals(highlightedArea)) {
                highlighting = false;
                highlightedArea.setUseHint(false);
                highlightedArea = null;
            }
            // postInvalidate schedules onDraw, which then draws the new found area, and it may be
            // called from a non-UI thread.
            postInvalidate();
        }
    }

    public void highlightArea(Area area, boolean silent) {
        // Only one hint at a time: a second call while one is shown returns before any coins are
        // charged.
        if (highlighting) {
            return;
        }

        if (!silent) {
            // A non-silent hint costs 5 coins in each of the two image views, so 10 in all, the
            // price shown; silent hints, such as tutorial ones, are free.
            GameHelper.addCoins(-5, false);
        }

        highlighting = true;
        highlightedArea = area;
        highlightedArea.setUseHint(true);

        postInvalidate();
    }

    /**
     * Returns the first unfound area in list order, or null when every area is found or the list
     * is empty.
     */
    public Area getHiddenArea() {
        for (Area area : areas) {
            if (!foundAreas.contains(area)) {
                return area;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The wrong-area icon is added to this parent as a sibling, so the view must sit directly
        // in a FrameLayout or the cast throws.
        parentLayout = (FrameLayout) getParent();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cleared so that a miss after detaching skips adding the icon, because the add is guarded
        // on a non-null parent.
        parentLayout = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        /*
         * Area coordinates are based on a 2048x2048 base image, so they are scaled
         * by the longest side of the view.
         */
        if (getHeight() > getWidth()) {
            // For example, a 720x1080 view takes its height: 1080 / 2048 ≈ 0.527.
            scale = getHeight() / 2048f;
        } else {
            scale = getWidth() / 2048f;
        }

        for (Area area : foundAreas) {
            area.draw(canvas, scale);
        }

        // The hint is drawn after the found areas, so it paints on top of them.
        if (highlighting && highlightedArea != null) {
            highlightedArea.draw(canvas, scale);
        }

        // Keep redrawing while an area is highlighted
        if (highlighting) {
            postInvalidate();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled here, and it is consumed whether it hits or misses; other
        // actions go to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();

            boolean clickedOnArea = false;

            for (Area area : areas) {
                // The first area containing the point wins, and the break below stops the search.
                if (area.containsPoint(x, y, scale)) {

                    clickedOnArea = true;

                    int[] location = new int[2];
                    getLocationOnScreen(location);
                    float afterTransitionTargetViewX = location[0];
                    float afterTransitionTargetViewY = location[1];

                    //find the center of the touched area from its opposite corners
                    PointF topLeft = area.getPoints().get(0);
                    // Points 0 and 2 are treated as opposite corners, e.g. (100,200) and (300,400)
                    // give centre (200,300); with scale 0.5 and the view at screen (0,150) the
                    // listener gets (100,300).
                    PointF bottomRight = area.getPoints().get(2);

                    float justTouchedAreaX = (topLeft.x + bottomRight.x) / 2;
                    float justTouchedAreaY = (topLeft.y + bottomRight.y) / 2;

                    if (listener != null) {
                        // Tapping an already found area still counts as a hit, so nothing is
                        // reported and no wrong icon appears.
                        if (!foundAreas.contains(area)) {
                            // This tap finds the last area, so the callback runs with animate true
                            // and then reports all areas found.
                            if (foundAreas.size() + 1 == areas.size()) {
                                listener.highlightArea(area, true, afterTransitionTargetViewX + justTouchedAreaX * scale, afterTransitionTargetViewY + justTouchedAreaY * scale);
                                listener.onAllAreasFound();
                            } else {
                                listener.highlightArea(area, false, afterTransitionTargetViewX + justTouchedAreaX * scale, afterTransitionTargetViewY + justTouchedAreaY * scale);
                            }
                        }
                    }

                    break;

                }
            }

            if (!clickedOnArea) {
                // Show icon
                // Keep it in images bounds
                if (wrongAreaIcon.getParent() == null && parentLayout != null) {
                    parentLayout.addView(wrongAreaIcon, iconLayoutParams);
                }

                handler.removeCallbacks(hideIconTask);

                // Centres the icon on the tap but keeps it inside this view's bounds in parent
                // coordinates: with left 0, right 500 and iconSize 60, x=490 gives 520 > 500 so
                // X=440, and x=10 gives max(0, -20)=0.
                wrongAreaIcon.setX(getLeft() + x + iconSize / 2f > getRight() ? getRight() - iconSize : Math.max(getLeft(), getLeft() + x - iconSize / 2f));
                wrongAreaIcon.setY(getTop() + y + iconSize / 2f > getBottom() ? getBottom() - iconSize : Math.max(getTop(), getTop() + y - iconSize / 2f));


                wrongAreaIcon.setVisibility(View.VISIBLE);
                // The icon pops in from zero scale to full size over 150 ms.
                wrongAreaIcon.setScaleX(0);
                wrongAreaIcon.setScaleY(0);
                wrongAreaIcon.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(150)
                        .start();

                handler.postDelayed(hideIconTask, 1000);

                if (listener != null) {
                    listener.onWrongAreaSelected();
                }
            }

            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Replaces the picture's areas and resets all per-picture state: found set, hint, and icon.
     */
    public void setAreaList(List<Area> areaList) {
        foundAreas.clear();
        areas.clear();

        // The list's entries are copied into this view's own list, so later changes to the
        // caller's list do not alter membership; the Area objects themselves stay shared.
        areas.addAll(areaList);
        // A hint of the previous picture ends with it.
        if (highlightedArea != null) {
            highlightedArea.setUseHint(false);
        }
        highlightedArea = null;
        highlighting = false;
        // Cancels the pending hide and hides the icon at once, so no icon from the previous
        // picture stays visible.
        handler.removeCallbacks(hideIconTask);
        wrongAreaIcon.setVisibility(GONE);

        postInvalidate();
    }

    public void setComparisionImageViewListener(ComparisonCallback listener) {
        this.listener = listener;
    }
}
