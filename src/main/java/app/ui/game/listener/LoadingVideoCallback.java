package app.ui.game.listener;

import android.content.Intent;

import com.jalsario.findthedifferences.activity.LoadingActivity;
import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogVideo;

/**
 * Creates callback to advance from video to map.
 */
public final class LoadingVideoCallback implements DialogVideo.VideoFinishListener {
	/**
	 * Opens the map with this activity's extras once the video finishes, then finishes the loading
	 * screen.
	 */
	public final LoadingActivity activity;

	public LoadingVideoCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		Intent i = new Intent(activity, MapActivityV2.class);
		i.putExtras(activity.getIntent());
		activity.startActivity(i);
		activity.finish();
	}
}
