package app.dialog.animation;

import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogProfile;

/**
 * Holds the profile listener, user and view for an e.c.r.d_2 callback. The interface defines no
 * methods here.
 */
public final class ProfileDialogListener implements e.c.r.d_2 {

    public final DialogProfile.ProfileListener listener;
    public final e.c.k0.x user;
    public final View view;

    public ProfileDialogListener(
            DialogProfile.ProfileListener listener,
            e.c.k0.x user,
            View view
    ) {
        this.listener = listener;
        this.user = user;
        this.view = view;
    }

}
