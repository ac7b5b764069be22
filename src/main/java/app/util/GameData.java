package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;
import android.util.Pair;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.model.GameCollection;
import com.jalsario.findthedifferences.model.GameCollectionItem;
import com.jalsario.findthedifferences.model.GameLocation;
import com.jalsario.findthedifferences.model.GameTask;
import com.jalsario.findthedifferences.model.MapObject;
import com.jalsario.janes.journey.differences.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The game's own statics: the chosen language, the analytics log, the day number, picture URLs,
 * and the tables of map pages, map objects, collections and locations.
 */
public final class GameData {

    /** Language store "locale_prefs"; App.attachBaseContext sets it before anything else runs. */
    public static SharedPreferences localePreferences;

    private static final String[] LANGUAGES = {"en", "de", "es", "fr", "ru", "uk"};

    /** First task of each map page: tasks 0 to 12 lie on page 0 (pirates), 13 on page 1 (eldorado). */
    private static final int[] PAGE_FIRST_TASKS = {0, 13};

    /** Collections by picture category; item ids are what areas carry as their collection id. */
    private static final List<GameCollection> COLLECTIONS = Arrays.asList(
            new GameCollection("sea", R.drawable.data_item_shell, R.string.data_collection_sea, Arrays.asList(
                    new GameCollectionItem(1, R.drawable.data_item_shell, 3, 50),
                    new GameCollectionItem(2, R.drawable.data_item_pearl, 2, 100))));

    private GameData() {
    }

    /**
     * Wraps a context with the saved language; without one the device language stays. Needs only
     * localePreferences, because it runs before App.onCreate.
     */
    public static Context wrapLanguage(Context base) {
        // With no saved language, base is returned as it is, so the device locale and default
        // stay.
        String language = localePreferences.getString("language", null);
        if (language == null) {
            return base;
        }
        Locale locale = new Locale(language);
        // setDefault changes the process-wide default, which also affects formatting and
        // getLanguage's fallback.
        Locale.setDefault(locale);
        // The configuration is copied so that base's own configuration is left unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    /** Current language code: the saved one, else the device language if supported, else "en". */
    public static String getLanguage() {
        // A saved language outside LANGUAGES also falls back: for example, "it" gives "en".
        String language = localePreferences.getString("language", Locale.getDefault().getLanguage());
        return Arrays.asList(LANGUAGES).contains(language) ? language : "en";
    }

    /**
     * Saves the language and recreates the activity, whose new context wrapLanguage then wraps
     * with it.
     */
    public static void setLanguage(Activity activity, String language) {
        // apply writes to disk later, but later reads see the value at once, so wrapLanguage
        // during recreate uses it.
        localePreferences.edit().putString("language", language).apply();
        activity.recreate();
    }

    /** Analytics event by number; the event names are not known, so it is only logged. */
    @SafeVarargs
    public static void logEvent(int eventId, Pair<String, ?>... params) {
        // For example, logEvent(3, Pair.create("level", 5)) logs "event 3 level=5".
        StringBuilder text = new StringBuilder("event " + eventId);
        for (Pair<String, ?> param : params) {
            text.append(' ').append(param.first).append('=').append(param.second);
        }
        Log.i("Analytics", text.toString());
    }

    /** Today as days since the epoch in local time, so consecutive days differ by 1. */
    public static int getDayIndex() {
        long now = System.currentTimeMillis();
        // The zone offset moves the day boundary to local midnight. At +3 h, 22:00 UTC already
        // counts as the next day, because each day is 86,400,000 ms.
        return (int) ((now + TimeZone.getDefault().getOffset(now)) / (24 * 60 * 60 * 1000L));
    }

    /** The collection of a picture category, or null. */
    public static GameCollection getCollection(String category) {
        for (GameCollection collection : COLLECTIONS) {
            if (collection.getId().equals(category)) {
                return collection;
            }
        }
        return null;
    }

    /** A collection is active until all of its items are found. */
    public static boolean isCollectionActive(GameCollection collection) {
        for (GameCollectionItem item : collection.getItems()) {
            // Any item still short of its total keeps the whole collection active. A collection
            // with no items is never active.
            if (GameHelper.getCollectedCount(item.getId()) < item.getTotalItems()) {
                return true;
            }
        }
        return false;
    }

    /** A collection item by id, or null. */
    public static GameCollectionItem getCollectionItem(int itemId) {
        for (GameCollection collection : COLLECTIONS) {
            for (GameCollectionItem item : collection.getItems()) {
                if (item.getId() == itemId) {
                    return item;
                }
            }
        }
        return null;
    }

    /** URL of image 1 or 2 of a stage picture. */
    public static String getStageImageUrl(PictureResult picture, int which) {
        // Stage pictures and plain pictures share one URL scheme.
        return getPictureImageUrl(picture, which);
    }

    /** URL of image 1 or 2 of a picture. */
    public static String getPictureImageUrl(PictureResult picture, int which) {
        return getPictureUrl(picture.getName(), which, 0);
    }

    /**
     * URL of image 1 or 2 of a picture on the picture server; variant 0 is the picture itself (the
     * blur is applied on the device), others a numbered copy.
     */
    public static String getPictureUrl(String pictureName, int which, int variant) {
        // For example, name "a", image 2, variant 3 gives pictures/a_2_3.jpg after App.serverUrl's
        // result. A variant of 0 or less has no suffix.
        return App.serverUrl("https://cdn.example/") + "pictures/" + pictureName + "_" + which
                + (variant > 0 ? "_" + variant : "") + ".jpg";
    }

    /**
     * The game's locations; the code names the location and gives its first map page in
     * isLocationOpen.
     */
    public static List<GameLocation> getLocations() {
        // A new list is built on each call. isLocationOpen knows only the codes "pirates" and
        // "eldorado".
        return Arrays.asList(
                new GameLocation(R.string.data_location_pirates, R.drawable.map_pirates_01, "pirates"),
                new GameLocation(R.string.data_location_eldorado, R.drawable.map_eldorado_day1_01, "eldorado"),
                new GameLocation(R.string.data_location_desert, R.drawable.map_desert_01, "desert"));
    }

    /** A location is open once the story's first unfinished task lies on its map page or later. */
    public static boolean isLocationOpen(String code) {
        int task = 0;
        // Counts completed tasks in a row from 0, and the first gap stops the count. For example,
        // tasks 0 to 12 done gives task 13.
        while (App.instance.storage.getBoolean("is_task_completed_" + task, false)) {
            task++;
        }
        // Any other code needs page 5. getMapPage returns only 0 or 1 while PAGE_FIRST_TASKS has
        // two entries, so such a location stays closed.
        int page = code.equals("pirates") ? 0 : code.equals("eldorado") ? 1 : 5;
        // Task 13 gives page 1, so eldorado opens. Pirates needs page 0, so it is always open.
        return getMapPage(task) >= page;
    }

    /** Map page (0 to 5) of a task. */
    public static int getMapPage(int taskIndex) {
        int page = 0;
        // Keeps the last page whose first task has been reached, so PAGE_FIRST_TASKS must stay
        // ascending. Task 20 gives 1, and a negative task gives 0.
        for (int i = 0; i < PAGE_FIRST_TASKS.length; i++) {
            if (taskIndex >= PAGE_FIRST_TASKS[i]) {
                page = i;
            }
        }
        return page;
    }

    /** Map object of a task: the object its GameTask upgrades, or 0 for none. */
    public static int getTaskObjectId(int taskIndex) {
        GameTask task = GameHelper.getTask(taskIndex);
        // Steps without a GameTask give 0, which no map object here uses as an id.
        return task != null ? task.getUpgradeObjectId() : 0;
    }

    /**
     * Map objects of a page at their stored levels. Positions are in map coordinates of a map 892
     * high (LevelsViewV2.SOURCE_HEIGHT).
     */
    public static List<MapObject> getMapObjects(int page) {
        List<MapObject> objects = new ArrayList<>();
        // A page with no objects gives an empty list, never null.
        if (page == 0) {
            objects.add(mapObject(101, 620, 560, R.drawable.data_ship_0, R.drawable.data_ship_1));
            objects.add(mapObject(102, 1180, 380, R.drawable.data_hut_0, R.drawable.data_hut_1, R.drawable.data_hut_2));
            // The flag is a task's temporary object: level 0 is empty, 1 the bare pole.
            objects.add(mapObject(103, 1600, 300, R.drawable.data_flag_0, R.drawable.data_flag_1, R.drawable.data_flag_2));
        } else if (page == 1) {
            objects.add(mapObject(201, 700, 520, R.drawable.data_bridge_0, R.drawable.data_bridge_1));
            objects.add(mapObject(202, 1400, 300, R.drawable.data_temple_0, R.drawable.data_temple_1));
        }
        return objects;
    }

    /**
     * An upgrade from a level plays that level's bitmap and the next one as frames; every level has
     * frames, so the upgrade animation always ends.
     */
    private static MapObject mapObject(int id, int x, int y, Integer... levelBitmaps) {
        // Bitmaps a, b, c give the frames [a, b], [b, c] and [c]. The last level's frame is that
        // bitmap alone.
        List<Integer> levels = Arrays.asList(levelBitmaps);
        List<List<Integer>> frames = new ArrayList<>();
        for (int i = 0; i < levels.size(); i++) {
            frames.add(levels.subList(i, Math.min(i + 2, levels.size())));
        }
        // The level is read from storage on each call, so new objects reflect the latest
        // setObjectLevel.
        return new MapObject(id, x, y, GameHelper.getObjectLevel(id), levels, frames);
    }
}
