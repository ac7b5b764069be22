/*
 * Binds DialogWin's views from the inflated layout. Single views are found by id and cast. The
 * close and play buttons get debouncing listeners that call onCloseClick and onPlayClick. The nine
 * frames and nine images become two lists. Every lookup is required, so a missing id or a view of
 * the wrong type throws during binding. unbind does nothing, so the fields and listeners stay set.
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

public class DialogWin_ViewBinding implements Unbinder {
  /**
   * These fields keep the two buttons whose listeners were set; DialogWin has no fields for them.
   */
  public View closeBtnView;

  public View playBtnView;

  /**
   * target is final so the listeners can capture it, and every click reaches this same dialog.
   */
  public DialogWin_ViewBinding(final DialogWin target, View source) {
    View view;
    // dim is a plain View, so it is stored without a cast.
    target.dim = Utils.findRequiredView(source, R.id.dim, "field 'dim'");
    target.dialogRoot = Utils.castView(Utils.findRequiredView(source, R.id.dialogRoot, "field 'dialogRoot'"), R.id.dialogRoot, "field 'dialogRoot'", ViewGroup.class);
    target.playerScoreText = Utils.castView(Utils.findRequiredView(source, R.id.playerScoreText, "field 'playerScoreText'"), R.id.playerScoreText, "field 'playerScoreText'", TextView.class);
    target.playerName = Utils.castView(Utils.findRequiredView(source, R.id.playerName, "field 'playerName'"), R.id.playerName, "field 'playerName'", TextView.class);
    target.playerAvatar = Utils.castView(Utils.findRequiredView(source, R.id.playerAvatar, "field 'playerAvatar'"), R.id.playerAvatar, "field 'playerAvatar'", ImageView.class);
    // The description names only the method, because the button has no field on the target.
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseClick'");
    closeBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so repeated taps within one frame close the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.playBtn, "method 'onPlayClick'");
    playBtnView = view;
    // The same debouncing applies to play, so taps within one frame reach onPlayClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }
    });
    // The array order, winFrame1 through winFrame9, fixes the list order, so winFrames.get(i) is
    // frame i+1 and matches winPictures.get(i) from the next line. listFilteringNull drops null
    // entries, but each entry here comes from findRequiredView, which throws instead of returning
    // null, so both lists hold nine items.
    target.winFrames = Utils.listFilteringNull(new ViewGroup[]{Utils.castView(Utils.findRequiredView(source, R.id.winFrame1, "field 'winFrames'"), R.id.winFrame1, "field 'winFrames'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.winFrame2, "field 'winFrames'"), R.id.winFrame2, "field 'winFrames'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.winFrame3, "field 'winFrames'"), R.id.winFrame3, "field 'winFrames'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.winFrame4, "field 'winFrames'"), R.id.winFrame4, "field 'winFrames'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.winFrame5, "field 'winFrames'"), R.id.winFrame5, "field 'winFrames'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.winFrame6, "field 'winFrames'"), R.id.winFrame6, "field 'winFrames'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.winFrame7, "field 'winFrames'"), R.id.winFrame7, "field 'winFrames'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.winFrame8, "field 'winFrames'"), R.id.winFrame8, "field 'winFrames'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.winFrame9, "field 'winFrames'"), R.id.winFrame9, "field 'winFrames'", ViewGroup.class)});
    target.winPictures = Utils.listFilteringNull(new ImageView[]{Utils.castView(Utils.findRequiredView(source, R.id.winImage1, "field 'winPictures'"), R.id.winImage1, "field 'winPictures'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.winImage2, "field 'winPictures'"), R.id.winImage2, "field 'winPictures'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.winImage3, "field 'winPictures'"), R.id.winImage3, "field 'winPictures'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.winImage4, "field 'winPictures'"), R.id.winImage4, "field 'winPictures'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.winImage5, "field 'winPictures'"), R.id.winImage5, "field 'winPictures'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.winImage6, "field 'winPictures'"), R.id.winImage6, "field 'winPictures'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.winImage7, "field 'winPictures'"), R.id.winImage7, "field 'winPictures'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.winImage8, "field 'winPictures'"), R.id.winImage8, "field 'winPictures'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.winImage9, "field 'winPictures'"), R.id.winImage9, "field 'winPictures'", ImageView.class)});
  }

  /**
   * Nothing is cleared, so the target keeps its view fields and the buttons keep their listeners.
   */
  @Override
  public void unbind() {
  }
}
