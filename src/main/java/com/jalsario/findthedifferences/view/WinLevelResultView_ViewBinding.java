package com.jalsario.findthedifferences.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.janes.journey.differences.R;

import d.b.d_2;

/**
 * Round containers and score texts are paired by index 1 to 3, and RoundResultsRunnable and
 * updateTotal rely on that order. unbind does nothing.
 */
public class WinLevelResultView_ViewBinding implements Unbinder {
  public WinLevelResultView_ViewBinding(WinLevelResultView target, View view) {
    target.winCupResultContainer = d_2.b(view, R.id.winCupResultContainer, "field 'winCupResultContainer'");
    target.tvCupWin = d_2.a(d_2.b(view, R.id.startDialogEndLevelCupWinScoresText, "field 'tvCupWin'"), R.id.startDialogEndLevelCupWinScoresText, "field 'tvCupWin'", TextView.class);
    target.tvTotal = d_2.a(d_2.b(view, R.id.startDialogEndLevelTotalScoresText, "field 'tvTotal'"), R.id.startDialogEndLevelTotalScoresText, "field 'tvTotal'", TextView.class);
    target.tvLevel = d_2.a(d_2.b(view, R.id.startDialogEndLevelText, "field 'tvLevel'"), R.id.startDialogEndLevelText, "field 'tvLevel'", TextView.class);
    target.roundContainers = d_2.d(new View[]{
        d_2.b(view, R.id.roundResultContainer1, "field 'roundContainers'"),
        d_2.b(view, R.id.roundResultContainer2, "field 'roundContainers'"),
        d_2.b(view, R.id.roundResultContainer3, "field 'roundContainers'")});
    target.roundResultTextViews = d_2.d(new TextView[]{
        d_2.a(d_2.b(view, R.id.startDialogEndLevelRound1ScoresText, "field 'roundResultTextViews'"), R.id.startDialogEndLevelRound1ScoresText, "field 'roundResultTextViews'", TextView.class),
        d_2.a(d_2.b(view, R.id.startDialogEndLevelRound2ScoresText, "field 'roundResultTextViews'"), R.id.startDialogEndLevelRound2ScoresText, "field 'roundResultTextViews'", TextView.class),
        d_2.a(d_2.b(view, R.id.startDialogEndLevelRound3ScoresText, "field 'roundResultTextViews'"), R.id.startDialogEndLevelRound3ScoresText, "field 'roundResultTextViews'", TextView.class)});
  }

  @Override
  public void unbind() {
  }
}
