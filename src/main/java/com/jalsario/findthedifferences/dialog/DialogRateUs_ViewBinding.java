/*
 * Binds DialogRateUs's close button and makes a debounced click call onCloseClick.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogRateUs_ViewBinding implements Unbinder {
    public DialogRateUs_ViewBinding(final DialogRateUs target, View source) {
        // Throws if the layout lacks closeBtn.
        View view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onCloseClick'");
        target.closeBtn = view;
        // The same view is both stored in the target field and given the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
