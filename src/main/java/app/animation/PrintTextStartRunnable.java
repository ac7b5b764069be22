/*
 * Begins the typewriter effect by flagging the view as printing and posting its print runnable to
 * its handler.
 */
package app.animation;

import com.jalsario.findthedifferences.view.PrintTextView;

public final class PrintTextStartRunnable implements Runnable {

    public final PrintTextView textView;

    public PrintTextStartRunnable(PrintTextView textView) {
        this.textView = textView;
    }

    @Override
   public final void run() {

        // Set before posting, so the flag is already true when the first tick runs.
        this.textView.printing = true;
        this.textView.handler.post(this.textView.printRunnable);
    }
}
