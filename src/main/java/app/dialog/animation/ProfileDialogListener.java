package app.dialog.animation;

import android.view.View;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import com.jalsario.findthedifferences.dialog.DialogProfile;

import org.json.JSONObject;

/**
 * Holds the profile listener, user and view for a Graph request callback. The response is not
 * handled here.
 */
public final class ProfileDialogListener implements GraphRequest.GraphJSONObjectCallback {

    public final DialogProfile listener;
    public final LoginResult user;
    public final View view;

    public ProfileDialogListener(
            DialogProfile listener,
            LoginResult user,
            View view
    ) {
        this.listener = listener;
        this.user = user;
        this.view = view;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
    }
}
