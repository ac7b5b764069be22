/*
 * As activity lifecycle callbacks, counts how many non-ad activities are resumed, restarts music
 * on every resume and mutes sounds and stops music when a stop finds none resumed. Ad activities
 * are skipped in all three counted callbacks.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;
import com.jalsario.findthedifferences.activity.GameActivity;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static ActivityTracker instance;
    public int resumedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

        if (activity instanceof AdActivity) {
            return;
        }

        ++resumedCount;
        SoundManager.soundsDisabled = false;
        // Passes true only when the resumed activity is a GameActivity.
        SoundManager.playMusic(activity instanceof GameActivity);

    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof AdActivity) {
            return;
        }
        --resumedCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof AdActivity) {
            return;
        }

        // Checked on stop rather than pause: when one activity replaces another, the new one
        // resumes before the old one stops, so the count is back above zero and music keeps
        // playing.
        if (resumedCount <= 0) {
            SoundManager.soundsDisabled = true;
            SoundManager.stopMusic();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
