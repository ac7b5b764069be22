/*
 * Handles the picture list fetched for a new round of the round dialog. It caps how many
 * collection items each picture may show, then appends a round built from these pictures and the
 * level's opponents. It binds opponents to avatar views and slides in those still in the game,
 * each with a PlayerAvatarAnimListener that starts the timer after the last slide. An
 * unsuccessful, empty or failed response closes the dialog instead.
 */
package app.dialog.animation;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.dialog.DialogRound;
import com.jalsario.findthedifferences.model.GameCollection;
import com.jalsario.findthedifferences.model.GameCollectionItem;
import com.jalsario.findthedifferences.model.Round;
import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.view.PlayerAvatarView;

import app.util.GameData;
import app.util.GameHelper;
import app.util.ResultUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RoundAvatarsCallback implements Callback<List<PictureResult>> {

    public final DialogRound dialog;

    public RoundAvatarsCallback(DialogRound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<PictureResult>> call, Response<List<PictureResult>> response) {
        // A dialog with no context gets no updates, and the response is dropped.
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
                // At most 40% of a picture's differences, rounded up, may carry collection items:
                // 7 differences give ceil(2.8) = 3.
                int maxItemsToShow = (int) Math.ceil(pictureResult.getDiffCount() * 0.4F);
                int totalCollectionItemsLeft = 0;
                // Items count only when the collection exists and is active; otherwise the total
                // stays 0.
                if (gameCollection != null && GameData.isCollectionActive(gameCollection)) {
                    for (GameCollectionItem item : gameCollection.getItems()) {
                        // Each item adds its total minus the amount already collected, so an item
                        // with 5 in total and 2 collected adds 3.
                        totalCollectionItemsLeft += item.getTotalItems() - GameHelper.getCollectedCount(item.getId());
                    }
                }
                // The smaller value wins. With a cap of 3: 10 items left gives 3, 2 left gives 2
                // and none left gives 0.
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

            // View updates run only when the current round index points inside the rounds list,
            // which now includes the new round.
            if (dialog.currentRound[0] < dialog.level.getRounds().size()) {
                dialog.updateRoundMarkers(dialog.lastUserIndex);

                dialog.updateRoundInfo();

                List<User> remainingOpponents = dialog.level.getOpponents();

                List<PlayerAvatarView> activeAvatarViews = new ArrayList<>();
                // Opponents are taken in order from a copy, so the level's own list stays intact
                // while the views claim users one by one.
                ArrayList<User> usersList = new ArrayList<>(remainingOpponents);

                for (int i = 0; i < dialog.playerAvatarViews.size(); i++) {
                    PlayerAvatarView playerAvatarView = dialog.playerAvatarViews.get(i);

                    // Avatar views beyond the number of opponents are hidden with GONE. Every
                    // opponent is bound, whether or not they have lost.
                    if (usersList.size() > 0) {
                        final User user = usersList.remove(0);
                        playerAvatarView.bindPlayer(user, ResultUtils.isCurrentUser(user), null);
                        // Only opponents whose isLoose is false get the slide-in animation.
                        if (!user.isLoose()) {
                            activeAvatarViews.add(dialog.playerAvatarViews.get(i));
                        }
                    } else {
                        playerAvatarView.setVisibility(View.GONE);
                    }
                }

                // Each spacer follows the avatar at the same index, and a GONE avatar hides its
                // spacer. Because indices 1 to 3 are read, the dialog needs at least four avatar
                // views.
                if (dialog.playerAvatarViews.get(3).getVisibility() == View.GONE) {
                    dialog.space3.setVisibility(View.GONE);
                } else {
                    dialog.space3.setVisibility(View.VISIBLE);
                }

                if (dialog.playerAvatarViews.get(2).getVisibility() == View.GONE) {
                    dialog.space2.setVisibility(View.GONE);
                } else {
                    dialog.space2.setVisibility(View.VISIBLE);
                }

                if (dialog.playerAvatarViews.get(1).getVisibility() == View.GONE) {
                    dialog.space1.setVisibility(View.GONE);
                } else {
                    dialog.space1.setVisibility(View.VISIBLE);
                }

                DisplayMetrics displayMetrics = App.getInstance().getResources().getDisplayMetrics();

                long delay = 0;
                Random random = new Random(System.currentTimeMillis());
                for (PlayerAvatarView view : activeAvatarViews) {
                    // Each active avatar starts three quarters of the screen width to the right
                    // (810 pixels on a 1080-pixel screen) and slides back to 0 in 500 ms.
                    view.setTranslationX(displayMetrics.widthPixels * 0.75F);
                    ObjectAnimator positionAnim = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), 0);
                    positionAnim.setInterpolator(new AccelerateInterpolator());
                    positionAnim.setDuration(500L);
                    positionAnim.setStartDelay(delay);
                    positionAnim.addListener(new PlayerAvatarAnimListener(dialog, activeAvatarViews, view));
                    positionAnim.start();

                    // Each avatar's start delay grows by a random 500 to 1499 ms. Three avatars
                    // might start at 0, 700 and 1900 ms, and they always start in list order.
                    delay += random.nextInt(1000) + 500;
                }
            }
        } else {
            // An unsuccessful response or a missing body closes the dialog, the same as an empty
            // list.
            dialog.onCloseClick();
        }
    }

    @Override
    public void onFailure(Call<List<PictureResult>> call, Throwable t) {
        // Without the round's pictures the round cannot start: the dialog closes, as with none.
        dialog.onCloseClick();
    }
}
