package app.util;

import com.jalsario.findthedifferences.model.User;

/**
 * Helpers for round results.
 */
public class ResultUtils {

    /**
     * True for the local player, whose user id is the stored profile id.
     */
    public static boolean isCurrentUser(User user) {
        // A null user is never the local player; a user with a null id throws here.
        return user != null && user.getId().equals(UserProfile.getOrCreateUserId());
    }
}
