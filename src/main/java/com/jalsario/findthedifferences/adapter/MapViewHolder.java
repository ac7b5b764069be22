/*
 * Holds one map item. It binds the item's image and ClickView with Butter Knife and passes the
 * given LevelClickListener to the ClickView, so taps reach that listener. The holder's own onClick
 * does nothing.
 */
package com.jalsario.findthedifferences.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.findthedifferences.view.ClickView;
import com.jalsario.janes.journey.differences.R;

import app.animation.LevelClickListener;

public class MapViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.clickView)
    public ClickView clickView;

    public MapViewHolder(View itemView, LevelClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This relies on the bind call above having filled clickView; swapping the two lines would
        // throw a NullPointerException.
        clickView.setLevelClickListener(clickListener);
    }

    @Override
    public void onClick(View v) {
    }
}
