/*
 * Shows the end-of-level summary: the level title, up to three round scores, an optional cup bonus
 * and a total. updateTotal rebuilds the total from whatever the score TextViews display.
 * setWinCupResultScore therefore calls it after writing the cup score. setRoundResults hides the
 * round rows and fills them a second later through RoundResultsRunnable.
 */
package com.jalsario.findthedifferences.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.janes.journey.differences.R;

import app.animation.RoundResultsRunnable;

import java.util.List;

public class WinLevelResultView extends LinearLayout {

    @BindView(R.id.winCupResultContainer)
    public View winCupResultContainer;
    @BindView(R.id.startDialogEndLevelCupWinScoresText)
    public TextView tvCupWin;
    @BindView(R.id.startDialogEndLevelTotalScoresText)
    public TextView tvTotal;
    @BindView(R.id.startDialogEndLevelText)
    public TextView tvLevel;

    @BindViews({R.id.startDialogEndLevelRound1ScoresText, R.id.startDialogEndLevelRound2ScoresText, R.id.startDialogEndLevelRound3ScoresText})
    public List<TextView> roundResultTextViews;

    @BindViews({R.id.roundResultContainer1, R.id.roundResultContainer2, R.id.roundResultContainer3})
    public List<View> roundContainers;

    protected WinLevelResultView() {
        super(null);
    }


    /**
     * Each score view must hold an integer or be empty, or parseInt throws NumberFormatException.
     * For example, rounds "120", "80" and "" plus a cup of "50" give a total of 250.
     */
    public final void updateTotal() {
        int total = 0;
        for (TextView roundResult : roundResultTextViews) {
            String scoreText = roundResult.getText().toString();
            if (!scoreText.isEmpty()) {
                total += Integer.parseInt(scoreText);
            }
        }
        // The cup score is added even while its container is hidden, as long as the text is not
        // empty.
        if (tvCupWin.getText().length() > 0) {
            total += Integer.parseInt(tvCupWin.getText().toString());
        }
        tvTotal.setText(String.valueOf(total));
    }

    public void setLevelNumber(int levelNumber) {
        // The level number is passed into the format string resource text_end_level_stats_title.
        tvLevel.setText(getResources().getString(R.string.text_end_level_stats_title, levelNumber));
    }

    public void setRoundResults(List<UserGameResult> userResultList) {
        // All three rows are hidden first, so stale rows do not show during the 1000 ms delay
        // before RoundResultsRunnable runs.
        for (int i = 0; i < roundContainers.size(); i++) {
            roundContainers.get(i).setVisibility(View.GONE);
        }

        postDelayed(new RoundResultsRunnable(this, userResultList), 1000);
    }

    /**
     * The total is recomputed from the score texts now shown, so it reflects the new cup score
     * right away.
     */
    public void setWinCupResultScore(int score) {
        tvCupWin.setText(String.valueOf(score));
        updateTotal();
    }

    public void setWinCupVisibility(boolean visible) {
        // GONE removes the cup row from the layout instead of leaving an empty gap.
        winCupResultContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
