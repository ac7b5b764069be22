/*
 * Provides static accessors for the local player profile, all backed by the app's key/value
 * storage. It maps a stored index to an avatar drawable, and finds the user's level from stored
 * points using a fixed table. It creates a user id and a guest name the first time they are
 * requested. It also stores the id, name, email and avatar of a signed-in user.
 */
package app.util;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.model.UserLevel;
import com.jalsario.janes.journey.differences.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class UserProfile {

    /**
     * There are 21 icons, indexed by the stored "current_user_avatar_index". Index 0, the default,
     * is the start icon. An index outside 0–20 throws ArrayIndexOutOfBoundsException.
     */
    public static int[] avatarIcons = new int[]{
            R.drawable.player_icon_start,
            R.drawable.player_icon_1,
            R.drawable.player_icon_2,
            R.drawable.player_icon_3,
            R.drawable.player_icon_4,
            R.drawable.player_icon_5,
            R.drawable.player_icon_6,
            R.drawable.player_icon_7,
            R.drawable.player_icon_8,
            R.drawable.player_icon_9,
            R.drawable.player_icon_10,
            R.drawable.player_icon_11,
            R.drawable.player_icon_12,
            R.drawable.player_icon_13,
            R.drawable.player_icon_14,
            R.drawable.player_icon_15,
            R.drawable.player_icon_16,
            R.drawable.player_icon_17,
            R.drawable.player_icon_18,
            R.drawable.player_icon_19,
            R.drawable.player_icon_20

    };

    /**
     * Each level gets a number and a pair of point bounds. Each range starts one above the
     * previous range's upper bound, so there are no gaps. The last range extends to
     * Integer.MAX_VALUE.
     */
    public static List<UserLevel> levels = new ArrayList<UserLevel>() {{
        add(new UserLevel(1, 0, 19));
        add(new UserLevel(2, 20, 39));
        add(new UserLevel(3, 40, 99));
        add(new UserLevel(4, 100, 159));
        add(new UserLevel(5, 160, 229));
        add(new UserLevel(6, 230, 299));
        add(new UserLevel(7, 300, 379));
        add(new UserLevel(8, 380, 459));
        add(new UserLevel(9, 460, 659));
        add(new UserLevel(10, 660, 849));
        add(new UserLevel(11, 850, 1099));
        add(new UserLevel(12, 1100, 1449));
        add(new UserLevel(13, 1450, 1849));
        add(new UserLevel(14, 1850, 2449));
        add(new UserLevel(15, 2450, 3149));
        add(new UserLevel(16, 3150, 4099));
        add(new UserLevel(17, 4100, 5299));
        add(new UserLevel(18, 5300, 6999));
        add(new UserLevel(19, 7000, 8999));
        add(new UserLevel(20, 9000, 10999));
        add(new UserLevel(21, 11000, 13499));
        add(new UserLevel(22, 13500, 16499));
        add(new UserLevel(23, 16500, 19999));
        add(new UserLevel(24, 20000, 22999));
        add(new UserLevel(25, 23000, 25999));
        add(new UserLevel(26, 26000, 29499));
        add(new UserLevel(27, 29500, 31999));
        add(new UserLevel(28, 32000, 35499));
        add(new UserLevel(29, 35500, 38999));
        add(new UserLevel(30, 39000, 42499));
        add(new UserLevel(31, 42500, Integer.MAX_VALUE));
    }};

    public static int getAvatarResId() {
        return avatarIcons[App.instance.storage.getInt("current_user_avatar_index", 0)];
    }

    public static String getAvatarUrl() {
        return App.instance.storage.getString("user_avatar", null);
    }

    public static String getOrCreateUserId() {
        String userId = App.instance.storage.getString("user_id", null);
        if (userId == null) {
            // The id is the current time in milliseconds as a decimal string. Saving it makes
            // later calls return the same value.
            userId = String.valueOf(System.currentTimeMillis());
            App.instance.storage.edit().putString("user_id", userId).apply();
        }
        return userId;
    }

    /**
     * Returns the first table entry whose containsLevel accepts the stored points, which default
     * to 0. If none accepts them, it returns null.
     */
    public static UserLevel getUserLevel() {
        int points = App.instance.storage.getInt("user_points", 0);
        for (UserLevel level : levels) {
            if (level.containsLevel(points)) {
                return level;
            }
        }
        return null;
    }

    public static String getOrCreateUserName() {
        String userName = App.instance.storage.getString("user_name", null);

        if (userName == null) {
            // The random generator is seeded with the current time. nextInt(10000) + 10000 gives
            // 10000–19999, which is formatted into the guest name pattern and saved so it stays
            // fixed.
            int randomInt = new Random(System.currentTimeMillis()).nextInt(10000) + 10000;
            userName = App.instance.getString(R.string.guest_pattern, randomInt);

            setUserName(userName);
        }

        return userName;
    }

    public static boolean isAvatarUsed() {
        return App.instance.storage.getBoolean("user_avatar_used", false);
    }

    public static void setAvatarUsed(boolean avatarUsed) {
        App.instance.storage.edit().putBoolean("user_avatar_used", avatarUsed).apply();
    }

    /**
     * Each value is written with its own edit and apply. The id, name and email are stored even
     * when null.
     */
    public static void saveUser(String id, String name, String email, String imageUrl) {
        App.instance.storage.edit().putString("user_id", id).apply();
        setUserName(name);
        App.instance.storage.edit().putString("user_email", email).apply();
        // The avatar URL is kept only when there is an id. The used flag, however, depends only on
        // imageUrl. For example, a null id with a non-null imageUrl stores a null URL but sets the
        // flag to true.
        String avatarUrl = id == null ? null : imageUrl;
        App.instance.storage.edit().putString("user_avatar", avatarUrl).apply();
        setAvatarUsed(imageUrl != null);
    }

    public static void setUserName(String userName) {
        App.instance.storage.edit().putString("user_name", userName).apply();
    }

}
