/*
 * Binds DialogNotEnoughStars' views from the root. playBtn is found once, cast into the dialog's
 * TextView field and given a debounced listener calling onPlayClick. dialogHintArrow is bound as a
 * plain View, and closeBtn is routed to onCloseClick. A missing id throws during binding, and
 * unbind does nothing.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogNotEnoughStars_ViewBinding implements Unbinder {
  public View playButton;
  public View closeButton;

  public DialogNotEnoughStars_ViewBinding(final DialogNotEnoughStars target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'onPlayClick'");
    target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", TextView.class);
    playButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }
    });
    target.dialogHintArrow = Utils.findRequiredView(source, R.id.dialogHintArrow, "field 'dialogHintArrow'");
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {}
}
