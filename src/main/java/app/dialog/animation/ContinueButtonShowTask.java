/*
 * Runnable that ends a talk dialog's text printing. It puts the dialog into the waiting-for-tap
 * state and fades the continue button from its current alpha to 1 over 300 ms.
 */
package app.dialog.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogTalk;

public final class ContinueButtonShowTask implements Runnable {

    public final DialogTalk dialog;

    @Override
    public final void run() {
        dialog.isPrinting = false;
        dialog.waitingForTap = true;
        View continueBtn = dialog.continueBtn;
        // Both flags are set even when the button is null; only the fade is skipped.
        if (continueBtn != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(continueBtn, "alpha",
                    continueBtn.getAlpha(), 1.0F);
            animator.setDuration(300L);
            animator.start();
        }
    }

    public ContinueButtonShowTask(DialogTalk dialog) {
        this.dialog = dialog;
    }
}
