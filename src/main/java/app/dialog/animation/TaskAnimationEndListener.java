/*
 * Completes a task once the progress animation ends. It hides the star animation area, sets the
 * level state to 2 for level tasks, refreshes the HUD, marks the activity's current task as done,
 * queues level selection on the recycler view, and dismisses the dialog. With no listener set,
 * none of this happens, including the dismiss.
 */
package app.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.activity.MapActivityV2.MapActivityInnerHost;
import com.jalsario.findthedifferences.dialog.DialogTask;

import app.ui.game.listener.LevelSelectRunnable;
import app.util.GameHelper;

public class TaskAnimationEndListener extends AnimatorListenerAdapter {

    public final DialogTask task;

    public TaskAnimationEndListener(DialogTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (task.listener != null) {
            task.animationContainer.setVisibility(View.INVISIBLE);
            // The listener must be a MapActivityInnerHost. Any other type throws
            // ClassCastException.
            MapActivityInnerHost host = (MapActivityInnerHost) task.listener;
            if (host.gameTask.isLevelTask()) {
                GameHelper.setLevelState(host.gameTask.getLevelId(), 2);
            }
            MapActivityV2 activity = host.activity;
            // Clears the reference before refreshing, so refreshHud does not see this dialog as
            // still showing.
            activity.taskDialog = null;
            activity.refreshHud();
            GameHelper.setTaskCompleted(host.activity.currentTask, true);
            // A posted runnable runs only after this callback returns, which is after the dismiss
            // below.
            host.activity.recyclerView.post(new LevelSelectRunnable(host, host.gameTask));
            task.dismiss();
        }
    }
}
