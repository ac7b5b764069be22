/*
 * Advances the typewriter effect one character per tick, reposting itself until the whole text is
 * shown, then clears printing.
 */
package app.animation;

import com.jalsario.findthedifferences.view.PrintTextView;

public class PrintTextTickRunnable implements Runnable {

    public final PrintTextView textView;

    public PrintTextTickRunnable(PrintTextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        // Stops once printPosition reaches the text length; empty text finishes on the first tick.
        if (textView.printPosition < textView.getText().length()) {
            textView.invalidate();
            textView.printPosition++;
            // Each tick is 16 ms apart, so 50 characters take about 800 ms.
            textView.handler.postDelayed(this, 16);
        } else {
            textView.printing = false;
            Runnable finishPrintRunnable = textView.finishPrintRunnable;
            if (finishPrintRunnable != null) {
                // Optional; runs on the handler's thread after the last character.
                finishPrintRunnable.run();
            }
        }
    }
}
