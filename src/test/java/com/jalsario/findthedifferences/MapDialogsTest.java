/*
 * Robolectric tests that drive the map screen's dialogs through a GameRun harness. Each test seeds
 * the app's SharedPreferences, launches the game into the map with openMap, taps views while
 * advancing the game clock, then asserts on dialog views, stored preferences and SoundManager's
 * static players. The billing test binds a hand-built IInAppBillingService stub through
 * Robolectric's application shadow before launch, so the shop's purchase library talks to it
 * instead of the store. Each test ends by stopping game.server.
 */
package com.jalsario.findthedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.FacebookActivity;
import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogEditProfile;
import com.jalsario.findthedifferences.dialog.DialogProfile;
import com.jalsario.findthedifferences.dialog.DialogSettings;
import com.jalsario.findthedifferences.dialog.DialogShopV2;
import com.jalsario.janes.journey.differences.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.solovyev.android.checkout.ResponseCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.GameData;
import app.util.GameHelper;
import app.util.SoundManager;
import app.util.UserProfile;

/** The map's dialogs: settings with the language picker, the shop, the profile, the stars tutorial. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class MapDialogsTest {

    /**
     * The same preferences object the app reads, so values committed here before launch are the
     * saved game the app starts from.
     */
    private final SharedPreferences storage = App.instance.storage;
    /**
     * Reference day for date-based keys: today - 1 is yesterday, so day_gift_collected_ plus that
     * index marks yesterday's gift as taken.
     */
    private final int today = GameData.getDayIndex();

    /** Starts a saved game past the intro and the first steps (tasks 0 to 3) into the map. */
    private MapActivityV2 openMap(GameRun game, SharedPreferences.Editor saved) {
        // These flags must be committed before launch, because the app reads them while starting
        // up.
        saved.putBoolean("intro_video_shown", true);
        // Marks is_task_completed_0 through is_task_completed_3, four keys in all.
        for (int task = 0; task <= 3; task++) {
            saved.putBoolean("is_task_completed_" + task, true);
        }
        saved.commit();
        game.launch();
        // The 30000 bound caps how long the run waits for the map to become the current activity.
        MapActivityV2 map = game.runUntil(MapActivityV2.class, 30000);
        // Extra clock time lets the map finish its opening work, such as starting music or showing
        // the shop, before the test asserts.
        game.run(500);
        return map;
    }

    /** A saved game first started days ago. */
    private SharedPreferences.Editor startedBefore() {
        // A first launch seven days back makes the game older than one day, which is what lets the
        // shop open by itself on the map.
        return storage.edit().putBoolean("is_first_launch", false).putInt("first_launch_day", today - 7);
    }

    /**
     * performClick sends no touch events; the 400 that follows lets the click's posted work and
     * animations run before the next step.
     */
    private static void tap(GameRun game, View view) {
        view.performClick();
        game.run(400);
    }

    @Test
    public void settingsSwitchesAndLanguage() throws Exception {
        GameRun game = new GameRun();
        MapActivityV2 map = openMap(game, storage.edit());
        assertTrue(SoundManager.musicPlayer.isPlaying());
        tap(game, map.findViewById(R.id.menuSettingsBtn));
        DialogSettings settings = map.settingsDialog;
        tap(game, settings.musicSwitch);
        tap(game, settings.soundSwitch);
        tap(game, settings.notificationsSwitch);
        // Turning music off drops the player entirely rather than pausing it, hence null instead
        // of not playing.
        assertNull(SoundManager.musicPlayer);
        assertFalse(storage.getBoolean("music_enabled", true));
        assertFalse(storage.getBoolean("sound_enabled", true));
        assertFalse(storage.getBoolean("notifications_enabled", true));

        tap(game, settings.findViewById(R.id.changeLangBtn));
        assertEquals(View.VISIBLE, settings.langDialog.langEnCheck.getVisibility());
        tap(game, settings.langDialog.langDeBtn);
        // The map is recreated in German and reopens the settings with the picker; the music stays off.
        MapActivityV2 german = (MapActivityV2) game.current();
        // Changing the language recreates the activity, so the old map reference is stale and the
        // new one must be read from game.current().
        assertNotSame(map, german);
        assertEquals("de", german.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.VISIBLE, german.settingsDialog.langDialog.langDeCheck.getVisibility());
        assertFalse(german.settingsDialog.musicSwitch.isChecked());
        assertNull(SoundManager.musicPlayer);
        game.server.stop();
    }

    @Test
    public void theSoundManagerObeysTheSwitches() throws Exception {
        GameRun game = new GameRun();
        MapActivityV2 map = openMap(game, storage.edit());
        tap(game, map.findViewById(R.id.menuSettingsBtn));
        DialogSettings settings = map.settingsDialog;
        // The SoundPool shadow records every resource played; opening settings already played the
        // tap sound.
        ShadowSoundPool sounds = shadowOf(SoundManager.soundPool);
        assertTrue(sounds.wasResourcePlayed(R.raw.tap));
        tap(game, settings.musicSwitch);
        assertNull(SoundManager.musicPlayer);
        tap(game, settings.musicSwitch);
        assertTrue(SoundManager.musicPlayer.isPlaying());
        // After music is switched back on, the track playing is the map's own, not the
        // gameboard's.
        assertFalse(SoundManager.isGameboardMusic);

        // Clearing the record means the checks below only see sounds played after this point.
        sounds.clearPlayed();
        tap(game, settings.soundSwitch);
        tap(game, settings.findViewById(R.id.settingsCloseBtn));
        tap(game, map.findViewById(R.id.menuSettingsBtn));
        // With sound off, closing and reopening settings play no tap.
        assertFalse(sounds.wasResourcePlayed(R.raw.tap));
        tap(game, map.settingsDialog.soundSwitch);
        tap(game, map.settingsDialog.findViewById(R.id.settingsCloseBtn));
        // Switching sound back on makes the next close play the tap again.
        assertTrue(sounds.wasResourcePlayed(R.raw.tap));
        game.server.stop();
    }

    @Test
    public void musicThatCannotBeLoadedLeavesTheMapSilent() throws Exception {
        GameRun game = new GameRun();
        // A provider that returns null makes every media source fail to load in the shadow player,
        // so the map must cope with no music.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        MapActivityV2 map = openMap(game, storage.edit());
        assertNull(SoundManager.musicPlayer);
        assertTrue(map.isResumed);
        game.server.stop();
    }

    @Test
    public void theShopOpensWithTodaysGift() throws Exception {
        GameRun game = new GameRun();
        // Yesterday's gift is marked collected, so today is the second day of the streak and its
        // gift sits in the second slot.
        MapActivityV2 map = openMap(game, startedBefore().putBoolean("day_gift_collected_" + (today - 1), true));
        DialogShopV2 shop = map.shopDialog;
        assertTrue(shop.isShowing());
        tap(game, shop.shopGift);
        assertEquals(getString(R.string.today), shop.gift2Label.getText().toString());
        tap(game, shop.gift2Icon);
        // The second gift is worth 40: coins go from the starting 100 to 140, and the income stat
        // records the same 40.
        assertEquals("140", map.coinsText.getText().toString());
        assertEquals(40, storage.getInt("stats_income_count", 0));
        assertEquals(getString(R.string.collected), shop.gift2Label.getText().toString());
        // The collected gift is disabled so it cannot be taken twice the same day.
        assertFalse(shop.gift2Icon.isEnabled());
        // Close takes the gift panel away first, then the shop.
        tap(game, shop.findViewById(R.id.shopCloseBtn));
        tap(game, shop.findViewById(R.id.shopCloseBtn));
        assertFalse(shop.isShowing());
        game.server.stop();
    }

    @Test
    public void theShopOpensByItselfOnceADayAfterTheFirstDay() throws Exception {
        GameRun game = new GameRun();
        MapActivityV2 map = openMap(game, storage.edit());
        assertNull(map.shopDialog);
        // A plain first launch stores today as the first launch day, and on that first day the
        // shop does not open by itself.
        assertEquals(today, storage.getInt("first_launch_day", 0));
        // A day later the first map opens the shop, the next one that day (here a recreate) does not.
        storage.edit().putInt("first_launch_day", today - 1).putInt("shop_shown_day", today - 1).commit();
        map.recreate();
        game.run(500);
        map = (MapActivityV2) game.current();
        assertTrue(map.shopDialog.isShowing());
        tap(game, map.shopDialog.findViewById(R.id.shopCloseBtn));
        map.recreate();
        game.run(500);
        assertNull(((MapActivityV2) game.current()).shopDialog);
        game.server.stop();
    }

    @Test
    public void theGiftStreakBreaksOnAGapAndGrowsPastFiveDays() throws Exception {
        GameRun game = new GameRun();
        // Collected two days ago but not yesterday: the gap restarts the streak, so the first
        // gift, worth 20, is the one on offer.
        MapActivityV2 map = openMap(game, startedBefore().putBoolean("day_gift_collected_" + (today - 2), true));
        DialogShopV2 shop = map.shopDialog;
        assertTrue(shop.gift1Icon.isEnabled());
        assertEquals("20", shop.gift1Reward.getText().toString());
        // Closing leaves the first gift uncollected, so coins stay at 100 for the check below.
        tap(game, shop.findViewById(R.id.shopCloseBtn));

        // Five days in a row, yesterday back to five days ago, are marked as collected.
        SharedPreferences.Editor days = storage.edit();
        for (int day = 1; day <= 5; day++) {
            days.putBoolean("day_gift_collected_" + (today - day), true);
        }
        days.commit();
        // Reopening builds a new shop dialog, so the field is read again rather than reusing the
        // closed one.
        tap(game, map.findViewById(R.id.menuBuyBtn));
        shop = map.shopDialog;
        assertFalse(shop.gift4Icon.isEnabled());
        assertTrue(shop.gift5Icon.isEnabled());
        tap(game, shop.shopGift);
        // With five prior days in a row, today's gift is the fifth slot; collecting it takes coins
        // from 100 to 220, so it is worth 120.
        tap(game, shop.gift5Icon);
        assertEquals("220", map.coinsText.getText().toString());
        game.server.stop();
    }

    @Test
    public void aCoinPackStartsAPurchaseThatDoesNotPay() throws Exception {
        GameRun game = new GameRun();
        MapActivityV2 map = openMap(game, storage.edit());
        tap(game, map.findViewById(R.id.menuBuyBtn));
        // The empty body is deliberate: the condition itself pops each service started during
        // launch, so the next started service is the purchase's.
        while (shadowOf(App.instance).getNextStartedService() != null) {
            // the services bound at start
        }
        tap(game, map.shopDialog.plate1);
        // The purchase asks the store's billing service, which is not there.
        Intent billing = shadowOf(App.instance).getNextStartedService();
        // The purchase asks for the store's billing service by this bind action; nothing is
        // registered for it in this test.
        assertEquals("com.android.vending.billing.InAppBillingService.BIND", billing.getAction());
        game.run(2000);
        // After waiting, coins and the income stat are unchanged, so the failed bind paid nothing.
        assertEquals("100", map.coinsText.getText().toString());
        assertEquals(0, storage.getInt("stats_income_count", 0));
        game.server.stop();
    }

    @Test
    public void theShopShowsThePricesThatTheStoreGives() throws Exception {
        GameRun game = new GameRun();
        // Only these two SKUs get details; any other requested SKU is left out of the reply.
        Map<String, String> prices = new HashMap<>();
        prices.put("20coins", "0,99 €");
        prices.put("1000coins", "9,99 €");
        // The store: billing is supported, the product details carry the prices, and every purchase is refused.
        Bundle refused = new Bundle();
        refused.putInt("RESPONSE_CODE", ResponseCodes.BILLING_UNAVAILABLE);
        IInAppBillingService.Stub store = new IInAppBillingService.Stub() {
            public int isBillingSupported(int api, String app, String type) {
                return ResponseCodes.OK;
            }

            // Builds one JSON entry per requested SKU found in prices, carrying the id, price and
            // title; SKUs without a price are skipped, so a request for 20coins and an unknown SKU
            // yields one entry.
            public Bundle getSkuDetails(int api, String app, String type, Bundle request) {
                ArrayList<String> details = new ArrayList<>();
                for (String sku : request.getStringArrayList("ITEM_ID_LIST")) {
                    if (prices.containsKey(sku)) {
                        details.add("{\"productId\":\"" + sku + "\",\"price\":\"" + prices.get(sku) + "\",\"title\":\"" + sku + "\"}");
                    }
                }
                Bundle reply = new Bundle();
                reply.putInt("RESPONSE_CODE", ResponseCodes.OK);
                reply.putStringArrayList("DETAILS_LIST", details);
                return reply;
            }

            public Bundle getBuyIntent(int api, String app, String sku, String type, String payload) {
                return refused;
            }

            public Bundle getPurchases(int api, String app, String type, String token) {
                return refused;
            }

            public int consumePurchase(int api, String app, String token) {
                return ResponseCodes.BILLING_UNAVAILABLE;
            }

            public int stub(int api, String app, String type) {
                return ResponseCodes.BILLING_UNAVAILABLE;
            }

            public Bundle getBuyIntentToReplaceSkus(int api, String app, List<String> old, String sku, String type, String payload) {
                return refused;
            }

            public Bundle getBuyIntentExtraParams(int api, String app, String sku, String type, String payload, Bundle extras) {
                return refused;
            }

            public Bundle getPurchaseHistory(int api, String app, String type, String token, Bundle extras) {
                return refused;
            }

            public int isBillingSupportedExtraParams(int api, String app, String type, Bundle extras) {
                return ResponseCodes.OK;
            }

            public Bundle getSubscriptionManagementIntent(int api, String app, String sku, String type, Bundle extras) {
                return refused;
            }

            public Bundle getPurchasesExtraParams(int api, String app, String type, String token, Bundle extras) {
                return refused;
            }

            public Bundle consumePurchaseExtraParams(int api, String app, String token, Bundle extras) {
                return refused;
            }

            public Bundle getSkuDetailsExtraParams(int api, String app, String type, Bundle request, Bundle extras) {
                // Delegates so both detail paths give the same prices.
                return getSkuDetails(api, app, type, request);
            }

            public Bundle acknowledgePurchaseExtraParams(int api, String app, String token, Bundle extras) {
                return refused;
            }
        };
        // Any bind to the store's billing action in the com.android.vending package now connects
        // to the stub above.
        shadowOf(App.instance).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), store);
        MapActivityV2 map = openMap(game, storage.edit());
        // Polls at most 100 times, 50 each, and stops early once the 20coins price has reached the
        // app.
        for (int wait = 0; wait < 100 && GameHelper.getProductPrice("20coins").isEmpty(); wait++) {
            game.run(50); // the store answers on Checkout's own thread
        }
        tap(game, map.findViewById(R.id.menuBuyBtn));
        DialogShopV2 shop = map.shopDialog;
        // Each plate shows the price of its own SKU: plate2 shows the 1000coins price and plate6
        // the 20coins price.
        assertEquals("9,99 €", shop.shopPlate2Price.getText().toString());
        assertEquals("0,99 €", shop.shopPlate6Price.getText().toString());
        // Plate1's SKU has no entry in prices, so its price text stays empty.
        assertEquals("", shop.shopPlate1Price.getText().toString());
        tap(game, shop.plate2);
        game.run(2000);
        // The stub refuses the buy intent, so coins stay at 100 and no income is recorded.
        assertEquals("100", map.coinsText.getText().toString());
        assertEquals(0, storage.getInt("stats_income_count", 0));
        game.server.stop();
    }

    @Test
    public void profileShowsStatsAndLocationsAndSavesTheEditedProfile() throws Exception {
        GameRun game = new GameRun();
        // Seeded stats that the profile should show as they are; 45 user points show as level 3.
        MapActivityV2 map = openMap(game, storage.edit().putInt("stats_win_count", 4).putInt("stats_loose_count", 2)
                .putInt("stats_income_count", 70).putInt("user_points", 45));
        tap(game, map.profileImage);
        DialogProfile profile = map.profileDialog;
        assertEquals("4", profile.statsWinCountText.getText().toString());
        assertEquals("2", profile.statsLooseCountText.getText().toString());
        assertEquals("70", profile.statsIncomeCountText.getText().toString());
        assertEquals("1", profile.statsLocationsCountText.getText().toString());
        assertEquals(App.instance.getString(R.string.level_pattern, 3), profile.profileLevel.getText().toString());
        tap(game, profile.locationsBtn);
        assertEquals(3, profile.locationsRecyclerView.getChildCount());

        tap(game, profile.findViewById(R.id.profileRenameIcon));
        DialogEditProfile edit = profile.renameDialog;
        // A negative dx drags leftwards; three item widths move the avatar picker three items
        // along, which the save stores as index 3.
        swipe(game, edit.recyclerView, -3 * edit.recyclerView.getChildAt(0).getWidth());
        edit.profileName.setText("ANNA");
        tap(game, edit.findViewById(R.id.editProfileSaveBtn));
        assertEquals(3, storage.getInt("current_user_avatar_index", 0));
        assertEquals("ANNA", profile.profileName.getText().toString());

        // The Facebook login starts the SDK's login screen, which ends here without a login.
        String userId = storage.getString("user_id", null);
        // performClick rather than tap, so the icon can be checked as disabled before the clock
        // advances.
        profile.profileFbIcon.performClick();
        assertFalse(profile.profileFbIcon.isEnabled());
        // peek leaves the started login activity queued while the test checks which screen it is.
        Intent login = shadowOf(map).peekNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        game.run(1000);
        // Once the login screen ends without a login, the icon is enabled again and the stored
        // user id and avatar are untouched.
        assertTrue(profile.profileFbIcon.isEnabled());
        assertEquals(userId, storage.getString("user_id", null));
        assertNull(storage.getString("user_avatar", null));
        game.server.stop();
    }

    @Test
    public void aFacebookUserLogsOutToANewGuest() throws Exception {
        GameRun game = new GameRun();
        // The avatar URL points at the test's own server, and the avatar is marked as used.
        MapActivityV2 map = openMap(game, storage.edit().putString("user_id", "42").putString("user_name", "ANN LEE")
                .putString("user_avatar", game.server.url() + "avatars/ann.png").putBoolean("user_avatar_used", true));
        tap(game, map.profileImage);
        DialogProfile profile = map.profileDialog;
        assertEquals("ANN LEE", profile.profileName.getText().toString());
        assertTrue(profile.profileFbIcon.isSelected());
        tap(game, profile.profileFbIcon);
        assertFalse(profile.profileFbIcon.isSelected());
        assertEquals(getString(R.string.fb_save_progress), profile.profileFbText.getText().toString());
        // Logging out replaces the stored id, so getOrCreateUserId hands out a new guest id
        // instead of 42.
        assertNotEquals("42", UserProfile.getOrCreateUserId());
        assertNotEquals("ANN LEE", profile.profileName.getText().toString());
        assertFalse(UserProfile.isAvatarUsed());
        game.server.stop();
    }

    @Test
    public void theStarsTutorialOpensAndClosesOnATap() throws Exception {
        GameRun game = new GameRun();
        MapActivityV2 map = openMap(game, storage.edit());
        tap(game, map.menuStarsText);
        assertTrue(map.starsTutorialDialog.isShowing());
        tap(game, map.starsTutorialDialog.findViewById(R.id.tutorialRoot));
        // Closing the tutorial also clears the map's reference to it.
        assertNull(map.starsTutorialDialog);
        game.server.stop();
    }

    /** Drags a finger across the view by dx over half a second, holds it still, lifts it, lets the view settle. */
    private static void swipe(GameRun game, View view, float dx) {
        // Every event of the gesture shares this down time, which is how MotionEvent ties them
        // into one gesture.
        long down = SystemClock.uptimeMillis();
        // The drag starts at the view's horizontal centre.
        float x = view.getWidth() / 2f;
        touch(view, down, MotionEvent.ACTION_DOWN, x);
        // Ten moves of dx/10 each, 50 apart, spread the drag over 500; with dx of -300 each step
        // moves the finger 30 to the left.
        for (int step = 1; step <= 10; step++) {
            game.run(50);
            touch(view, down, MotionEvent.ACTION_MOVE, x + dx * step / 10);
        }
        // The pause and repeated final position let the lift come after a still moment rather than
        // in the middle of the drag.
        game.run(200);
        touch(view, down, MotionEvent.ACTION_MOVE, x + dx);
        touch(view, down, MotionEvent.ACTION_UP, x + dx);
        // Leaves time for the list to finish scrolling or snapping before the caller reads its
        // state.
        game.run(1500);
    }

    private static void touch(View view, long down, int action, float x) {
        // The event is stamped with the current time and placed at the view's vertical centre,
        // with no modifier keys (meta state 0).
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0));
    }

    /**
     * Resolves the string through the app, so it follows the app's current language.
     */
    private static String getString(int id) {
        return App.instance.getString(id);
    }
}
