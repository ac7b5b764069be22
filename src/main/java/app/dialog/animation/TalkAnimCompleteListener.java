package app.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalsario.findthedifferences.dialog.DialogTalk;

public class TalkAnimCompleteListener extends AnimatorListenerAdapter {

    public final DialogTalk dialog;

    public TalkAnimCompleteListener(DialogTalk dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        DialogTalk.ContinueCallback callback = this.dialog.callback;
        if (callback != null) {
            ((ConversationNextAction) callback).showNextAction();
        }
    }
}
