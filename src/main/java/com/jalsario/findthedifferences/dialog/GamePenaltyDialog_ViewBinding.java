/*
 * Looks up the penalty dialog's two TextViews by id, stores them in its fields and routes their
 * clicks to onLeaveClick and onPayClick; ButterKnife.bind in onCreateView creates this binding.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class GamePenaltyDialog_ViewBinding implements Unbinder {
  public View leaveButtonView;

  public View payButtonView;

  public GamePenaltyDialog_ViewBinding(final GamePenaltyDialog dialog, View source) {
    // findRequiredView throws if the layout lacks this id, naming the field and method in its
    // message.
    View view = Utils.findRequiredView(source, R.id.leaveGameButton, "field 'leaveGameButton' and method 'onLeaveClick'");
    dialog.leaveGameButton = Utils.castView(view, R.id.leaveGameButton, "field 'leaveGameButton'", TextView.class);
    leaveButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onLeaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.payPenaltyButton, "field 'payGameButton' and method 'onPayClick'");
    dialog.payGameButton = Utils.castView(view, R.id.payPenaltyButton, "field 'payGameButton'", TextView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onPayClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
