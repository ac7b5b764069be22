/*
 * Plays levels from a saved game through GameRun and checks the round dialog, how finds score on
 * the game screen, hits and misses, warnings and penalties, hints, and the bots' moves.
 * startOnTheMap writes storage and launches to the map. playLevel taps play and waits until the
 * first picture pair is laid out with a non-zero scale. tap turns a point in the pictures' base
 * space into view pixels and sends one ACTION_DOWN event. The remaining helpers find the player's
 * and the bots' results and views through the activity's board adapter, and every test ends with
 * GameRun.stop in the teardown.
 */
package com.jalsario.findthedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalsario.findthedifferences.activity.GameActivity;
import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.DtoRound;
import com.jalsario.findthedifferences.dialog.DialogRound;
import com.jalsario.findthedifferences.dialog.GamePenaltyDialog;
import com.jalsario.findthedifferences.model.Bot;
import com.jalsario.findthedifferences.model.Round;
import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.findthedifferences.view.UserBoard;
import com.jalsario.findthedifferences.view.comparisonview.ComparisonImageView;
import com.jalsario.findthedifferences.view.comparisonview.ComparisonView;
import com.jalsario.janes.journey.differences.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialog.animation.WarningDialog;
import app.util.GameHelper;
import app.util.ResultUtils;

/**
 * Playing a level from the map: the round dialog, and a round on the game screen against the bots;
 * then the rules a round rests on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port")
public class LevelPlayTest {

    /**
     * Created by startOnTheMap, which every test calls directly or through playLevel. The teardown
     * can therefore always end the activities.
     */
    private GameRun game;

    @After
    public void stop() {
        game.stop();
    }

    @Test
    public void playOpensTheRoundDialogWithThePlayersAndStartsTheRound() throws Exception {
        MapActivityV2 map = startOnTheMap(0);
        map.playBtn.performClick();
        // Waits until the dialog exists and its first avatar has a user bound.
        runUntil(() -> map.roundDialog != null && map.roundDialog.playerAvatarViews.get(0).user != null, 10000);
        DialogRound dialog = map.roundDialog;
        assertTrue(dialog.isShowing());
        assertEquals("2", dialog.usersCount.getText().toString());
        assertEquals("2", dialog.imagesCount.getText().toString());
        assertEquals("4", dialog.diffCount.getText().toString());
        // Avatar 0 holds the player and avatar 1 the single bot; the third avatar is hidden.
        assertTrue(ResultUtils.isCurrentUser(dialog.playerAvatarViews.get(0).user));
        assertEquals("bot-1-1", dialog.playerAvatarViews.get(1).user.getId());
        assertEquals(View.GONE, dialog.playerAvatarViews.get(2).getVisibility());
        // The bot's avatar comes from the server and slides in.
        runUntil(() -> dialog.playerAvatarViews.get(1).avatarImage.getDrawable() != null
                && dialog.playerAvatarViews.get(1).getTranslationX() == 0, 4000);
        game.run(300);
        game.screenshot("round-dialog");
        GameActivity activity = game.runUntil(GameActivity.class, 10000);
        assertFalse(dialog.isShowing());
        Intent intent = activity.getIntent();
        assertEquals(3915, shadowOf(map).getNextStartedActivityForResult().requestCode);
        // The game's intent carries level 1 and a round of 2 pictures and 2 users, and the board
        // adapter shows one board for each user.
        assertEquals(1, intent.getIntExtra("level_number", 0));
        Round round = intent.getParcelableExtra("round");
        assertEquals(2, round.getStages().size());
        assertEquals(2, round.getOpponents().size());
        assertEquals(2, activity.boardAdapter.getItemCount());
    }

    @Test
    public void playIsGivenBackWhenTheServerRefusesOrTheMapIsLeftMeanwhile() throws Exception {
        MapActivityV2 map = startOnTheMap(0);
        // An error status (the game registered first): the loading screen goes and play can be
        // tapped again.
        assertTrue(App.instance.getApiService().fetchBots(new DtoRound(1)).execute().isSuccessful());
        // The round request goes to a path the server does not serve, so it fails with an error
        // status. onTokenChanged is called so the app picks up the changed property.
        System.setProperty("server.url", game.server.url() + "missing/");
        App.instance.onTokenChanged();
        map.playBtn.performClick();
        // Play counts as given back once the loading overlay is gone.
        runUntil(() -> map.loadingRoot.getVisibility() == View.GONE, 5000);
        System.setProperty("server.url", game.server.url());
        App.instance.onTokenChanged();
        // The answer comes while the map is in the background: no round opens, play is given back.
        map.playBtn.performClick();
        // The map is paused before the answer arrives and resumed after it.
        game.pause();
        runUntil(() -> map.loadingRoot.getVisibility() == View.GONE, 5000);
        game.resume();
        assertNull(map.roundDialog);
        map.playBtn.performClick();
        runUntil(() -> map.roundDialog != null, 5000);
    }

    @Test
    public void aRoundIsPlayedOnThePicturePairsAgainstTheBot() throws Exception {
        GameActivity activity = playLevel(0);
        ComparisonView pair = currentPicture(activity);
        List<Area> areas = new ArrayList<>(pair.view1.areas);
        tap(pair.view1, areas.get(0));
        // One find marks the area on both pictures of the pair and scores 2.
        assertTrue(pair.view1.foundAreas.contains(areas.get(0)));
        assertTrue(pair.view2.foundAreas.contains(areas.get(0)));
        assertEquals(2, player(activity).getTotalScore());
        for (int i = 1; i < areas.size(); i++) {
            // Even indices are tapped on view1 and odd ones on view2, so finds on either picture
            // count.
            tap(i % 2 == 0 ? pair.view1 : pair.view2, areas.get(i));
        }
        // Four areas at 2 points each plus 5 for completing the picture: 4 × 2 + 5 = 13.
        assertEquals(4 * 2 + 5, player(activity).getTotalScore());
        assertEquals(View.VISIBLE, activity.pictureCompletedView.getVisibility());
        // The first picture is of the "sea" category: two of its areas held collection items.
        assertEquals(2, GameHelper.getCollectedCount(1) + GameHelper.getCollectedCount(2));
        game.run(2000);
        // Two seconds later the second picture is current and the completion banner is hidden
        // again.
        assertEquals(1, activity.pictureIndex);
        assertEquals(View.INVISIBLE, activity.pictureCompletedView.getVisibility());
        runUntil(() -> bot(activity, 0).getFoundDifferences() > 0, 10000);
        game.run(500);
        assertEquals(String.valueOf(bot(activity, 0).getTotalScore()), board(activity, bot(activity, 0).getUser()).scoresTextView.getText().toString());
        game.screenshot("game");
    }

    @Test
    public void aPicturesCollectionItemsLieInAsManyOfItsAreas() throws Exception {
        GameActivity activity = playLevel(1);
        // Level 2's first picture, of the "sea" category, has 5 areas: 2 of them (40 %) hold items.
        int items = 0;
        for (Area area : currentPicture(activity).view1.areas) {
            // An area whose collection id is 0 or more holds an item; a negative id holds none.
            items += area.getGameCollectionId() >= 0 ? 1 : 0;
        }
        assertEquals(2, items);
    }

    @Test
    public void aTapHitsAnAreaOnlyWithinItAtTheViewsScale() throws Exception {
        GameActivity activity = playLevel(0);
        ComparisonImageView view = currentPicture(activity).view2;
        Area area = view.areas.get(0);
        // The area is the base square 128..512: a tap just outside it misses, one just inside hits.
        tap(view, 120, 300);
        assertTrue(view.foundAreas.isEmpty());
        assertEquals(View.VISIBLE, view.wrongAreaIcon.getVisibility());
        assertEquals(1, activity.wrongAreaTracker.count);
        // x = 136 lies inside the square, and the hit resets the wrong-tap count to 0.
        tap(view, 136, 300);
        assertTrue(view.foundAreas.contains(area));
        assertEquals(0, activity.wrongAreaTracker.count);
    }

    @Test
    public void theShownPointsAreScoredForAFirstFindALaterFindAndCompletedPictures() throws Exception {
        GameActivity activity = playLevel(0);
        // Waits for the bot's first find and moves that area to the front. The player's first tap
        // is then a later find worth 1, and the rest are first finds worth 2, the last adding the
        // picture's 5.
        runUntil(() -> bot(activity, 0).getFoundDifferences() == 1, 10000);
        Area foundByBot = activity.boardAdapter.sortedBoards.get(1 - activity.boardAdapter.findCurrentUserPosition()).getLastSelectedArea();
        List<Area> areas = new ArrayList<>(currentPicture(activity).view1.areas);
        areas.remove(foundByBot);
        areas.add(0, foundByBot);
        assertEquals(List.of(1, 2, 2, 2 + 5), findAll(activity, areas));
        game.run(2000);
        // The last picture: its last find also brings the round's 35.
        assertEquals(List.of(2, 2, 2, 2 + 5 + 35), findAll(activity, currentPicture(activity).view1.areas));
    }

    @Test
    public void wrongTapsWarnTwiceThenThePenaltyIsPaidOrTheGameLeft() throws Exception {
        GameActivity activity = playLevel(1);
        ComparisonImageView view = currentPicture(activity).view1;
        // Two misses, then one more after the 20 second window: no warning yet.
        miss(view, 2);
        game.run(20500);
        miss(view, 1);
        assertNull(dialogShown(activity));
        // Two more misses make three within the window, and the warning's counter shows 2.
        miss(view, 2);
        assertEquals("2", attemptsShown(activity));
        // A warning goes by itself after 6 seconds.
        game.run(6500);
        assertNull(dialogShown(activity));
        assertTrue(activity.useHintImage.isClickable());
        miss(view, 3);
        assertEquals("1", attemptsShown(activity));
        game.run(6500);
        // The third batch of misses opens the penalty dialog, and paying it costs 10 coins.
        miss(view, 3);
        ((GamePenaltyDialog) dialogShown(activity)).payGameButton.performClick();
        game.run(500);
        assertEquals(90, GameHelper.getCoins());
        assertNull(dialogShown(activity));
        // Paid, the warnings start again. Without 10 coins paying opens the shop; leaving ends the
        // game with a penalty time.
        GameHelper.addCoins(-85, false);
        for (int warning = 0; warning < 2; warning++) {
            miss(view, 3);
            assertTrue(dialogShown(activity) instanceof WarningDialog);
            game.run(6500);
        }
        miss(view, 3);
        GamePenaltyDialog penalty = (GamePenaltyDialog) dialogShown(activity);
        penalty.payGameButton.performClick();
        game.run(100);
        assertTrue(activity.shopDialog.isShowing());
        assertEquals(5, GameHelper.getCoins());
        activity.shopDialog.dismiss();
        // Leaving finishes the game activity and stores a penalty end time in the future.
        penalty.leaveGameButton.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(App.instance.storage.getLong("leave_game_penalty_time", 0) > System.currentTimeMillis());
    }

    @Test
    public void aHintCostsTenCoinsAndShowsAnAreaOnBothPictures() throws Exception {
        GameActivity activity = playLevel(1);
        ComparisonView pair = currentPicture(activity);
        // The hint costs 10 coins and highlights the first area on both pictures.
        activity.useHintImage.performClick();
        assertEquals(90, GameHelper.getCoins());
        assertEquals(pair.view1.areas.get(0), pair.view1.highlightedArea);
        assertEquals(pair.view1.areas.get(0), pair.view2.highlightedArea);
        // A second tap while the area shows takes nothing; finding the area ends the hint.
        activity.useHintImage.performClick();
        assertEquals(90, GameHelper.getCoins());
        // A find on view2 also clears view1's highlight.
        tap(pair.view2, pair.view1.areas.get(0));
        assertNull(pair.view1.highlightedArea);
        // Without 10 coins the hint opens the shop.
        GameHelper.addCoins(-85, false);
        activity.useHintImage.performClick();
        assertEquals(5, GameHelper.getCoins());
        assertTrue(activity.shopDialog.isShowing());
    }

    @Test
    public void levelOneShowsFreeHintsWhileNothingIsFound() throws Exception {
        GameActivity activity = playLevel(0);
        ComparisonView pair = currentPicture(activity);
        runUntil(() -> pair.view1.highlightedArea != null, 10000);
        assertEquals(pair.view1.areas.get(0), pair.view2.highlightedArea);
        // The level-1 hint appears on its own and takes no coins.
        assertEquals(100, GameHelper.getCoins());
    }

    @Test
    public void eachBotsMoveLandsOnItsOwnBoard() throws Exception {
        GameActivity activity = playLevel(2);
        // Waits until each of the three bots has more than one find.
        runUntil(() -> bot(activity, 0).getFoundDifferences() > 1 && bot(activity, 1).getFoundDifferences() > 1
                && bot(activity, 2).getFoundDifferences() > 1, 30000);
        game.run(500);
        for (Bot bot : bots(activity)) {
            // Each bot's own count must match the result at its board position, and that board's
            // text must show its total.
            UserGameResult result = activity.boardAdapter.getResults().get(indexOf(activity, bot));
            assertEquals(bot.getDiffFound(), result.getFoundDifferences());
            assertEquals(String.valueOf(result.getTotalScore()), board(activity, bot).scoresTextView.getText().toString());
        }
    }

    @Test
    public void aFindByThePlayerHurriesTheBotsFromTheirLastMove() throws Exception {
        GameActivity activity = playLevel(0);
        Bot bot = bots(activity).get(0);
        // The bot's first find is due 4.8 to 7.2 s after its start; a player one find ahead cuts
        // the delay to an eighth, counted from that start, so 4 s in the bot finds at once.
        runUntil(() -> SystemClock.uptimeMillis() - bot.getLastMoveMillis() >= 4000, 5000);
        assertEquals(0, bot.getDiffFound());
        ComparisonView pair = currentPicture(activity);
        tap(pair.view1, pair.view1.areas.get(0));
        game.run(50);
        assertEquals(1, bot.getDiffFound());
    }

    /** A saved game: the intro seen, the story's first steps done, the given levels finished. */
    private MapActivityV2 startOnTheMap(int finishedLevels) throws Exception {
        // A new GameRun for each test, so every test starts with a fresh server.
        game = new GameRun();
        SharedPreferences.Editor saved = App.instance.storage.edit()
                .putBoolean("intro_video_shown", true)
                .putInt("last_finished_level_v2", finishedLevels);
        // One editor marks tasks 0 to 2 done and is applied once, before launch.
        for (int task = 0; task < 3; task++) {
            saved.putBoolean("is_task_completed_" + task, true);
        }
        saved.apply();
        game.launch();
        MapActivityV2 map = game.runUntil(MapActivityV2.class, 30000);
        game.run(500);
        return map;
    }

    /** Plays the next level from the map, until the game shows its first picture pair. */
    private GameActivity playLevel(int finishedLevels) throws Exception {
        startOnTheMap(finishedLevels).playBtn.performClick();
        GameActivity activity = game.runUntil(GameActivity.class, 20000);
        // tap multiplies by scale, so with a zero scale every tap would land at the origin. The
        // wait covers the layout passes that set each view's scale.
        runUntil(() -> currentPicture(activity) != null && currentPicture(activity).view1.scale > 0
                && currentPicture(activity).view2.scale > 0, 10000);
        return activity;
    }

    private void runUntil(BooleanSupplier condition, long millis) {
        // Runs in 50 ms steps and fails the test if the condition still does not hold after the
        // time.
        for (long time = 0; time < millis && !condition.getAsBoolean(); time += 50) {
            game.run(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ComparisonView currentPicture(GameActivity activity) {
        // findViewByPosition returns null while that position is not laid out, which playLevel
        // waits through.
        return (ComparisonView) activity.stagesRecyclerView.getLayoutManager().findViewByPosition(activity.pictureIndex);
    }

    /** Taps the view at a point of the 2048 base space, at the view's scale, as a finger would. */
    private static void tap(ComparisonImageView view, float x, float y) {
        // Only an ACTION_DOWN is sent, and the finds in these tests register on it.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * view.scale, y * view.scale, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    private static void tap(ComparisonImageView view, Area area) {
        // The midpoint of points 0 and 2, in base space; tap then applies the scale.
        tap(view, (area.getPoints().get(0).x + area.getPoints().get(2).x) / 2, (area.getPoints().get(0).y + area.getPoints().get(2).y) / 2);
    }

    /** Taps the areas in turn: the points each find shows, which must be those scored. */
    private static List<Integer> findAll(GameActivity activity, List<Area> areas) {
        ComparisonImageView view = currentPicture(activity).view1;
        List<Integer> shown = new ArrayList<>();
        for (Area area : new ArrayList<>(areas)) {
            // Each find's shown points, read from the newest label, must equal the rise in the
            // player's total.
            int before = player(activity).getTotalScore();
            tap(view, area);
            shown.add(earnedPointsShown(activity));
            assertEquals(earnedPointsShown(activity), player(activity).getTotalScore() - before);
        }
        return shown;
    }

    /** Taps off the areas, then lets a dialog the taps call for come up. */
    private void miss(ComparisonImageView view, int times) {
        for (int i = 0; i < times; i++) {
            // The point (40, 40) in base space lies outside the areas these tests tap, such as the
            // 128..512 square.
            tap(view, 40, 40);
        }
        // One 100 ms run after the whole batch, so a dialog the misses trigger can appear.
        game.run(100);
    }

    /** The dialog shown in the game's dialog container, or null. */
    private static Fragment dialogShown(GameActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentById(R.id.gameActivityDialogsContainer);
        // Only an added fragment counts, so one found by id but no longer added reads as none.
        return dialog != null && dialog.isAdded() ? dialog : null;
    }

    private static String attemptsShown(GameActivity activity) {
        // Reads the warning dialog's counter, so a dialog must be showing.
        return ((TextView) dialogShown(activity).getView().findViewById(R.id.warningDialogCounterText)).getText().toString();
    }

    private static int earnedPointsShown(GameActivity activity) {
        // The last child of the points container is the label for the most recent find.
        TextView label = (TextView) activity.earnedPointsRoot.getChildAt(activity.earnedPointsRoot.getChildCount() - 1);
        return Integer.parseInt(label.getText().toString());
    }

    private static UserGameResult player(GameActivity activity) {
        // The player's board is found by position in sortedBoards, and its result is returned.
        return activity.boardAdapter.sortedBoards.get(activity.boardAdapter.findCurrentUserPosition()).getGameResult();
    }

    private static List<Bot> bots(GameActivity activity) {
        // The round's opponents in order, keeping only bots, so the player is excluded.
        List<Bot> bots = new ArrayList<>();
        for (User user : activity.round.getOpponents()) {
            if (user instanceof Bot) {
                bots.add((Bot) user);
            }
        }
        return bots;
    }

    /** The result of the round's n-th bot. */
    private static UserGameResult bot(GameActivity activity, int n) {
        // Takes the bot's position in sortedBoards and reads getResults at that same index.
        return activity.boardAdapter.getResults().get(indexOf(activity, bots(activity).get(n)));
    }

    private static int indexOf(GameActivity activity, User user) {
        // Matches boards by user id. It returns −1 when there is no match, and get(−1) then
        // throws.
        for (int i = 0; i < activity.boardAdapter.getItemCount(); i++) {
            if (activity.boardAdapter.sortedBoards.get(i).getGameResult().getUser().getId().equals(user.getId())) {
                return i;
            }
        }
        return -1;
    }

    /** The board view that shows the user. */
    private static UserBoard board(GameActivity activity, User user) {
        // Scans only the board views currently attached to the recycler, matched by their tag, and
        // fails if the user's board is not among them.
        for (int i = 0; i < activity.userBoardsRecyclerView.getChildCount(); i++) {
            View child = activity.userBoardsRecyclerView.getChildAt(i);
            if (user.equals(child.getTag())) {
                return (UserBoard) child;
            }
        }
        throw new AssertionError("no board for " + user);
    }
}
