/*
 * Looks up the conversation for the map's current task and shows it. When the lookup returns null,
 * nothing is shown and the run has no effect.
 */
package app.ui.game.listener;

import app.util.GameHelper;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.model.Conversation;

public final class ShowConversationRunnable implements Runnable {
	public final MapActivityV2 activity;

	public ShowConversationRunnable(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Conversation conversation =
				GameHelper.getConversation(activity, activity.currentTask);
		if (conversation != null) {
			activity.showConversation(conversation);
		}
	}
}
