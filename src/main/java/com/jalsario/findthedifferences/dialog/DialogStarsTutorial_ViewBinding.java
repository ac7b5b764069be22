/*
 * Hooks DialogStarsTutorial's tutorialRoot view to onRootClick through a debounced listener; the
 * lookup throws if the layout has no tutorialRoot.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogStarsTutorial_ViewBinding implements Unbinder {
    public DialogStarsTutorial_ViewBinding(final DialogStarsTutorial target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.tutorialRoot, "method 'onRootClick'");
        tutorialRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRootClick();
            }
        });
    }

    /**
     * Keeps the clicked root view; the dialog itself has no field for it.
     */
    public View tutorialRootView;

    @Override
    public void unbind() {}
}
