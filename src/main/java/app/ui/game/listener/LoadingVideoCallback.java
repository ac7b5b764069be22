package app.ui.game.listener;

import android.content.Intent;

import com.jalsario.findthedifferences.activity.LoadingActivity;
import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogVideo;

/**
 * Opens the map with the loading activity's extras once the video finishes, then finishes the
 * loading screen.
 */
public final class LoadingVideoCallback implements DialogVideo.VideoFinishListener {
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
