/*
 * Connects WinLevelResultView's fields to views in its layout by id. Utils.findRequiredView throws
 * when an id is missing, and Utils.castView throws when a view is not a TextView where one is
 * expected. Both name the field in their messages.
 */
package com.jalsario.findthedifferences.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class WinLevelResultView_ViewBinding implements Unbinder {
  public WinLevelResultView_ViewBinding(WinLevelResultView target, View view) {
    // The cup container is kept as a plain View, since only its visibility is changed.
    target.winCupResultContainer = Utils.findRequiredView(view, R.id.winCupResultContainer, "field 'winCupResultContainer'");
    target.tvCupWin = Utils.castView(Utils.findRequiredView(view, R.id.startDialogEndLevelCupWinScoresText, "field 'tvCupWin'"), R.id.startDialogEndLevelCupWinScoresText, "field 'tvCupWin'", TextView.class);
    target.tvTotal = Utils.castView(Utils.findRequiredView(view, R.id.startDialogEndLevelTotalScoresText, "field 'tvTotal'"), R.id.startDialogEndLevelTotalScoresText, "field 'tvTotal'", TextView.class);
    target.tvLevel = Utils.castView(Utils.findRequiredView(view, R.id.startDialogEndLevelText, "field 'tvLevel'"), R.id.startDialogEndLevelText, "field 'tvLevel'", TextView.class);
    // The rows keep round order, so index 0 is the first round. setRoundResults hides all of them
    // by index.
    target.roundContainers = Utils.listFilteringNull(new View[]{
        Utils.findRequiredView(view, R.id.roundResultContainer1, "field 'roundContainers'"),
        Utils.findRequiredView(view, R.id.roundResultContainer2, "field 'roundContainers'"),
        Utils.findRequiredView(view, R.id.roundResultContainer3, "field 'roundContainers'")});
    // The score views keep round order, so roundResultTextViews.get(i) is the score for the row at
    // roundContainers.get(i).
    target.roundResultTextViews = Utils.listFilteringNull(new TextView[]{
        Utils.castView(Utils.findRequiredView(view, R.id.startDialogEndLevelRound1ScoresText, "field 'roundResultTextViews'"), R.id.startDialogEndLevelRound1ScoresText, "field 'roundResultTextViews'", TextView.class),
        Utils.castView(Utils.findRequiredView(view, R.id.startDialogEndLevelRound2ScoresText, "field 'roundResultTextViews'"), R.id.startDialogEndLevelRound2ScoresText, "field 'roundResultTextViews'", TextView.class),
        Utils.castView(Utils.findRequiredView(view, R.id.startDialogEndLevelRound3ScoresText, "field 'roundResultTextViews'"), R.id.startDialogEndLevelRound3ScoresText, "field 'roundResultTextViews'", TextView.class)});
  }

  /**
   * Unbinding does nothing, so the target's fields keep their views afterwards.
   */
  @Override
  public void unbind() {
  }
}
