package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class ScrollToLevelRunnable implements Runnable {
    public final MapActivityV2 activity;
    public final boolean scrollBack;

    public ScrollToLevelRunnable(MapActivityV2 activity, boolean scrollBack) {
        this.activity = activity;
        this.scrollBack = scrollBack;
    }

    /**
     * A current level X of 0 is taken as no position, and no scroll happens.
     */
    @Override
    public final void run() {
        MapActivityV2 inner = activity;
        boolean scrollBack = this.scrollBack;
        int index = inner.levelsView.getSelectedX();
        if (index != 0) {
            // centers the current level horizontally in the list
            int deltaX = (int) (index - inner.recyclerView.getWidth() * 0.5f);
            // When set, the distance goes through smoothScrollBy rather than an instant scrollBy.
            if (scrollBack) {
                inner.recyclerView.smoothScrollBy(deltaX, 0);
            } else {
                inner.recyclerView.scrollBy(deltaX, 0);
            }
        }
    }
}
