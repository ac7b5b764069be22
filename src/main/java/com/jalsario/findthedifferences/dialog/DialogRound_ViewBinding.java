/*
 * Connects a DialogRound to its inflated layout. The constructor looks up each view by id, checks
 * its type and stores it in the dialog's public field, and wires the close button to onCloseClick.
 * Every lookup is required, so a missing id or a wrong view type throws IllegalStateException with
 * the quoted field text in its message instead of leaving a null field. It must run before
 * DialogRound's constructor reads any view.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.findthedifferences.view.PlayerAvatarView;
import com.jalsario.janes.journey.differences.R;

public class DialogRound_ViewBinding implements Unbinder {

  /**
   * Each assignment sets a separate field, so their order is free; only the avatar list at the end
   * has an order that matters.
   */
  public DialogRound_ViewBinding(final DialogRound target, View view) {
    // dim is a plain View field, so no type check is needed.
    target.dim = Utils.findRequiredView(view, R.id.dim, "field 'dim'");
    target.dialogRoot =
        Utils.castView(
            Utils.findRequiredView(view, R.id.dialogRoot, "field 'dialogRoot'"),
            R.id.dialogRoot,
            "field 'dialogRoot'",
            ViewGroup.class);
    target.titleText =
        Utils.castView(
            Utils.findRequiredView(view, R.id.titleText, "field 'titleText'"),
            R.id.titleText,
            "field 'titleText'",
            TextView.class);
    target.roundsRoot =
        Utils.castView(
            Utils.findRequiredView(view, R.id.roundsRoot, "field 'roundsRoot'"),
            R.id.roundsRoot,
            "field 'roundsRoot'",
            LinearLayout.class);
    target.roundStatsRoot =
        Utils.castView(
            Utils.findRequiredView(view, R.id.roundStatsRoot, "field 'roundStatsRoot'"),
            R.id.roundStatsRoot,
            "field 'roundStatsRoot'",
            ViewGroup.class);
    target.usersCount =
        Utils.castView(
            Utils.findRequiredView(view, R.id.usersCount, "field 'usersCount'"),
            R.id.usersCount,
            "field 'usersCount'",
            TextView.class);
    target.diffCount =
        Utils.castView(
            Utils.findRequiredView(view, R.id.diffCount, "field 'diffCount'"),
            R.id.diffCount,
            "field 'diffCount'",
            TextView.class);
    target.imagesCount =
        Utils.castView(
            Utils.findRequiredView(view, R.id.imagesCount, "field 'imagesCount'"),
            R.id.imagesCount,
            "field 'imagesCount'",
            TextView.class);
    target.startRoundNumberText =
        Utils.castView(
            Utils.findRequiredView(
                view, R.id.startRoundNumberText, "field 'startRoundNumberText'"),
            R.id.startRoundNumberText,
            "field 'startRoundNumberText'",
            TextView.class);
    target.startDialogTimerText =
        Utils.castView(
            Utils.findRequiredView(
                view, R.id.startDialogTimerText, "field 'startDialogTimerText'"),
            R.id.startDialogTimerText,
            "field 'startDialogTimerText'",
            TextView.class);
    // The close button is kept in closeBtnView as well as in the target field and is given a
    // listener. Its description names both the field and the method, so an error says which of
    // them needed the view.
    closeBtnView =
        Utils.findRequiredView(view, R.id.closeBtn, "field 'closeBtn' and method 'onCloseClick'");
    target.closeBtn = closeBtnView;
    // DebouncingOnClickListener drops a click that lands before it re-enables on the next
    // main-thread pass, so a fast double tap doesn't run onCloseClick twice.
    closeBtnView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onCloseClick();
          }
        });
    // The three spacers are shown or hidden by DialogRound to follow avatar slots 1 to 3.
    target.space1 =
        Utils.castView(
            Utils.findRequiredView(view, R.id.space1, "field 'space1'"),
            R.id.space1,
            "field 'space1'",
            Space.class);
    target.space2 =
        Utils.castView(
            Utils.findRequiredView(view, R.id.space2, "field 'space2'"),
            R.id.space2,
            "field 'space2'",
            Space.class);
    target.space3 =
        Utils.castView(
            Utils.findRequiredView(view, R.id.space3, "field 'space3'"),
            R.id.space3,
            "field 'space3'",
            Space.class);
    target.startTimerContainer =
        Utils.castView(
            Utils.findRequiredView(
                view, R.id.startTimerContainer, "field 'startTimerContainer'"),
            R.id.startTimerContainer,
            "field 'startTimerContainer'",
            ViewGroup.class);
    target.playersRoot =
        Utils.castView(
            Utils.findRequiredView(view, R.id.playersRoot, "field 'playersRoot'"),
            R.id.playersRoot,
            "field 'playersRoot'",
            ViewGroup.class);
    // The list order (playerInfoView1 to 4) is the slot order that DialogRound relies on when
    // pairing avatars with opponents and spacers. Utils.listFilteringNull keeps that order.
    target.playerAvatarViews =
        Utils.listFilteringNull(
            Utils.castView(
                Utils.findRequiredView(
                    view, R.id.playerInfoView1, "field 'playerAvatarViews'"),
                R.id.playerInfoView1,
                "field 'playerAvatarViews'",
                PlayerAvatarView.class),
            Utils.castView(
                Utils.findRequiredView(
                    view, R.id.playerInfoView2, "field 'playerAvatarViews'"),
                R.id.playerInfoView2,
                "field 'playerAvatarViews'",
                PlayerAvatarView.class),
            Utils.castView(
                Utils.findRequiredView(
                    view, R.id.playerInfoView3, "field 'playerAvatarViews'"),
                R.id.playerInfoView3,
                "field 'playerAvatarViews'",
                PlayerAvatarView.class),
            Utils.castView(
                Utils.findRequiredView(
                    view, R.id.playerInfoView4, "field 'playerAvatarViews'"),
                R.id.playerInfoView4,
                "field 'playerAvatarViews'",
                PlayerAvatarView.class));
  }

  /**
   * Left empty: no field is cleared and the close listener stays set.
   */
  @Override
  public void unbind() {
  }

  /**
   * Holds the close button found in the constructor.
   */
  public View closeBtnView;
}
