package app.dialog.animation;

import android.view.View;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import com.jalsario.findthedifferences.dialog.DialogProfile;

import org.json.JSONObject;

/**
 * Holds the profile dialog, login result and view for a Graph request callback. The response is
 * not handled here.
 */
public final class ProfileDialogListener implements GraphRequest.GraphJSONObjectCallback {

    public final DialogProfile dialog;
    public final LoginResult loginResult;
    public final View view;

    public ProfileDialogListener(
            DialogProfile dialog,
            LoginResult loginResult,
            View view
    ) {
        this.dialog = dialog;
        this.loginResult = loginResult;
        this.view = view;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
    }
}
