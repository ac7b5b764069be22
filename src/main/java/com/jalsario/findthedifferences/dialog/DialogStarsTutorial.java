/*
 * Dimmed dialog that shows the stars tutorial layout and dismisses itself when its root is tapped.
 */
package com.jalsario.findthedifferences.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.jalsario.janes.journey.differences.R;

import app.dialog.animation.BaseDialog;

public class DialogStarsTutorial extends BaseDialog {

    public DialogStarsTutorial(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_stars_tutorial;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    /**
     * The binding class attaches this to the tutorialRoot view, so any tap on it closes the
     * dialog.
     */
    @OnClick
    public void onRootClick() {
        dismiss();
    }
}
