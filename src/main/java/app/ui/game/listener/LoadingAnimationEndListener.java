/*
 * Runs when the loading progress animation ends and chooses what comes next: the intro video on
 * first launch, otherwise the map screen directly.
 */
package app.ui.game.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.activity.LoadingActivity;
import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogVideo;

public class LoadingAnimationEndListener extends AnimatorListenerAdapter {
	public final LoadingActivity activity;

	public LoadingAnimationEndListener(LoadingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);

		// The stored flag defaults to false, so with no saved value the video is shown. The
		// video's completion callback then opens the map the same way the else branch does.
		if (!App.instance.storage.getBoolean("intro_video_shown", false)) {
			activity.videoDialog =
                    new DialogVideo(activity, new VideoToMapCallback(this));
			activity.videoDialog.show();
		} else {
			// Passes the loading screen's own extras on to the map, then finishes so that back
			// does not return to the loading screen.
			Intent i = new Intent(activity, MapActivityV2.class);
			i.putExtras(activity.getIntent());
			activity.startActivity(i);
			activity.finish();
		}
	}
}
