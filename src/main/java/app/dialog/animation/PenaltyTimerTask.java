/*
 * The task reschedules itself on the dialog's handler, so a single post from the owner starts a
 * chain of ticks. The chain ends only when the remaining time reaches zero.
 */
package app.dialog.animation;

import android.widget.TextView;

import com.jalsario.findthedifferences.dialog.DialogPenalty;

import java.text.SimpleDateFormat;
import java.util.Date;

// Updates the remaining penalty time every second and closes the dialog when it runs out.
public class PenaltyTimerTask implements Runnable {

    public final DialogPenalty dialog;
    public final long endTime;
    public final SimpleDateFormat dateFormat;

    public PenaltyTimerTask(DialogPenalty dialog, long endTime, SimpleDateFormat dateFormat) {
        this.dialog = dialog;
        this.endTime = endTime;
        this.dateFormat = dateFormat;
    }

    @Override
    public void run() {
        // Remaining time is recomputed from the clock on each tick, so late handler callbacks
        // never build up into an error in the shown value.
        final long delta = endTime - System.currentTimeMillis();
        if (delta > 0) {
            TextView penaltyTimer = dialog.penaltyTimer;
            // A null timer view only skips the text; the countdown keeps running.
            if (penaltyTimer != null) {
                // new Date(delta) is an instant delta ms after the epoch, so the format's time
                // zone changes the output. With the pattern mm:ss in UTC, 90500 ms shows 01:30.
                penaltyTimer.setText(dateFormat.format(new Date(delta)));
            }
            dialog.handler.postDelayed(this, 1000L);
        } else {
            dialog.dismiss();
        }
    }
}
