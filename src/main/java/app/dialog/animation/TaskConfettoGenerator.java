/*
 * Supplies the particles for the task's confetti burst. Each particle is a BitmapOverlay of the
 * task's particle bitmap.
 */
package app.dialog.animation;

import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.Confetto;
import com.jalsario.findthedifferences.dialog.DialogTask;

import java.util.Random;

import app.util.BitmapOverlay;

public final class TaskConfettoGenerator implements ConfettoGenerator {

    public final DialogTask task;

    public TaskConfettoGenerator(DialogTask task) {
        this.task = task;
    }

    /**
     * One particle of the task's bitmap at a random scale (0.5 to 1) and rotation.
     */
    @Override
    public Confetto generateConfetto(Random random) {
        // nextFloat is in [0, 1), so the scale is in [0.5, 1.0): a draw of 0.4 gives 0.7.
        // nextInt(360) gives a rotation from 0 to 359 degrees.
        return new BitmapOverlay(task.particleBitmap, 0.5f + random.nextFloat() * 0.5f, random.nextInt(360));
    }
}
