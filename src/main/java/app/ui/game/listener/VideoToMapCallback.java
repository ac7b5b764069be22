/*
 * After the intro video finishes, this opens the map screen with the loading activity's extras and
 * closes the loading activity. It reaches that activity through the loading animation listener
 * that showed the video.
 */
package app.ui.game.listener;

import android.app.Activity;
import android.content.Intent;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogVideo;

public final class VideoToMapCallback implements DialogVideo.VideoFinishListener {
	public final LoadingAnimationEndListener parent;

	public VideoToMapCallback(LoadingAnimationEndListener parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete() {
		Activity activity = parent.activity;

		Intent i = new Intent(activity, MapActivityV2.class);
		i.putExtras(activity.getIntent());
		activity.startActivity(i);
		activity.finish();
	}
}
