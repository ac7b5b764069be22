/*
 * Shows a dialog whose only control is a close button that dismisses it. It reports layout id 0
 * and no dimming, and its protected constructor passes a null context to the base class.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsario.janes.journey.differences.R;

import app.dialog.animation.BaseDialog;

public class DialogRateUs extends BaseDialog {
    @BindView(R.id.closeBtn)
    public View closeBtn;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isDimmed() {
        return false;
    }

    protected DialogRateUs() {
        super(null);
    }

    @OnClick
    public void onCloseClick() {
        dismiss();
    }
}
