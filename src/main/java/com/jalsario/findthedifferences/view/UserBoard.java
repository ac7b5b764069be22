package com.jalsario.findthedifferences.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.findthedifferences.view.comparisonview.ComparisonPointsView;
import com.jalsario.janes.journey.differences.R;

import app.util.UserProfile;
import app.image.loader.s;
import app.image.loader.w;

import java.util.List;

public class UserBoard extends FrameLayout {

    public static final String simpleName = UserBoard.class.getSimpleName();

    @BindView
    public ImageView avatarImage;

    @BindView
    public TextView scoresTextView;

    @BindView
    public ImageView looseGlowImageView;

    @BindViews
    public List<ComparisonPointsView> comparisonPointsViews;
    public ValueAnimator glowAnimator;
    public UserGameResult gameResult;

    public UserBoard(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_user_board, this);
        ButterKnife.bind(this, this);

        scoresTextView.setText(String.valueOf(0));
        // SRC_ATOP tints the opaque pixels of the glow image pure red while keeping their alpha.
        looseGlowImageView.setColorFilter(new PorterDuffColorFilter(0xffff0000, PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * This duplicates PlayerAvatarView's choice but without the resize and corner transform for
     * the current user.
     */
    private void setPlayerAvatar(User user) {
        if (user == null) {
            s.d().e(R.drawable.ic_player_placeholder).b(avatarImage, null);
        } else if (user.getId().equals(UserProfile.getOrCreateUserId())) {
            if (UserProfile.isAvatarUsed()) {
                w request = s.d().f(user.getFbAvatar());
                request.c(R.drawable.ic_player_placeholder);
                request.b(avatarImage, null);
            } else {
                w request = s.d().e(user.getInGameAvatar());
                request.c(R.drawable.ic_player_placeholder);
                request.b(avatarImage, null);
            }
        } else {
            s.d().f(user.getFbAvatar()).b(avatarImage, null);
        }
    }


    public UserGameResult getUserGameResult() {
        return gameResult;
    }

    public void setBoardBackground(int resourceId) {
        setBackgroundResource(resourceId);
    }


    /**
     * The argument must be non-null, since getUser is called on it immediately.
     */
    public void setUserGameResult(UserGameResult userGameResult) {
        this.gameResult = userGameResult;
        setPlayerAvatar(gameResult.getUser());
    }
}
