/*
 * Binds DialogPenalty's price, timer and image views from the inflated layout. It also wires the
 * pay and close buttons to onPayClick and onCloseClick through debouncing listeners, and unbind
 * detaches those two listeners again. Each findRequiredView throws if its id is missing from the
 * layout.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogPenalty_ViewBinding implements Unbinder {
    /**
     * These button views have no field on the dialog; they are kept here only so unbind can remove
     * their listeners.
     */
    public View payBtnView;
    public View closeBtnView;

    public DialogPenalty_ViewBinding(final DialogPenalty target, View source) {
        target.penaltyPrice = Utils.castView(Utils.findRequiredView(source, R.id.penaltyPrice, "field 'penaltyPrice'"), R.id.penaltyPrice, "field 'penaltyPrice'", TextView.class);
        target.penaltyTimer = Utils.castView(Utils.findRequiredView(source, R.id.penaltyTimer, "field 'penaltyTimer'"), R.id.penaltyTimer, "field 'penaltyTimer'", TextView.class);
        target.penaltyImage = Utils.castView(Utils.findRequiredView(source, R.id.penaltyImage, "field 'penaltyImage'"), R.id.penaltyImage, "field 'penaltyImage'", ImageView.class);
        View view;
        // The description string is used only in the exception message if the id is missing.
        view = Utils.findRequiredView(source, R.id.penaltyPayBtn, "method 'onPayClick'");
        payBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // cannot run onPayClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onPayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.penaltyCloseBtn, "method 'onCloseClick'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Only the listeners are removed; the view fields set on the target keep their references.
        payBtnView.setOnClickListener(null);
        payBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
