/*
 * Binds DialogLoose's views from the root. dim is kept as a plain View, while dialogRoot, the
 * score and name texts and the avatar image are cast to their types. playBtn is wired to
 * onPlayClick and closeBtn to onCloseClick through debounced listeners. DialogLoose's constructor
 * writes to and animates these fields, so this binding must run before that code does.
 * findRequiredView throws for a missing id, and unbind detaches nothing.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogLoose_ViewBinding implements Unbinder {
  public View playButton;
  public View closeButton;

  public DialogLoose_ViewBinding(final DialogLoose target, View source) {
    target.dim = Utils.findRequiredView(source, R.id.dim, "field 'dim'");
    target.dialogRoot = Utils.castView(Utils.findRequiredView(source, R.id.dialogRoot, "field 'dialogRoot'"), R.id.dialogRoot, "field 'dialogRoot'", ViewGroup.class);
    target.playerScoreText = Utils.castView(Utils.findRequiredView(source, R.id.playerScoreText, "field 'playerScoreText'"), R.id.playerScoreText, "field 'playerScoreText'", TextView.class);
    target.playerName = Utils.castView(Utils.findRequiredView(source, R.id.playerName, "field 'playerName'"), R.id.playerName, "field 'playerName'", TextView.class);
    target.playerAvatar = Utils.castView(Utils.findRequiredView(source, R.id.playerAvatar, "field 'playerAvatar'"), R.id.playerAvatar, "field 'playerAvatar'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.playBtn, "method 'onPlayClick'");
    playButton = view;
    // Debouncing drops repeat taps within a frame, so a fast double tap starts the next level only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }
    });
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
