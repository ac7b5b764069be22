/*
 * Lists GameLocation entries, each with its name and picture. onCreateViewHolder inflates
 * profile_locations_list_item into a ViewHolder whose name and image views Butter Knife binds.
 * onBindViewHolder writes the location's name, then asks GameData.isLocationOpen about the
 * location's state and loads the image through Picasso, unchanged when the location is open and
 * converted to greyscale when it is not.
 */
package com.jalsario.findthedifferences.adapter;

import jp.wasabeef.picasso.transformations.GrayscaleTransformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.findthedifferences.model.GameLocation;
import com.jalsario.janes.journey.differences.R;

import app.util.GameData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ProfileLocationsAdapter extends RecyclerView.Adapter {

    /**
     * Only the reference is final; the list contents can still change. getItemCount reads its size
     * on every call.
     */
    public final List<GameLocation> locations;

    public ProfileLocationsAdapter(List<GameLocation> locations) {
        this.locations = locations;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_locations_list_item, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder creates only this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final GameLocation location = locations.get(position);
        viewHolder.name.setText(location.getName());
        // The state check decides whether the image is shown plain or shown in greyscale.
        if (GameData.isLocationOpen(location.getState())) {
            // Each bind issues a new Picasso load into the same ImageView, so a recycled row shows
            // this location's picture and not the previous one.
            Picasso.get().load(location.getImage()).into(viewHolder.image, null);
        } else {
            // Other locations get their image in greyscale
            final RequestCreator imageRequest = Picasso.get().load(location.getImage());
            // The transformation must be added before into(), because into() starts the request.
            imageRequest.transform(new GrayscaleTransformation());
            imageRequest.into(viewHolder.image, null);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.locationName)
        public TextView name;
        @BindView(R.id.locationImage)
        public ImageView image;

        public ViewHolder(View view) {
            super(view);
            // Binding must happen in the constructor, before onBindViewHolder reads name and
            // image.
            ButterKnife.bind(this, view);
        }
    }
}
