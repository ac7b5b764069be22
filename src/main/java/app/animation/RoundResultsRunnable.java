/*
 * Lays out per-round scores on the win screen and counts each round up from zero in sequence.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.findthedifferences.view.WinLevelResultView;

import java.util.List;

public final class RoundResultsRunnable implements Runnable {
    public final WinLevelResultView resultView;
    /**
     * Raw list; each element is cast to UserGameResult when read.
     */
    public final List results;

    public RoundResultsRunnable(WinLevelResultView resultView, List results) {
        this.resultView = resultView;
        this.results = results;
    }

    @Override
   public final void run() {
        // Assign scores to rounds containers
        long startDelay = 0L;

        // One pass per container; there can be more containers than results.
        for (int i = 0; i < this.resultView.roundContainers.size(); i++) {

            TextView roundTextView = null;

            if (i < results.size()) {

                this.resultView.roundContainers.get(i).setVisibility(View.VISIBLE);
                // Starts at zero so the count-up begins from a visible baseline.
                String zero = String.valueOf(0);
                roundTextView = this.resultView.roundResultTextViews.get(i);
                roundTextView.setText(zero);
            } else {

                // Rounds with no result are removed, leaving roundTextView null so no animator is
                // started.
                this.resultView.roundContainers.get(i).setVisibility(View.GONE);
            }

            // Only containers that have a result get an animator.
            if (roundTextView != null) {
                int end = ((UserGameResult) results.get(i)).getTotalScore();
                ValueAnimator anim = ValueAnimator.ofInt(0, end);
                anim.addUpdateListener(new RoundScoreUpdateListener(this.resultView, roundTextView));

                // Staggers rounds: with three results, they start at 0, 1000 and 2000 ms and each
                // lasts 1000 ms, so round two begins as round one ends.
                anim.setStartDelay(startDelay);
                anim.setDuration(1000);
                anim.start();
            }
            // Grows for hidden containers too, though none of them comes before a shown one.
            startDelay += 1000;
        }
    }
}
