/*
 * Retrofit callback for a login request from the profile dialog. The constructor keeps no
 * reference to the dialog, and both the response handler and the failure handler return without
 * acting.
 */
package app.dialog.animation;

import com.jalsario.findthedifferences.api.LoginResult;
import com.jalsario.findthedifferences.dialog.DialogProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginResult> {

    public LoginCallback(DialogProfile profileHandler) {
    }

    @Override
    public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {

    }

    @Override
    public void onFailure(Call<LoginResult> call, Throwable t) {

    }
}
