package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class ScrollToLevelRunnable implements Runnable {
    public final MapActivityV2 activity;
    public final boolean animated;

    public ScrollToLevelRunnable(MapActivityV2 activity, boolean animated) {
        this.activity = activity;
        this.animated = animated;
    }

    /**
     * A current level X of 0 is taken as no position, and no scroll happens.
     */
    @Override
    public final void run() {
        int selectedX = activity.levelsView.getSelectedX();
        if (selectedX != 0) {
            // centers the current level horizontally in the list
            int deltaX = (int) (selectedX - activity.recyclerView.getWidth() * 0.5f);
            // When set, the distance goes through smoothScrollBy rather than an instant scrollBy.
            if (animated) {
                activity.recyclerView.smoothScrollBy(deltaX, 0);
            } else {
                activity.recyclerView.scrollBy(deltaX, 0);
            }
        }
    }
}
