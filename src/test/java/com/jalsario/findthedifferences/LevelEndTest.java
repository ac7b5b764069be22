/*
 * Plays whole levels through GameRun, which launches the app against a local game server and runs
 * its main looper in 50 ms steps, then checks what the map, the end dialogs and the stored
 * progress show once a level ends. Most tests reach the map through start, which writes the saved
 * game before launch. findAll taps every area until the game screen closes, and waitForDialog or
 * runWhile wait for the outcome. The penalty-and-shop test and the win-scoring test build their
 * GameRun before any launch, and launched tells the teardown whether there are activities to end
 * or only the server to stop.
 */
package com.jalsario.findthedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.PointF;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;

import com.jalsario.findthedifferences.activity.GameActivity;
import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.api.ApiService;
import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.DtoRound;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.dialog.DialogLoose;
import com.jalsario.findthedifferences.dialog.DialogWin;
import com.jalsario.findthedifferences.model.Level;
import com.jalsario.findthedifferences.model.Round;
import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.findthedifferences.view.PlayerAvatarView;
import com.jalsario.findthedifferences.view.comparisonview.ComparisonImageView;
import com.jalsario.janes.journey.differences.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.GameHelper;
import app.util.ResultUtils;
import gameserver.GameServer;
import map.adapters.StageAdapter;

/** The end of a level: the round results on the map, elimination, the win, the loss, leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class LevelEndTest {

    /**
     * Every test sets this before the teardown runs: either start creates it, or the test calls
     * newGame itself so it can write storage first.
     */
    private GameRun game;
    /**
     * Set only after start has launched the app. A test that never launched has an empty activity
     * stack, so GameRun.stop would fail on its first pop; the teardown stops only the server
     * instead.
     */
    private boolean launched;

    @After
    public void stop() {
        if (launched) {
            game.stop();
        } else {
            game.server.stop();
        }
    }

    @Test
    public void aLevelOfOneBotIsWonForStarsCoinsAndTheNextLevel() throws Exception {
        MapActivityV2 map = start(0);
        map.playBtn.performClick();
        GameActivity activity = game.runUntil(GameActivity.class, 30000);
        // The round lists two users, matching a level against one bot.
        assertEquals(2, activity.round.getOpponents().size());
        findAll(activity);
        game.runUntil(MapActivityV2.class, 10000);
        Dialog win = waitForDialog(DialogWin.class, 20000);
        // Gives the win dialog a second of frames before the screenshot is written.
        game.run(1000);
        game.screenshot("level-won");
        // All differences found first: 3 stars, one coin per 10 points, level 1 finished.
        int score = Integer.parseInt(((DialogWin) win).playerScoreText.getText().toString());
        // Stars begin at 1 in this saved game, as the loss test also shows. Coins use integer
        // division: a score of 137 would give 100 + 13 = 113.
        assertEquals(1 + 3, GameHelper.getStars());
        assertEquals(100 + score / 10, GameHelper.getCoins());
        assertEquals(1, App.instance.storage.getInt("last_finished_level_v2", 0));
        assertEquals(3, App.instance.storage.getInt("finished_level_stars_1", 0));
        win.findViewById(R.id.playBtn).performClick();
        game.run(100);
        // The map's play button now shows level 2, and the stars shown read 1 + 3 = 4.
        assertEquals("2", map.playBtn.getText().toString());
        assertEquals("4", map.menuStarsText.getText().toString());
        assertEquals(2, game.runUntil(GameActivity.class, 30000).levelNumber);
    }

    @Test
    public void theEliminatedPlayerLosesTheLevelAndPlaysItAgain() throws Exception {
        MapActivityV2 map = start(0);
        map.playBtn.performClick();
        GameActivity activity = game.runUntil(GameActivity.class, 30000);
        // The player finds nothing; the bot finds every difference in its own time.
        while (game.current() == activity) {
            // Each pass moves the main looper 10 s ahead, so the bot's timed finds arrive without
            // crawling in 50 ms steps. The loop ends when the game screen gives way to the map.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            game.run(100);
        }
        Dialog loose = waitForDialog(DialogLoose.class, 20000);
        game.run(1000);
        game.screenshot("level-lost");
        // A loss is counted in the stats, leaves the current level at 0 and adds no star to the
        // starting 1.
        assertEquals(1, App.instance.storage.getInt("stats_loose_count", 0));
        assertEquals(0, GameHelper.getCurrentLevel());
        assertEquals(1, GameHelper.getStars());
        loose.findViewById(R.id.playBtn).performClick();
        // Playing again from the loss dialog opens level 1 again, not the next level.
        assertEquals(1, game.runUntil(GameActivity.class, 30000).levelNumber);
    }

    @Test
    public void leavingStartsThePenaltyWhichCoinsEnd() throws Exception {
        MapActivityV2 map = start(0);
        map.playBtn.performClick();
        GameActivity activity = game.runUntil(GameActivity.class, 30000);
        // The round runs for two seconds before the player leaves through settings, exit and the
        // leave dialog's confirm button.
        game.run(2000);
        activity.settingsBtn.performClick();
        game.run(500);
        activity.exitBtn.performClick();
        game.run(500);
        activity.leaveGameDialog.leaveGameButton.performClick();
        game.runUntil(MapActivityV2.class, 5000);
        long penaltyEnd = App.instance.storage.getLong("leave_game_penalty_time", 0);
        // The penalty ends 12 minutes after leaving, checked within a 5 s tolerance.
        assertEquals(System.currentTimeMillis() + 12 * 60 * 1000, penaltyEnd, 5000);
        map.playBtn.performClick();
        game.run(1000);
        assertTrue(map.penaltyDialog.isShowing());
        // Twelve minutes less the second just run reads 11:59, so only the prefix 11:5 is checked.
        assertTrue(map.penaltyDialog.penaltyTimer.getText().toString().startsWith("11:5"));
        game.screenshot("penalty");
        map.penaltyDialog.findViewById(R.id.penaltyPayBtn).performClick();
        game.run(100);
        // Paying ends the penalty at a cost of 10 coins: 100 − 10 = 90.
        assertEquals(90, GameHelper.getCoins());
        assertFalse(map.isPenaltyActive());
        map.playBtn.performClick();
        game.runUntil(GameActivity.class, 30000);
    }

    @Test
    public void eachRoundEliminatesTheLowestScoreUntilOnePlayerIsLeft() throws Exception {
        // With two levels finished, level 3 starts with four players. Its three rounds drop to 4,
        // 3 and 2 players, and the one left after the third round wins.
        MapActivityV2 map = start(2);
        map.playBtn.performClick();
        List<String> before = null;
        Map<String, Integer> scores = null;
        for (int round = 0; round < 3; round++) {
            GameActivity activity = game.runUntil(GameActivity.class, 30000);
            List<String> players = new ArrayList<>();
            for (User user : activity.round.getOpponents()) {
                players.add(user.getId());
            }
            assertEquals(4 - round, players.size());
            assertTrue(activity.boardAdapter.findCurrentUserPosition() >= 0);
            if (before != null) {
                // The one out had the lowest total (any of them, on a tie); the others go on in
                // the level's order.
                List<String> out = new ArrayList<>(before);
                out.removeAll(players);
                assertEquals(1, out.size());
                // The eliminated id's total from the previous round must equal the smallest total
                // sent.
                assertEquals(Collections.min(scores.values()), scores.get(out.get(0)));
                before.removeAll(out);
                assertEquals(before, players);
            }
            findAll(activity);
            game.runUntil(MapActivityV2.class, 10000);
            scores = new HashMap<>();
            // The game activity is already finished, so its result, the list of totals sent back
            // to the map, is read from its shadow.
            List<UserGameResult> sent = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("game_results");
            for (UserGameResult result : sent) {
                scores.put(result.getUser().getId(), result.getTotalScore());
            }
            // The players' avatars show their scores as they are bound.
            for (PlayerAvatarView avatar : map.roundDialog.playerAvatarViews) {
                if (avatar.gameResult != null) {
                    assertEquals(String.valueOf(scores.get(avatar.user.getId())), avatar.scoreText.getText().toString());
                }
            }
            // The results show the level's 3 rounds whichever round it is.
            int markers = 0;
            for (int i = 0; i < map.roundDialog.roundsRoot.getChildCount(); i++) {
                markers += map.roundDialog.roundsRoot.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals(3, markers);
            // By the time the results show, the round dialog's currentUser is not the player.
            assertFalse(ResultUtils.isCurrentUser(map.roundDialog.currentUser));
            before = players;
        }
        Dialog win = waitForDialog(DialogWin.class, 20000);
        assertTrue(win.isShowing());
    }

    @Test
    public void aRoundWhosePicturesCannotBeFetchedClosesItsDialog() throws Exception {
        MapActivityV2 map = start(1);
        // The server cannot be reached for the first round's pictures, nor later for the second
        // round's; the players and the first round on the second try are fetched. A first request
        // registers the game with the server, so that the service set here stays.
        assertTrue(App.instance.getApiService().fetchBots(new DtoRound(2)).execute().isSuccessful());
        ApiService service = App.instance.getApiService();
        // Starting a server and stopping it at once leaves a URL that nothing listens on.
        // initApiService builds the unreachable service from it, and the property is then put back
        // so later services reach the live server.
        GameServer closed = GameServer.start();
        closed.stop();
        System.setProperty("server.url", closed.url());
        App.instance.initApiService();
        ApiService unreachable = App.instance.apiService;
        System.setProperty("server.url", game.server.url());
        // A one-element array so the handler lambda can count the fetchRound calls.
        int[] fetches = {0};
        // Every call goes to the working service except fetchRound calls whose count before the
        // increment is not 1. Call 0 and call 2 hit the unreachable service, and call 1 reaches
        // the live one.
        App.instance.apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> method.invoke(method.getName().equals("fetchRound") && fetches[0]++ != 1 ? unreachable : service, args));
        map.playBtn.performClick();
        // Waits until the first fetch has happened and its failure has closed the round dialog.
        runWhile(() -> fetches[0] == 0 || map.roundDialog != null, 10000);
        assertNull(map.roundDialog);
        assertEquals(1, fetches[0]);
        game.run(2000);
        // The second tap makes fetch number 1, which succeeds, so the round is played.
        map.playBtn.performClick();
        findAll(game.runUntil(GameActivity.class, 30000));
        game.runUntil(MapActivityV2.class, 10000);
        // After the round the map fetches the second round's pictures as call 2. That fetch fails,
        // its dialog closes, and the app stays on the map.
        runWhile(() -> map.roundDialog != null, 20000);
        assertNull(map.roundDialog);
        assertEquals(3, fetches[0]);
        assertTrue(game.current() instanceof MapActivityV2);
    }

    @Test
    public void thePenaltyWithTooFewCoinsOpensTheShopAndStays() throws Exception {
        // The GameRun is created before start so the coins and the penalty below are in storage
        // before launch. start then reuses this instance.
        game = newGame();
        // Five coins is fewer than the 10 that paying the penalty costs elsewhere in these tests,
        // and the penalty is set to end 12 minutes from now.
        App.instance.storage.edit().putInt("coins", 5)
                .putLong("leave_game_penalty_time", System.currentTimeMillis() + 12 * 60 * 1000).apply();
        MapActivityV2 map = start(0);
        map.playBtn.performClick();
        game.run(500);
        map.penaltyDialog.findViewById(R.id.penaltyPayBtn).performClick();
        game.run(500);
        assertTrue(map.shopDialog.isShowing());
        assertEquals(5, GameHelper.getCoins());
        // The shop opens, no coins are taken and the penalty stays active.
        assertTrue(map.isPenaltyActive());
        map.shopDialog.dismiss();
        map.playBtn.performClick();
        game.run(500);
        assertTrue(map.penaltyDialog.isShowing());
        // After the shop is dismissed, play shows the penalty again and opens no round.
        assertNull(map.roundDialog);
    }

    @Test
    public void aWinPaysItsStarsAndPaysCoinsOnlyForABetterResult() {
        // The app is never launched here, so launched stays false and the teardown stops only the
        // server.
        game = newGame();
        // A level of one round of two pictures of 5 differences is worth 2 * (2 * 5 + 5) + 35 = 65.
        win(1, 39);
        // 39 of the 65 points earns 1 star and pays 39 / 10 = 3 coins.
        assertEquals(1, App.instance.storage.getInt("finished_level_stars_1", 0));
        assertEquals(1 + 1, GameHelper.getStars());
        assertEquals(100 + 3, GameHelper.getCoins());
        assertEquals(1, GameHelper.getCurrentLevel());
        win(2, 40);
        // 40 points on level 2 earns 2 stars and 4 coins, and the current level becomes 2.
        assertEquals(2, App.instance.storage.getInt("finished_level_stars_2", 0));
        assertEquals(2 + 2, GameHelper.getStars());
        assertEquals(103 + 4, GameHelper.getCoins());
        assertEquals(2, GameHelper.getCurrentLevel());
        // A replay of level 1: more stars pay coins again, the same stars pay none; the level
        // played next stays level 3.
        win(1, 53);
        assertEquals(3, App.instance.storage.getInt("finished_level_stars_1", 0));
        // 53 points is 3 stars, more than level 1's earlier 1, so it pays 53 / 10 = 5 coins.
        assertEquals(107 + 5, GameHelper.getCoins());
        win(1, 65);
        // 65 points matches the 3 stars already held, so the coins stay at 112.
        assertEquals(112, GameHelper.getCoins());
        // Stars are added on every win, replays included: 4 + 3 + 3 = 10.
        assertEquals(4 + 3 + 3, GameHelper.getStars());
        assertEquals(2, GameHelper.getCurrentLevel());
        assertEquals(4, App.instance.storage.getInt("stats_win_count", 0));
    }

    /**
     * Builds a level of one round with two pictures and a single result for the player, then
     * constructs DialogWin on them. The assertions above read the stars, coins and level that this
     * construction stores.
     */
    private static void win(int levelNumber, int score) {
        Round round = new Round();
        round.setStages(Arrays.asList(picture(), picture()));
        Level level = new Level(new ArrayList<>(Arrays.asList(round)), new ArrayList<>(), levelNumber);
        UserGameResult result = new UserGameResult(new User("me", "Me", 0, null));
        result.addFoundDifferences(score);
        new DialogWin(App.instance, level, Arrays.asList(result), null);
    }

    private static PictureResult picture() {
        // Writes five strings and then the ints 5 and 0. setDataPosition(0) rewinds the parcel so
        // createFromParcel reads from the first value written.
        Parcel parcel = Parcel.obtain();
        for (int i = 0; i < 5; i++) {
            parcel.writeString("p");
        }
        parcel.writeInt(5);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        return PictureResult.CREATOR.createFromParcel(parcel);
    }

    /** Starts the game with the intro seen and the story's first tasks done, after the given level. */
    private MapActivityV2 start(int finishedLevel) {
        // Reuses a GameRun a test has already created, so storage that test wrote before launch is
        // kept.
        if (game == null) {
            game = newGame();
        }
        // Written before launch so the loading screen finds the intro already seen and the given
        // level finished. Tasks 0 to 3 are marked done as well.
        App.instance.storage.edit().putBoolean("intro_video_shown", true)
                .putInt("last_finished_level_v2", finishedLevel).apply();
        for (int task = 0; task < 4; task++) {
            App.instance.storage.edit().putBoolean("is_task_completed_" + task, true).apply();
        }
        game.launch();
        launched = true;
        MapActivityV2 map = game.runUntil(MapActivityV2.class, 30000);
        // One more second on the map for its opening animations before the test taps anything.
        game.run(1000);
        return map;
    }

    /**
     * Wraps the constructor's checked exception so callers need no throws clause.
     */
    private static GameRun newGame() {
        try {
            return new GameRun();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps every area of each picture in turn, as the player would, until the round ends. */
    private void findAll(GameActivity activity) {
        // Gives the round two seconds to lay out before the first tap.
        game.run(2000);
        while (game.current() == activity) {
            StageAdapter.StageViewHolder holder = (StageAdapter.StageViewHolder)
                    activity.stagesRecyclerView.findViewHolderForAdapterPosition(activity.pictureIndex);
            ComparisonImageView view = holder.comparisonView.view1;
            for (Area area : new ArrayList<>(view.areas)) {
                // Points 0 and 2 are treated as opposite corners. Their midpoint in base space is
                // scaled to view pixels: corners 128 and 512 give 320, which becomes 160 at a
                // scale of 0.5.
                PointF a = area.getPoints().get(0);
                PointF b = area.getPoints().get(2);
                float x = (a.x + b.x) / 2 * view.scale;
                float y = (a.y + b.y) / 2 * view.scale;
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
                // A down and an up event per area, then 200 ms of game time so the find registers
                // before the next tap.
                game.run(200);
            }
            // After a picture's areas are found, two seconds for the next picture or for the round
            // to end.
            game.run(2000);
        }
    }

    /** Runs while the condition holds, at most for the given time. */
    private void runWhile(BooleanSupplier condition, long millis) {
        // Unlike a wait that asserts, this loop ends quietly at the time limit, so callers check
        // the condition afterwards.
        for (long time = 0; time < millis && condition.getAsBoolean(); time += 100) {
            game.run(100);
        }
    }

    private Dialog waitForDialog(Class<? extends Dialog> type, long millis) {
        for (long time = 0; time < millis; time += 100) {
            // Only the most recently shown dialog is checked, every 100 ms of game time. A dialog
            // of the wanted type with a later one over it is not found.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
            game.run(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " but " + ShadowDialog.getLatestDialog());
    }
}
