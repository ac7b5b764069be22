/*
 * Stores the shopItemRoot view, cast to ViewGroup, in a ShopViewHolder's root field when the
 * binding is constructed.
 */
package com.jalsario.findthedifferences.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.jalsario.janes.journey.differences.R;

import butterknife.internal.Utils;

public class ShopViewHolder_ViewBinding implements Unbinder {
  public ShopViewHolder_ViewBinding(ShopViewHolder target,
                                    View source) {
    // A layout missing R.id.shopItemRoot fails with a required-view error.
    target.root = Utils.castView(Utils.findRequiredView(source, R.id.shopItemRoot, "field 'root'"), R.id.shopItemRoot, "field 'root'", ViewGroup.class);
  }

  /**
   * Unbind leaves root assigned and releases nothing.
   */
  @Override
  public void unbind() {}
}
