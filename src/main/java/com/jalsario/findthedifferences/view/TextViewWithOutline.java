/*
 * Draws outlined text by rendering the same layout twice per frame. The first pass strokes the
 * glyphs in outlineColor with outlineSize width and no shadow. The second pass fills them in
 * textColor with the shadow read from attributes. The constructor reads these values from the
 * styled attributes. onMeasure measures with the stroke paint state, and the setTextColor override
 * records the color so the fill pass keeps using it.
 */
package com.jalsario.findthedifferences.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.game.StyleIds;

public class TextViewWithOutline extends AppCompatTextView {

    public int outlineSize;
    public int outlineColor;
    public int textColor;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;

    public TextViewWithOutline(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without attributes, every field stays 0, so textColor 0 draws a transparent fill unless
        // setTextColor is called.
        if (attrs != null) {
            TypedArray a = null;
            try {
                a = getContext().obtainStyledAttributes(attrs, StyleIds.textViewWithOutlineAttrIds);

                // The indices refer to positions in StyleIds.textViewWithOutlineAttrIds and must
                // match the order of that array.
                if (a.hasValue(6)) {
                    outlineSize = a.getDimensionPixelSize(6, 0);
                }

                if (a.hasValue(5)) {
                    outlineColor = a.getColor(5, 0);
                }

                if (a.hasValue(0)) {
                    textColor = a.getColor(0, Color.WHITE);
                }

                // If any one of the four shadow attributes is present, all four are read, and the
                // missing ones fall back to 0.
                if (a.hasValue(4) || a.hasValue(2) || a.hasValue(3) || a.hasValue(1)) {
                    shadowRadius = a.getFloat(4, 0.0f);
                    shadowDx = a.getFloat(2, 0.0f);
                    shadowDy = a.getFloat(3, 0.0f);
                    shadowColor = a.getColor(1, 0);
                }
            } finally {
                if (a != null) {
                    // Recycled in finally so the TypedArray goes back to its pool even if reading
                    // an attribute throws.
                    a.recycle();
                }
            }
        }
    }

    /**
     * super.setTextColor is used here, so the override does not overwrite textColor with the
     * outline color. Without that, the fill pass would also draw in the outline color.
     */
    public final void applyOutlinePaint() {
        TextPaint textPaint = getPaint();

        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(outlineSize);
        super.setTextColor(outlineColor);
        // The shadow is cleared for the stroke pass, so it is drawn only once, under the fill.
        super.setShadowLayer(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // First pass draws the outline stroke, second pass the filled text on top
        applyOutlinePaint();

        super.onDraw(canvas);

        TextPaint textPaint = getPaint();

        textPaint.setStyle(Paint.Style.FILL);
        // The stroke width is reset, or the fill pass would thicken the glyphs by the outline
        // width.
        textPaint.setStrokeWidth(0);
        super.setTextColor(textColor);
        super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        super.onDraw(canvas);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        textColor = color;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the stroke paint keeps the measured size in line with the first draw
        // pass.
        applyOutlinePaint();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This only stores the value, with no redraw, so the change shows at the next draw.
     */
    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    /**
     * This is a width in pixels, like the dimension read in the constructor, and it takes effect
     * at the next draw.
     */
    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
    }
}
