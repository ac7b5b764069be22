package com.jalsario.findthedifferences.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogRateUs_ViewBinding implements Unbinder {
    public DialogRateUs_ViewBinding(final DialogRateUs target, View source) {
        // Throws if the layout lacks closeBtn; the found view is not kept.
        Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onCloseClick'");
        throw null;
    }

    @Override
    public void unbind() {
    }
}
