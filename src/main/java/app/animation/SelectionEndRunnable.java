/*
 * Finishes a level selection: restores the map's saved state, fires the stored click, then clears
 * the click target.
 */
package app.animation;

import app.state.MapState;
import com.jalsario.findthedifferences.activity.MapActivityV2.MapActivityLevelListener;
import com.jalsario.findthedifferences.view.LevelsViewV2.SelectionAnimatorListener;

public final class SelectionEndRunnable implements Runnable {

    public final SelectionAnimatorListener holder;

    public SelectionEndRunnable(SelectionAnimatorListener holder) {
        this.holder = holder;
    }

    @Override
   public final void run() {

        if (this.holder.levelsView.levelsViewListener!=null) {
            // Assumes the listener is a MapActivityLevelListener; any other type throws
            // ClassCastException.
            MapState mapState = ((MapActivityLevelListener) this.holder.levelsView.levelsViewListener).activity.mapState;
            if (mapState != null) {
                // Only when mapState exists; otherwise the state step is skipped.
                mapState.current = mapState.saved;
            }
        }

        this.holder.levelsView.clickListener.onClick(null);

        // Cleared after the call so a later run cannot fire the same click twice.
        this.holder.levelsView.clickListener = null;
        this.holder.levelsView.targetObject = null;
    }
}
