/*
 * A RecyclerView that snaps to whole pages but never handles touches itself. Both touch methods
 * return false, so it cannot be dragged and its position changes only through calls from code.
 */
package com.jalsario.findthedifferences.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerRecyclerView extends RecyclerView {
    public PagerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attaches a snap helper to this list
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

}
