/*
 * Hides the wrong-area icon when run, ending the wrong-tap feedback.
 */
package app.animation.comparison;

import android.view.View;

import com.jalsario.findthedifferences.view.comparisonview.ComparisonImageView;

public final class ComparisonHideRunnable implements Runnable {

    public final ComparisonImageView view;

    public ComparisonHideRunnable(ComparisonImageView view) {
        this.view = view;
    }

    @Override
   public final void run() {

        // GONE also frees the icon's layout space, unlike INVISIBLE.
        this.view.wrongAreaIcon.setVisibility(View.GONE);
    }
}
