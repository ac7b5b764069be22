/*
 * Writes each animated round score into its text view, then asks the result view to recompute the
 * total.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.jalsario.findthedifferences.view.WinLevelResultView;

public final class RoundScoreUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WinLevelResultView resultView;
    public final TextView textView;

    public RoundScoreUpdateListener(WinLevelResultView resultView, TextView textView) {
        this.resultView = resultView;
        this.textView = textView;
    }

    @Override
   public final void onAnimationUpdate(ValueAnimator animator) {

        // String.valueOf on the boxed value, so no cast is needed.
        String score = String.valueOf(animator.getAnimatedValue());
        this.textView.setText(score);
        // Called on every frame, so the total tracks the rounds as they count up.
        this.resultView.updateTotal();
    }
}
