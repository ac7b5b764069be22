/*
 * Draws text with a coloured outline. The text is stroked in the outline colour many times around
 * a circle of radius outlineWidth, then filled once in its normal colour on top. The constructor
 * reads the outline colour and width from styled attributes and widens the padding by the width,
 * so the shifted copies stay inside the view. invalidate is ignored while the outline pass runs.
 */
package com.jalsario.findthedifferences.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.game.StyleIds;

public class OutlineTextView extends AppCompatTextView {

    public boolean drawingOutline;
    public int outlineColor;
    public float outlineWidth;
    public int textColor;
    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleIds.outlineTextViewAttrIds);
            textColor = getCurrentTextColor();
            outlineColor = array.getColor(0, textColor);
            // Index 0 is the colour, defaulting to the text colour, and index 1 is the width,
            // defaulting to 0, which turns the outline off.
            outlineWidth = array.getDimension(1, 0);
            setPadding(
                    getPaddingStart() + (int)outlineWidth,
                    getPaddingTop() + (int)outlineWidth,
                    getPaddingEnd() + (int)outlineWidth,
                    getPaddingBottom() + (int)outlineWidth);
            array.recycle();
        }
    }

    @Override
    public void invalidate() {
        // setTextColor inside onDraw invalidates the view, so those calls are ignored here to
        // avoid an endless redraw loop.
        if (drawingOutline) {
            return;
        }
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The colour to restore is the one set now, which code may have changed since construction.
        textColor = getCurrentTextColor();
        // With no width, or an outline the same colour as the text, the text is drawn plainly.
        if (outlineWidth <= 0 || outlineColor == textColor) {
            super.onDraw(canvas);
            return;
        }
        drawingOutline = true;
        Paint paint = getPaint();
        int angleStep = 15;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineWidth);
        setTextColor(outlineColor);
        canvas.save();
        // Steps of 15 degrees give 24 stroked copies; with outlineWidth 4, the 45-degree copy is
        // shifted by about (2.83, 2.83).
        for (int angle = 0; angle < 360; angle += angleStep) {
            canvas.translate(
                    (float)(outlineWidth * Math.cos(Math.toRadians(angle))),
                    (float)(outlineWidth * Math.sin(Math.toRadians(angle))));
            super.onDraw(canvas);
            canvas.translate(
                    (float)(-outlineWidth * Math.cos(Math.toRadians(angle))),
                    (float)(-outlineWidth * Math.sin(Math.toRadians(angle)))
            );
        }
        canvas.restore();
        // The style must go back to FILL before the final pass, or the text itself would also be
        // stroked.
        paint.setStyle(Paint.Style.FILL);
        setTextColor(textColor);
        super.onDraw(canvas);
        drawingOutline = false;
    }
}
