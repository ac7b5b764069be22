/*
 * Shows one player's card: an avatar, a name, a score, a frame and a loose icon. The constructor
 * inflates the layout and looks up the child views by id. bindPlayer then stores the player and
 * the result, chooses the frame drawable, loads the avatar with Picasso, and fills in the name,
 * the score and the loose state. The stored user is what getUser returns and what setLoose writes
 * to.
 */
package com.jalsario.findthedifferences.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.janes.journey.differences.R;

import app.util.UserProfile;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class PlayerAvatarView extends FrameLayout {

    public ImageView avatarImage;
    public TextView nameText;
    public View looseIcon;
    public ImageView frameImage;
    public ViewGroup scoreRoot;
    public TextView scoreText;
    public User user;
    public UserGameResult gameResult;

    public PlayerAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_player_background, this);

        avatarImage = findViewById(R.id.playerAvatar);
        nameText = findViewById(R.id.playerName);
        looseIcon = findViewById(R.id.looseIcon);
        frameImage = findViewById(R.id.playerFrame);
        scoreRoot = findViewById(R.id.scoreRoot);
        scoreText = findViewById(R.id.playerScoreText);
    }

    /**
     * Chooses one of four avatar sources. A null user gets the placeholder drawable. The local
     * user, matched by id against UserProfile, gets either the getFbAvatar image resized and
     * rounded or the in-game avatar. Any other user gets getFbAvatar with no placeholder.
     */
    private void setPlayerAvatar(User user) {
        if (user == null) {
            Picasso.get().load(R.drawable.ic_player_placeholder).into(avatarImage, null);
        } else if (user.getId().equals(UserProfile.getOrCreateUserId())) {
            if (UserProfile.isAvatarUsed()) {
                RequestCreator request = Picasso.get().load(user.getFbAvatar());
                // The image is resized to the size_69_dp by size_64_dp dimensions, then rounded
                // with a size_8_dp corner radius and a margin of 0.
                request.resizeDimen(R.dimen.size_69_dp, R.dimen.size_64_dp);
                request.transform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.size_8_dp), 0));
                request.placeholder(R.drawable.ic_player_placeholder);
                request.into(avatarImage, null);
            } else {
                RequestCreator request = Picasso.get().load(user.getInGameAvatar());
                request.placeholder(R.drawable.ic_player_placeholder);
                request.into(avatarImage, null);
            }
        } else {
            // No placeholder is set here, so the view keeps showing its previous image until the
            // load completes.
            Picasso.get().load(user.getFbAvatar()).into(avatarImage, null);
        }
    }

    private void setPlayerName(User user) {
        if (user == null) {
            // An empty string instead of null, so a card reused for an absent player shows no
            // leftover name.
            nameText.setText("");
        } else {
            nameText.setText(user.getName());
        }
    }

    private void setResult(UserGameResult result) {
        // A null result leaves whatever score text was shown before.
        if (result != null) {
            scoreText.setText(String.valueOf(result.getTotalScore()));
        }
    }

    public void bindPlayer(User player, boolean isCurrentPlayer, UserGameResult result) {
        user = player;
        gameResult = result;
        if (isCurrentPlayer) {
            frameImage.setImageResource(R.drawable.dialog_player_frame);
        } else {
            frameImage.setImageResource(R.drawable.dialog_bot_avatar_frame);
        }
        setPlayerAvatar(player);
        setPlayerName(player);
        setResult(result);

        // setLoose writes to the stored user, so it is skipped when there is no player. The loose
        // icon then keeps its previous visibility.
        if (player != null) {
            setLoose(player.isLoose());
        }
    }

    public User getUser() {
        return user;
    }

    /**
     * The user must have been bound first, or this throws NullPointerException. The flag is
     * written back into the User model and mirrored by the icon. GONE also removes the icon from
     * the layout.
     */
    public void setLoose(boolean loose) {
        user.setLoose(loose);
        if (loose) {
            looseIcon.setVisibility(View.VISIBLE);
        } else {
            looseIcon.setVisibility(View.GONE);
        }
    }


}
