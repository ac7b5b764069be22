/*
 * Shows a list of UserAvatar pictures in a RecyclerView. onCreateViewHolder inflates
 * item_edit_profile and wraps it in an EditProfileViewHolder, whose image field Butter Knife
 * fills. onBindViewHolder passes the avatar at each position to bindAvatar, which loads a remote
 * URL through Picasso, resized and with rounded corners, or loads a drawable resource when there
 * is no URL.
 */
package com.jalsario.findthedifferences.adapter;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.model.UserAvatar;
import com.jalsario.janes.journey.differences.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class EditProfileAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept as given, not copied. getItemCount and onBindViewHolder both read it, so it
     * must not be null.
     */
    public List<UserAvatar> avatars;

    public EditProfileAdapter(List<UserAvatar> avatars) {
        this.avatars = avatars;
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates EditProfileViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EditProfileViewHolder) holder).bindAvatar(avatars.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edit_profile, parent, false);
        return new EditProfileViewHolder(view);
    }

    public static class EditProfileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatarImage)
        public ImageView image;

        public EditProfileViewHolder(View itemView) {
            super(itemView);
            // Binding must run here, before bindAvatar touches image, or image stays null.
            ButterKnife.bind(this, itemView);
        }

        public void bindAvatar(UserAvatar userAvatar) {
            // A URL takes priority; only when it is null is the resource id loaded, and that load
            // has no resize or rounding.
            if (userAvatar.getUrl() != null) {
                RequestCreator imageRequest = Picasso.get().load(
                        userAvatar.getUrl());
                // Width and height are given as dimension resources, so Picasso resolves them to
                // pixels itself.
                imageRequest.resizeDimen(R.dimen.size_69_dp, R.dimen.size_64_dp);
                // The corner radius comes from App.instance resources with a margin of 0, so
                // App.instance must be set before any avatar binds.
                imageRequest.transform(new RoundedCornersTransformation(
                        App.instance.getResources().getDimensionPixelSize(
                                R.dimen.menu_avatar_corner_radius), 0));
                imageRequest.into(image, null);
            } else {
                Picasso.get().load(userAvatar.getResId()).into(image, null);
            }
        }
    }
}
