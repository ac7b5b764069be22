package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.dialog.DialogTalk.Personage;
import com.jalsario.findthedifferences.model.Conversation;
import com.jalsario.findthedifferences.model.ConversationAction;
import com.jalsario.findthedifferences.model.GameTask;
import com.jalsario.findthedifferences.model.MapObject;
import com.jalsario.janes.journey.differences.R;

import app.ui.game.listener.BaseGameActivity;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Player state kept in App.instance.storage (coins, stars, levels, task and gift flags) and the
 * story's tasks and conversations, indexed by task number as MapActivityV2.processNextEvent runs
 * them.
 */
public final class GameHelper {

    /** Coins of a new player: enough for a hint or a penalty (10 coins each). */
    private static final int START_COINS = 100;
    /** Stars of a new player: enough for the first task (task 4) and no more. */
    private static final int START_STARS = 1;

    private GameHelper() {
    }

    /**
     * App.instance must be set before any method here is called.
     */
    private static SharedPreferences storage() {
        return App.instance.storage;
    }

    public static int getCoins() {
        // A player with no stored balance reads START_COINS. Nothing is written until the first
        // change.
        return storage().getInt("coins", START_COINS);
    }

    /**
     * Changes the coin balance; earned coins also count in "stats_income_count", which the
     * profile shows.
     */
    public static void addCoins(int delta, boolean earned) {
        // delta is negative when spending. Only earned changes also move the income stat, by the
        // same delta.
        SharedPreferences.Editor editor = storage().edit().putInt("coins", getCoins() + delta);
        if (earned) {
            editor.putInt("stats_income_count", storage().getInt("stats_income_count", 0) + delta);
        }
        editor.apply();
    }

    public static int getStars() {
        return storage().getInt("stars", START_STARS);
    }

    public static void addStars(int delta) {
        // A first change starts from START_STARS: addStars(2) on a new player stores 3.
        storage().edit().putInt("stars", getStars() + delta).apply();
    }

    /**
     * Zero-based level to play next: the number of the last finished level, which DialogWin writes
     * one-based.
     */
    public static int getCurrentLevel() {
        return storage().getInt("last_finished_level_v2", 0);
    }

    public static int getObjectLevel(int objectId) {
        // Objects that were never upgraded read level 0, their first bitmap.
        return storage().getInt("object_level_" + objectId, 0);
    }

    /**
     * The level indexes the object's level bitmaps, so it is kept inside that list.
     */
    public static void setObjectLevel(int objectId, int level) {
        // Scans pages 0 to 5. An id found on no page is stored unclamped, and no lower bound is
        // applied.
        for (int page = 0; page <= 5; page++) {
            for (MapObject object : GameData.getMapObjects(page)) {
                if (object.getId() == objectId) {
                    // The hut has three bitmaps, so a level of 7 is stored as 2.
                    level = Math.min(level, object.getLevelBitmaps().size() - 1);
                }
            }
        }
        storage().edit().putInt("object_level_" + objectId, level).apply();
    }

    /**
     * The task bought at a story step, or null when the step has none. The upgraded object id is
     * also the one the map points at (GameData.getTaskObjectId).
     */
    public static GameTask getTask(int taskIndex) {
        // Steps 7 and 9 both upgrade object 102. A step without a case returns null.
        switch (taskIndex) {
            case 4:
                return new GameTask(4, R.string.data_task_ship, R.drawable.data_ship_1, 1, 101, false);
            case 7:
                return new GameTask(7, R.string.data_task_hut, R.drawable.data_hut_1, 2, 102, false);
            case 9:
                return new GameTask(9, R.string.data_task_hut_roof, R.drawable.data_hut_2, 2, 102, false);
            case 11:
                return new GameTask(11, R.string.data_task_flag, R.drawable.data_flag_2, 1, 103, true);
            case 13:
                return new GameTask(13, R.string.data_task_bridge, R.drawable.data_bridge_1, 2, 201, false);
            case 15:
                return new GameTask(15, R.string.data_task_temple, R.drawable.data_temple_1, 3, 202, false);
            default:
                return null;
        }
    }

    /**
     * The conversation of a story step, or null when the step has none or it was already shown.
     * Position 0 is the left slot, 2 the right one.
     */
    public static Conversation getConversation(Context context, int taskIndex) {
        // Once a step is marked shown, it never returns its conversation again.
        if (storage().getBoolean("intro_shown_" + taskIndex, false)) {
            return null;
        }
        switch (taskIndex) {
            case 0:
                // Each character keeps one slot through all of its actions: ANITA 0, the others 2.
                return conversation(taskIndex, Arrays.asList(Personage.ANITA),
                        action(ConversationAction.ACTION_ADD, Personage.ANITA, 0),
                        action(ConversationAction.ACTION_MOVE_TO_FRONT, Personage.ANITA, 0),
                        say(context, R.string.data_talk_0_hello),
                        say(context, R.string.data_talk_0_name),
                        action(ConversationAction.ACTION_INPUT_TEXT, Personage.ANITA, 0),
                        say(context, R.string.data_talk_0_greet),
                        say(context, R.string.data_talk_0_rest),
                        action(ConversationAction.ACTION_MOVE_TO_BACK, Personage.ANITA, 0));
            case 2:
                return conversation(taskIndex, Arrays.asList(Personage.MR_COSVORT),
                        action(ConversationAction.ACTION_ADD, Personage.MR_COSVORT, 2),
                        action(ConversationAction.ACTION_MOVE_TO_FRONT, Personage.MR_COSVORT, 2),
                        say(context, R.string.data_talk_2_storm),
                        say(context, R.string.data_talk_2_task),
                        action(ConversationAction.ACTION_MOVE_TO_BACK, Personage.MR_COSVORT, 2));
            // Both characters are added first. PABLO is removed before ANITA comes to the front
            // and speaks.
            case 5:
                return conversation(taskIndex, Arrays.asList(Personage.PABLO, Personage.ANITA),
                        action(ConversationAction.ACTION_ADD, Personage.PABLO, 2),
                        action(ConversationAction.ACTION_ADD, Personage.ANITA, 0),
                        action(ConversationAction.ACTION_MOVE_TO_FRONT, Personage.PABLO, 2),
                        say(context, R.string.data_talk_5_ship),
                        action(ConversationAction.ACTION_MOVE_TO_BACK, Personage.PABLO, 2),
                        action(ConversationAction.ACTION_REMOVE, Personage.PABLO, 2),
                        action(ConversationAction.ACTION_MOVE_TO_FRONT, Personage.ANITA, 0),
                        say(context, R.string.data_talk_5_stars),
                        action(ConversationAction.ACTION_MOVE_TO_BACK, Personage.ANITA, 0));
            case 8:
                return conversation(taskIndex, Arrays.asList(Personage.PABLO),
                        action(ConversationAction.ACTION_ADD, Personage.PABLO, 2),
                        action(ConversationAction.ACTION_MOVE_TO_FRONT, Personage.PABLO, 2),
                        say(context, R.string.data_talk_8_hut),
                        action(ConversationAction.ACTION_MOVE_TO_BACK, Personage.PABLO, 2));
            case 10:
                return conversation(taskIndex, Arrays.asList(Personage.ANITA),
                        action(ConversationAction.ACTION_ADD, Personage.ANITA, 0),
                        action(ConversationAction.ACTION_MOVE_TO_FRONT, Personage.ANITA, 0),
                        say(context, R.string.data_talk_10_roof),
                        action(ConversationAction.ACTION_MOVE_TO_BACK, Personage.ANITA, 0));
            case 12:
                return conversation(taskIndex, Arrays.asList(Personage.MR_COSVORT),
                        action(ConversationAction.ACTION_ADD, Personage.MR_COSVORT, 2),
                        action(ConversationAction.ACTION_MOVE_TO_FRONT, Personage.MR_COSVORT, 2),
                        say(context, R.string.data_talk_12_flag),
                        say(context, R.string.data_talk_12_bridge),
                        action(ConversationAction.ACTION_MOVE_TO_BACK, Personage.MR_COSVORT, 2));
            case 14:
                return conversation(taskIndex, Arrays.asList(Personage.MIGUEL),
                        action(ConversationAction.ACTION_ADD, Personage.MIGUEL, 2),
                        action(ConversationAction.ACTION_MOVE_TO_FRONT, Personage.MIGUEL, 2),
                        say(context, R.string.data_talk_14_eldorado),
                        action(ConversationAction.ACTION_MOVE_TO_BACK, Personage.MIGUEL, 2));
            default:
                return null;
        }
    }

    private static Conversation conversation(int id, List<Personage> personages, ConversationAction... actions) {
        // Copied into an ArrayList, because Arrays.asList alone gives a fixed-size list that
        // cannot grow or shrink.
        return new Conversation(id, personages, new ArrayList<>(Arrays.asList(actions)), null);
    }

    private static ConversationAction action(int action, Personage personage, int position) {
        return new ConversationAction(action, personage.typeId, position, null);
    }

    private static ConversationAction say(Context context, int textRes) {
        // Talk lines carry no personage and position 0. The text is resolved now, in the language
        // of the context passed in.
        return new ConversationAction(ConversationAction.ACTION_TALK, 0, 0, context.getString(textRes));
    }

    /**
     * A shown conversation is the whole story step, so showing it also completes the task.
     */
    public static void setIntroShown(int taskIndex, boolean shown) {
        storage().edit().putBoolean("intro_shown_" + taskIndex, shown).apply();
        // Clearing the intro (shown false) also marks the task as not completed.
        setTaskCompleted(taskIndex, shown);
    }

    public static void setTaskCompleted(int taskIndex, boolean completed) {
        storage().edit().putBoolean("is_task_completed_" + taskIndex, completed).apply();
    }

    /** Tasks bought since the last task gift. */
    public static int getTasksDone() {
        return storage().getInt("tasks_done", 0);
    }

    /**
     * Whether the shop was already shown on that day; marks it shown, so the shop opens by itself
     * at most once a day.
     */
    public static boolean isShopShown(int day) {
        // The first call on day 100 stores 100 and returns false, and later calls that day return
        // true.
        boolean shown = storage().getInt("shop_shown_day", -1) == day;
        if (!shown) {
            storage().edit().putInt("shop_shown_day", day).apply();
        }
        return shown;
    }

    public static boolean isDayGiftCollected(int day) {
        // One flag per day index, so each day's gift is tracked on its own.
        return storage().getBoolean("day_gift_collected_" + day, false);
    }

    /**
     * Price text of a product, from the store's product details that BaseGameActivity loads; empty
     * while none is known (no store, or it has not answered yet).
     */
    public static String getProductPrice(String sku) {
        String price = BaseGameActivity.PRICES.get(sku);
        // Returns an empty string rather than null, so callers can show it directly.
        return price != null ? price : "";
    }

    public static void setPurchased(int index, boolean purchased) {
        storage().edit().putBoolean("purchased_" + index, purchased).apply();
    }

    public static int getCollectedCount(int itemId) {
        return storage().getInt("collection_item_count_" + itemId, 0);
    }

    /** End time of the leave-game penalty, in milliseconds. */
    public static void setLeaveGamePenaltyTime(long time) {
        storage().edit().putLong("leave_game_penalty_time", time).apply();
    }

    public static void setLevelState(int levelId, int state) {
        storage().edit().putInt("level_state_" + levelId, state).apply();
    }

    /**
     * The stars of a won level are paid into the star balance that tasks are bought with.
     */
    public static void setLevelStars(int stars) {
        // Stars add up and no per-level record is kept here: winning with 3 stars twice adds 6.
        addStars(stars);
    }
}
