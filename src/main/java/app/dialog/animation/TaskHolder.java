package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogTask;

/**
 * Wraps the task dialog so it can be handed to the confetti emitter.
 */
public final class TaskHolder {

    public final DialogTask task;

    public TaskHolder(DialogTask task) {
        this.task = task;
    }
}
