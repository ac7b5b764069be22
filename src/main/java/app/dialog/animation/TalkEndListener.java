package app.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalsario.findthedifferences.dialog.DialogTalk;

/**
 * Tells the talk dialog's callback to continue once its animation ends. Nothing happens when no
 * callback is set.
 */
public class TalkEndListener extends AnimatorListenerAdapter {

    public final DialogTalk talk;

    public TalkEndListener(DialogTalk talk) {
        this.talk = talk;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The callback is cast to ConversationNextAction. Any other type set here throws
        // ClassCastException.
        if (talk.callback != null) {
            ((ConversationNextAction) talk.callback).showNextAction();
        }
    }
}
