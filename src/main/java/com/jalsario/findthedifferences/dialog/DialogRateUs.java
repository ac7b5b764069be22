package com.jalsario.findthedifferences.dialog;

import app.dialog.animation.BaseDialog;

/**
 * No layout (id 0), no dimming.
 */
public class DialogRateUs extends BaseDialog {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isDimmed() {
        return false;
    }

    /**
     * Hands BaseDialog a null context.
     */
    protected DialogRateUs() {
        super(null);
    }
}
