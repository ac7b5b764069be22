package app.ui.game.listener;

import androidx.fragment.app.FragmentManager;

import com.jalsario.findthedifferences.activity.MapActivityV2;

/**
 * Refreshes the map once the fragment back stack becomes empty.
 */
public final class EmptyCheckCallback implements FragmentManager.OnBackStackChangedListener {
    public final MapActivityV2 activity;

    public EmptyCheckCallback(MapActivityV2 activity) {
        this.activity = activity;
    }

    /**
     * Runs only when the back stack is empty; the HUD refresh needs both the levels view and a
     * level.
     */
    @Override
    public final void onBackStackChanged() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (activity.levelsView != null && activity.level != null) {
                activity.updateProfileInfo();
                activity.refreshHud();
                activity.processNextEvent();
            }
            // Cleared even when the refresh was skipped, so a later empty stack does not refresh
            // again.
            activity.level = null;
        }
    }
}
