/*
 * Draws its text as a typewriter reveal. While printing is true, onDraw keeps a spannable copy of
 * the text in which characters before printPosition use the default text color and the rest are
 * transparent. The full text therefore keeps its layout while letters appear one by one. The
 * reveal moves only when printPosition is raised and the view is redrawn.
 */
package com.jalsario.findthedifferences.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PrintTextView extends AppCompatTextView {

    public int printPosition = 0;
    public Spannable printedText;
    public boolean printing;

    public Handler handler;
    public ForegroundColorSpan printedColorSpan;
    public ForegroundColorSpan hiddenColorSpan;

    public Runnable finishPrintRunnable;

    public Runnable printRunnable;

    public PrintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()){
            super.onDraw(canvas);
            return;
        }
        if (printing) {
            // The copy is taken on the first printing draw only, so text set after that point is
            // not picked up by the reveal.
            if (printedText == null) {
                printedText = new SpannableString(getText());
                printedColorSpan = new ForegroundColorSpan(getTextColors().getDefaultColor());
                hiddenColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            }
            // Text up to the print position is shown, the rest is drawn transparent
            if (printPosition <= printedText.length()) {
                printedText.setSpan(printedColorSpan, 0, printPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                printedText.setSpan(hiddenColorSpan, printPosition, printedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            setText(printedText);
            super.onDraw(canvas);

        } else if (printedText != null) {
            super.onDraw(canvas);
        }
    }

    public void setFinishPrintRunnable(Runnable runnable) {
        finishPrintRunnable = runnable;
    }
}
