/*
 * Handles the picture list fetched for the round dialog when no avatar animation is used. It caps
 * each picture's collection items, appends a round with these pictures and the level's opponents,
 * refreshes the round markers and info, then starts the dialog timer at once. An unsuccessful,
 * empty or failed response closes the dialog.
 */
package app.dialog.animation;

import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.dialog.DialogRound;
import com.jalsario.findthedifferences.model.GameCollection;
import com.jalsario.findthedifferences.model.GameCollectionItem;
import com.jalsario.findthedifferences.model.Round;

import app.util.GameData;
import app.util.GameHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class RoundPicturesCallback implements Callback<List<PictureResult>> {

    public final DialogRound dialog;

    public RoundPicturesCallback(DialogRound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<PictureResult>> call, Response<List<PictureResult>> response) {
        if (dialog.getContext() == null) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            List<PictureResult> pictureResults = response.body();
            if (pictureResults.size() == 0) {
                // no pictures for this round
                dialog.onCloseClick();
                return;
            }

            for (PictureResult pictureResult : pictureResults) {
                GameCollection gameCollection = GameData.getCollection(pictureResult.getCategory());
                // The cap is 40% of the picture's differences, rounded up: 7 give 3 and 3 give
                // ceil(1.2) = 2. The shown count is the smaller of this cap and the items still
                // uncollected in an active collection.
                int maxItemsToShow = (int) Math.ceil(pictureResult.getDiffCount() * 0.4F);
                int totalCollectionItemsLeft = 0;
                if (gameCollection != null && GameData.isCollectionActive(gameCollection)) {
                    for (GameCollectionItem item : gameCollection.getItems()) {
                        totalCollectionItemsLeft += item.getTotalItems() - GameHelper.getCollectedCount(item.getId());
                    }
                }
                pictureResult.setCollectionItemsCount(Math.min(totalCollectionItemsLeft, maxItemsToShow));
            }

            Round round = new Round();

            round.setOpponents(dialog.level.getOpponents());
            round.setStages(pictureResults);
            List<Round> rounds = dialog.level.getRounds();
            rounds.add(round);

            if (dialog.getContext() == null) {
                return;
            }

            // If the current round index falls outside the rounds list, the round is still stored,
            // but the markers, info and timer are left unchanged.
            if (dialog.currentRound[0] >= dialog.level.getRounds().size()) {
                return;
            }

            dialog.updateRoundMarkers(dialog.lastUserIndex);

            dialog.updateRoundInfo();

            // Unlike RoundAvatarsCallback, this starts the timer directly rather than after the
            // avatar slides.
            DialogRound.startTimer(dialog);
        } else {
            dialog.onCloseClick();
        }
    }

    @Override
    public void onFailure(Call<List<PictureResult>> call, Throwable t) {
        // Without the round's pictures the round cannot start: the dialog closes, as with none.
        dialog.onCloseClick();
    }
}
