/*
 * Tests that player state written through GameHelper survives a rebuilt store, that a shown
 * conversation marks its story step complete, that the shop opens by itself once a day, and that
 * BoardCallback scores finds and completed pictures. Each test relies on App.instance and its
 * storage under Robolectric.
 */
package com.jalsario.findthedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.model.Round;
import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.model.UserGameResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.util.BoardCallback;
import app.util.GameHelper;

/** The rules the jobs rest on: the kept player state, the story's completion flags, the scoring. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    @Test
    public void coinsAndStarsAreKeptAcrossARestart() {
        // Starting from 100 coins and 1 star: 100 + 25 - 10 = 115 coins, and 1 + 2 = 3 stars.
        GameHelper.addCoins(25, true);
        GameHelper.addCoins(-10, false);
        GameHelper.addStars(2);
        // commit writes synchronously, so the values saved earlier with apply are in the file
        // before the store is rebuilt.
        App.instance.storage.edit().commit();
        // A restart builds the store anew from its file.
        App.instance.onCreate();
        assertEquals(115, GameHelper.getCoins());
        assertEquals(3, GameHelper.getStars());
        // Only the earned 25 counts as income; the spent 10 was not marked as earned.
        assertEquals(25, App.instance.storage.getInt("stats_income_count", 0));
    }

    @Test
    public void aShownConversationCompletesItsStepAndIsNotShownAgain() {
        assertNotNull(GameHelper.getConversation(App.instance, 0));
        assertFalse(App.instance.storage.getBoolean("is_task_completed_0", false));
        // setIntroShown also sets the completion flag, so the step's conversation is not offered
        // again.
        GameHelper.setIntroShown(0, true);
        assertNull(GameHelper.getConversation(App.instance, 0));
        assertTrue(App.instance.storage.getBoolean("is_task_completed_0", false));
    }

    @Test
    public void theShopOpensByItselfOnceADay() {
        // The first ask on a day stores that day and returns false; the second ask on the same day
        // returns true.
        assertFalse(GameHelper.isShopShown(100));
        assertTrue(GameHelper.isShopShown(100));
        // A different day no longer matches the stored day, so the shop can open again.
        assertFalse(GameHelper.isShopShown(101));
    }

    @Test
    public void findsAndCompletedPicturesAreScored() {
        PictureResult first = picture("1");
        PictureResult last = picture("2");
        Round round = new Round();
        round.setStages(Arrays.asList(first, last));
        BoardCallback board = new BoardCallback(round);
        UserGameResult player = new UserGameResult(new User("me", "Me", 0, null));
        UserGameResult bot = new UserGameResult(new User("bot", "Bot", 0, null));
        Area area = new Area();
        board.onAreaFound(area, player);
        board.onAreaFound(area, bot);
        // The player found the area first and gets 1 + 1 bonus; the bot gets only the 1 for the
        // find.
        assertEquals(2, player.getTotalScore());
        assertEquals(1, bot.getTotalScore());
        board.onPictureCompleted(first, bot);
        board.onPictureCompleted(first, player);
        assertEquals(1 + 5, bot.getTotalScore());
        // The player gets nothing for the first picture because the bot completed it before.
        assertEquals(2, player.getTotalScore());
        board.onPictureCompleted(last, player);
        // Before the last picture one of the two is complete, so 1 + 1 equals the stage count and
        // adds 35 to the 5.
        assertEquals(2 + 5 + 35, player.getTotalScore());
    }

    /**
     * Builds a PictureResult from a parcel in the order its CREATOR reads it: the id, four null
     * strings, then two ints. setDataPosition(0) rewinds the parcel so that reading starts at the
     * id.
     */
    private static PictureResult picture(String id) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeString(id);
        for (int i = 0; i < 4; i++) {
            parcel.writeString(null);
        }
        parcel.writeInt(3);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        return PictureResult.CREATOR.createFromParcel(parcel);
    }
}
