/*
 * Base holder for shop items, exposing the shopItemRoot layout as a ViewGroup field; its
 * constructor is for subclasses.
 */
package com.jalsario.findthedifferences.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalsario.janes.journey.differences.R;

public class ShopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.shopItemRoot)
    public ViewGroup root;

    protected ShopViewHolder() {
        super(null);
    }
}
