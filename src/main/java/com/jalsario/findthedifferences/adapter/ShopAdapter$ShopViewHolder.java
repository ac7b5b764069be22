package com.jalsario.findthedifferences.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class ShopAdapter$ShopViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passes a null item view, which RecyclerView.ViewHolder rejects, so this constructor cannot
     * complete.
     */
    protected ShopAdapter$ShopViewHolder() {
        super(null);
    }
}
