package app.dialog.animation;

import com.jalsario.findthedifferences.api.LoginResult;
import com.jalsario.findthedifferences.dialog.DialogProfile;

import l.d_2;
import l.f_2;
import l.u;

public class LoginCallback implements f_2<LoginResult> {

    public LoginCallback(DialogProfile.LoginHandler profileHandler) {
    }

    @Override
    public void a(d_2<LoginResult> call, u<LoginResult> response) {

    }

    @Override
    public void b(d_2<LoginResult> call, Throwable t) {

    }
}
