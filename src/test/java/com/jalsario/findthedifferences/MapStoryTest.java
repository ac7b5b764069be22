package com.jalsario.findthedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.github.jinatonic.confetti.ConfettiView;
import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogTask;
import com.jalsario.findthedifferences.dialog.DialogTaskGift;
import com.jalsario.findthedifferences.model.MapObject;
import com.jalsario.janes.journey.differences.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.GameHelper;
import app.util.UserProfile;
import map.adapters.LevelMapAdapter;

/**
 * The map screen from the launcher: its HUD and pages, and the story chain of talks, the black
 * screen, hint arrows, tasks bought with stars and the task gift.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class MapStoryTest {

    @Test
    public void hudShowsThePlayerAndTheArrowsChangeTheMapPage() throws Exception {
        // 4 finished levels, so the play button offers the next one, 4 + 1 = 5.
        savedGame(13).putInt("coins", 250).putInt("stars", 3).putInt("last_finished_level_v2", 4)
                .putInt("user_points", 30).commit();
        GameRun game = new GameRun();
        game.launch();
        MapActivityV2 map = game.runUntil(MapActivityV2.class, 30000);
        // The HUD and the map pages are read only after this second of run time.
        game.run(1000);
        assertEquals("250", map.coinsText.getText().toString());
        assertEquals("3", map.menuStarsText.getText().toString());
        assertEquals("5", map.playBtn.getText().toString());
        // The task button pulses, as the 3 stars pay for task 13 (2 stars).
        assertNotNull(map.taskBtnAnimator);
        BitmapDrawable avatar = (BitmapDrawable) map.profileImage.getDrawable();
        assertEquals(UserProfile.getAvatarResId(), shadowOf(avatar.getBitmap()).getCreatedFromResId());
        // 30 points lie in user level 2 (20 to 39).
        assertEquals(19, map.profileProgressBar.getMax());
        // Both values count from the level's start: 30 − 20 = 10 of 39 − 20 = 19.
        assertEquals(10, map.profileProgressBar.getProgress());
        // Task 13 (the bridge) is on page 1; a swipe to its left edge shows the back arrow.
        assertPage(map, 1, R.drawable.map_eldorado_day1_01, 17, 201, 202);
        assertEquals(201, map.levelsView.selectedLevel.getId());
        map.recyclerView.smoothScrollBy(-5000, 0);
        game.run(2000);
        assertEquals(View.VISIBLE, map.mapBackBtn.getVisibility());
        map.mapBackBtn.performClick();
        game.run(1500);
        assertPage(map, 0, R.drawable.map_pirates_01, 18, 101, 102, 103);
        assertEquals(View.GONE, map.mapBackBtn.getVisibility());
        map.mapNextBtn.performClick();
        game.run(1500);
        assertPage(map, 1, R.drawable.map_eldorado_day1_01, 17, 201, 202);
        // Page 1 is the last page here, so the next arrow hides on it.
        assertEquals(View.GONE, map.mapNextBtn.getVisibility());
        game.server.stop();
    }

    @Test
    public void theStoryRunsThroughTalksTheNightAndHintsToATaskBoughtWithStars() throws Exception {
        // The intro video counts as seen, so this run skips it.
        App.instance.storage.edit().putBoolean("intro_video_shown", true).commit();
        GameRun game = new GameRun();
        game.launch();
        MapActivityV2 map = game.runUntil(MapActivityV2.class, 30000);
        // Lets the first talk come up before it is read.
        game.run(500);
        // Task 0: Anita asks the name in front of the black screen, and greets with it.
        assertEquals(View.VISIBLE, map.blackContainer.getVisibility());
        assertTrue(talk(game, map, "Jane").contains("Nice to meet you, Jane!"));
        assertEquals("Jane", App.instance.storage.getString("user_name", null));
        // Task 1: the next day fades in and out.
        assertEquals("Next day…", map.blackScreenText.getText().toString());
        // The fade must run both ways before the black screen is gone.
        game.run(4500);
        assertEquals(View.GONE, map.blackContainer.getVisibility());
        // No name is given, as this talk asks for none.
        talk(game, map, null);
        // Task 3: the arrow points at the task button; the button opens task 4 (the ship).
        assertHint(game, map, 3);
        map.taskBtn.performClick();
        game.run(500);
        DialogTask task = map.taskDialog;
        // A new game holds 1 star (see StartTest), just this price, so the stars end at 0.
        assertEquals("1", task.taskPrice.getText().toString());
        task.findViewById(R.id.taskDoneBtn).performClick();
        game.run(300);
        assertTrue(hasChild(task.animationContainer, ConfettiView.class));
        // A second tap while the star flies buys nothing more.
        task.findViewById(R.id.taskDoneBtn).performClick();
        game.run(100);
        assertTrue(task.isShowing());
        // The map clears this field when the dialog closes; there is no time limit, so a dialog
        // that never closes hangs the test.
        while (map.taskDialog != null) {
            game.run(100);
        }
        assertFalse(task.isShowing());
        assertEquals("0", map.menuStarsText.getText().toString());
        assertEquals(1, GameHelper.getTasksDone());
        // The ship takes its next level on the map, with sparkles over it.
        game.run(100);
        assertNotNull(map.particleEmitter);
        game.run(2000);
        // Index 0 on page 0 is object 101, raised from level 0 to 1.
        assertEquals(1, map.levelsView.objects.get(0).getCurrentLevel());
        talk(game, map, null);
        // Task 6: the arrow points at play; the task button then opens task 7 for 2 stars.
        assertHint(game, map, 6);
        map.taskBtn.performClick();
        game.run(500);
        map.taskDialog.findViewById(R.id.taskDoneBtn).performClick();
        game.run(500);
        // 0 stars left against a price of 2, so nothing is bought and object 102 stays at level 0.
        assertTrue(map.notEnoughStarsDialog.isShowing());
        assertEquals(0, GameHelper.getObjectLevel(102));
        // A new start resumes the story at task 7, without the first night's black screen.
        game.launch();
        map = game.runUntil(MapActivityV2.class, 30000);
        game.run(500);
        assertEquals(7, map.currentTask);
        assertEquals(View.GONE, map.blackContainer.getVisibility());
        game.server.stop();
    }

    @Test
    public void theTaskGiftAfterFiveTasksPaysDoubleAfterTheRewardedAdAndStartsTheCountOver() throws Exception {
        // Five tasks done is the count that brings the task gift on this launch.
        savedGame(7).putInt("tasks_done", 5).commit();
        GameRun game = new GameRun();
        game.launch();
        MapActivityV2 map = game.runUntil(MapActivityV2.class, 30000);
        // Long enough for the gift to fly in, burst and show its buttons.
        game.run(6000);
        DialogTaskGift gift = map.taskGiftDialog;
        assertTrue(gift.isShowing());
        // The gift flew in and burst, and the coins and both buttons came in.
        assertEquals(1f, gift.taskGiftCoins.getAlpha(), 0.01f);
        assertEquals(1f, gift.taskGiftDoubleBtn.getScaleX(), 0.01f);
        gift.taskGiftDoubleBtn.performClick();
        game.run(1000);
        assertFalse(gift.isShowing());
        // The 100 coins of a new game plus the doubled gift of 30.
        assertEquals("130", map.coinsText.getText().toString());
        assertEquals(0, GameHelper.getTasksDone());
        game.server.stop();
    }

    @Test
    public void anEmptyNameIsSavedAndUsedAsTheDefaultName() throws Exception {
        App.instance.storage.edit().putBoolean("intro_video_shown", true).commit();
        GameRun game = new GameRun();
        game.launch();
        MapActivityV2 map = game.runUntil(MapActivityV2.class, 30000);
        game.run(500);
        // An empty entry falls back to "Player", which is also what gets stored.
        assertTrue(talk(game, map, "").contains("Nice to meet you, Player!"));
        assertEquals("Player", App.instance.storage.getString("user_name", null));
        game.server.stop();
    }

    @Test
    public void anObjectAtItsTopLevelStaysThereWhenItsTaskIsBoughtAndTheStoryGoesOn() throws Exception {
        // The hut (3 levels) is already at its top level when the roof task is bought.
        savedGame(9).putInt("stars", 2).putInt("object_level_102", 2).commit();
        GameRun game = new GameRun();
        game.launch();
        MapActivityV2 map = game.runUntil(MapActivityV2.class, 30000);
        game.run(1000);
        map.taskBtn.performClick();
        game.run(500);
        map.taskDialog.findViewById(R.id.taskDoneBtn).performClick();
        game.run(5000);
        assertEquals(2, GameHelper.getObjectLevel(102));
        // Index 1 on page 0 is object 102; levels 0 to 2 make its 3 levels.
        assertEquals(2, map.levelsView.objects.get(1).getCurrentLevel());
        // Buying task 9 still moves the story on to task 10 and its talk.
        assertEquals(10, map.currentTask);
        assertTrue(map.talkDialog.isShowing());
        game.server.stop();
    }

    /** A saved game whose story stands at the given task, its earlier tasks done. */
    private static SharedPreferences.Editor savedGame(int task) {
        // The editor is not committed, so callers can add keys and commit once.
        SharedPreferences.Editor editor = App.instance.storage.edit().putBoolean("intro_video_shown", true)
                .putInt("current_task", task);
        // Tasks 0 to task − 1 count as done; savedGame(0) marks none.
        for (int i = 0; i < task; i++) {
            editor.putBoolean("is_task_completed_" + i, true);
        }
        return editor;
    }

    /** Taps through the shown talk, entering the name when asked; returns the phrases shown. */
    private static List<String> talk(GameRun game, MapActivityV2 map, String name) {
        List<String> phrases = new ArrayList<>();
        // Call this only while a talk is showing, or the test fails here.
        assertTrue(map.talkDialog.isShowing());
        while (map.talkDialog.isShowing()) {
            if (map.talkDialog.inputNameDialog != null && map.talkDialog.inputNameDialog.isShowing()) {
                map.talkDialog.inputNameDialog.inputNameText.setText(name);
                map.talkDialog.inputNameDialog.findViewById(R.id.okBtn).performClick();
            } else {
                map.talkDialog.root.performClick();
            }
            game.run(400);
            // The text is read after every step, so the last entry may come from the closing step.
            phrases.add(map.talkDialog.printTextView.getText().toString());
        }
        return phrases;
    }

    private static void assertHint(GameRun game, MapActivityV2 map, int task) {
        // The arrow shows only some time after the story reaches the task.
        game.run(500);
        assertEquals(task, map.currentTask);
        assertEquals(View.VISIBLE, map.hintArrow.getVisibility());
    }

    /**
     * The ids come as Integer..., so Arrays.asList gives a List<Integer> to compare; with int...
     * it would hold one int[].
     */
    private static void assertPage(MapActivityV2 map, int page, int firstTile, int tiles, Integer... objects) {
        assertEquals(page, map.mapPage);
        LevelMapAdapter adapter = (LevelMapAdapter) map.recyclerView.getAdapter();
        assertEquals(firstTile, (int) adapter.imageIds.get(0));
        assertEquals(tiles, adapter.getItemCount());
        List<Integer> ids = new ArrayList<>();
        for (MapObject object : map.levelsView.objects) {
            ids.add(object.getId());
        }
        assertEquals(Arrays.asList(objects), ids);
    }

    /**
     * Looks only at direct children, not deeper.
     */
    private static boolean hasChild(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
