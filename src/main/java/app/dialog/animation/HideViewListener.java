/*
 * Hides a view once an animation ends. Setting it to GONE rather than INVISIBLE means it also
 * stops taking up layout space. The dialog passed to the constructor is not kept.
 */
package app.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogTaskGift;

public class HideViewListener extends AnimatorListenerAdapter {

    public final View view;

    public HideViewListener(DialogTaskGift gift, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
    }
}
