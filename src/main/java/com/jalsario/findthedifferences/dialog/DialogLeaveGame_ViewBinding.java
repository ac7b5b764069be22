/*
 * Binds DialogLeaveGame's two buttons. Each view is looked up once, cast into the dialog's
 * TextView field and also kept in this binding. leaveGameButton gets a debounced listener calling
 * onLeaveClick. payPenaltyButton is stored as payGameButton and routed to onNoClick. A missing id
 * makes findRequiredView throw, and unbind leaves everything attached.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogLeaveGame_ViewBinding implements Unbinder {
    public View leaveButton;
    public View payButton;

    public DialogLeaveGame_ViewBinding(final DialogLeaveGame target, View source) {
        View view;

        view = Utils.findRequiredView(source, R.id.leaveGameButton, "field 'leaveGameButton' and method 'onLeaveClick'");
        target.leaveGameButton = Utils.castView(view, R.id.leaveGameButton, "field 'leaveGameButton'", TextView.class);
        leaveButton = view;
        // The debounced listener drops repeat taps within the same frame, so one tap cannot apply
        // the leave penalty twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaveClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.payPenaltyButton, "field 'payGameButton' and method 'onNoClick'");
        target.payGameButton = Utils.castView(view, R.id.payPenaltyButton, "field 'payGameButton'", TextView.class);
        payButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
