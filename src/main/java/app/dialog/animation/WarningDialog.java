/*
 * A frameless dialog fragment that cannot be cancelled and counts down from 6 seconds. It shows
 * the remaining seconds and an attempts count taken from its arguments. While counting, it lowers
 * the shown attempts by one a single time. At the end it dismisses itself and notifies the host
 * through DismissListener. The host is remembered from onAttach and forgotten in onDetach, which
 * also stops the timer.
 */
package app.dialog.animation;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalsario.janes.journey.differences.R;

public class WarningDialog extends DialogFragment {

    /**
     * With a theme of 0, DialogFragment picks a default theme for the chosen style.
     */
    public static final int DEFAULT_STYLE = 0;

    /**
     * The number shown in the timer text, lowered by one on each tick.
     */
    public long secondsLeft = 6;

    public DismissListener listener;

    public CountDownTimer timer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements DismissListener is notified. Otherwise the listener stays
        // null and tick updates are skipped.
        if (context instanceof DismissListener) {
            listener = (DismissListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, DEFAULT_STYLE);

        // The user cannot close the dialog with back or an outside touch, so the countdown decides
        // when it ends.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_game_warning, container, false);
        Bundle bundle = getArguments();
        TextView warningDialogCounterText = view.findViewById(R.id.warningDialogCounterText);
        if (bundle != null) {
            // A missing key shows 0.
            int attemptsAvailable = bundle.getInt("attempts_available", 0);
            warningDialogCounterText.setText(String.valueOf(attemptsAvailable));
        }
        TextView warningDialogTimerText = view.findViewById(R.id.warningDialogTimerText);
        warningDialogTimerText.setText(requireContext().getString(R.string.text_warning_timer, secondsLeft));
        // The timer runs for 6 seconds with one-second ticks.
        timer = new CountDownTimer(6 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondsLeft--;
                if (listener == null) {
                    // After onDetach() clears the listener, the views may be gone, so updates stop.
                    return;
                }
                warningDialogTimerText.setText(requireContext().getString(R.string.text_warning_timer, secondsLeft));
                // When the count reaches 4, the displayed attempts number is parsed and lowered by
                // one, so 3 becomes 2.
                if (secondsLeft == 4) {
                    warningDialogCounterText.setText(
                            String.valueOf(
                                    Integer.parseInt(
                                            warningDialogCounterText.getText().toString()
                                    ) - 1
                            )
                    );
                }
            }

            @Override
            public void onFinish() {
                // This dismiss still works when the host's state has already been saved, where a
                // plain dismiss would throw.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onDismiss();
                }

                if (timer != null) {
                    timer.cancel();
                }
            }
        };
        timer.start();
        return view;
    }

    @Override
    public void onDetach() {
        // Stops later ticks from touching detached views, and the timer from dismissing a
        // detached dialog.
        listener = null;
        if (timer != null) {
            timer.cancel();
        }
        // The listener is cleared and the timer cancelled before the fragment is detached.
        super.onDetach();
    }
}
