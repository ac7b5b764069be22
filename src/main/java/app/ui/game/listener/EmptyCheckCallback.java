package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;

import java.util.ArrayList;

/**
 * Refreshes the map once the fragment back stack becomes empty.
 */
public final class EmptyCheckCallback implements c.m.b.c0.l_2 {
    public final MapActivityV2 activity;

    public EmptyCheckCallback(MapActivityV2 activity) {
        this.activity = activity;
    }

    /**
     * Runs only when the back stack list is null or empty; the HUD refresh needs both the levels
     * view and a level.
     */
    @Override
    public final void a() {
        MapActivityV2 inner = activity;
        ArrayList<c.m.b.a_2> levelTasks = inner.w().d;
        int size;
        if (levelTasks != null) {
            size = levelTasks.size();
        } else {
            size = 0;
        }
        if (size == 0) {
            if (inner.levelsView != null && inner.level != null) {
                inner.updateProfileInfo();
                inner.refreshHud();
                inner.processNextEvent();
            }
            // Cleared even when the refresh was skipped, so a later empty stack does not refresh
            // again.
            inner.level = null;
        }
    }
}
