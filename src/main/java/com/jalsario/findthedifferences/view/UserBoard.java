/*
 * Shows one player's board during a game: an avatar, a score that starts at "0", a red-tinted
 * loose glow and four ComparisonPointsView slots. The constructor inflates the layout, binds the
 * views with ButterKnife, and sets these starting values. setUserGameResult stores the result and
 * loads the avatar of the result's user. getUserGameResult returns that same stored result.
 */
package com.jalsario.findthedifferences.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class UserBoard extends FrameLayout {

    public static final String simpleName = UserBoard.class.getSimpleName();

    @BindView(R.id.avatarImage)
    public ImageView avatarImage;

    @BindView(R.id.scoresText)
    public TextView scoresTextView;

    @BindView(R.id.looseGlowImageView)
    public ImageView looseGlowImageView;

    @BindViews({R.id.comparisonPoints1, R.id.comparisonPoints2, R.id.comparisonPoints3, R.id.comparisonPoints4})
    public List<ComparisonPointsView> comparisonPointsViews;
    public ValueAnimator glowAnimator;
    public UserGameResult gameResult;

    public UserBoard(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_user_board, this);
        ButterKnife.bind(this, this);

        scoresTextView.setText(String.valueOf(0));
        // SRC_ATOP paints red only over the image's opaque pixels, so the glow keeps its shape and
        // alpha.
        looseGlowImageView.setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Uses the same three cases as the player card: a placeholder for null, the local user's
     * chosen avatar, or getFbAvatar for anyone else. Here the image is neither resized nor
     * rounded.
     */
    private void setPlayerAvatar(User user) {
        if (user == null) {
            Picasso.get().load(R.drawable.ic_player_placeholder).into(avatarImage, null);
        } else if (user.getId().equals(UserProfile.getOrCreateUserId())) {
            if (UserProfile.isAvatarUsed()) {
                RequestCreator request = Picasso.get().load(user.getFbAvatar());
                request.placeholder(R.drawable.ic_player_placeholder);
                request.into(avatarImage, null);
            } else {
                RequestCreator request = Picasso.get().load(user.getInGameAvatar());
                request.placeholder(R.drawable.ic_player_placeholder);
                request.into(avatarImage, null);
            }
        } else {
            Picasso.get().load(user.getFbAvatar()).into(avatarImage, null);
        }
    }


    public UserGameResult getUserGameResult() {
        return gameResult;
    }

    public void setBoardBackground(int resourceId) {
        // Takes a drawable resource id, which replaces the whole board background.
        setBackgroundResource(resourceId);
    }


    public void setUserGameResult(UserGameResult userGameResult) {
        this.gameResult = userGameResult;
        // The result must be non-null, or getUser() throws NullPointerException. A null user
        // inside it gets the placeholder avatar.
        setPlayerAvatar(gameResult.getUser());
    }
}
