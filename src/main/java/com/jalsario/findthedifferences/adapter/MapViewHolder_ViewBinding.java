/*
 * Fills MapViewHolder's image and clickView fields by finding each id in the item view and casting
 * it. Butter Knife's required-view helpers throw during construction if either view is absent or
 * has the wrong type. Unbind leaves both fields set.
 */
package com.jalsario.findthedifferences.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalsario.findthedifferences.view.ClickView;
import com.jalsario.janes.journey.differences.R;

import butterknife.internal.Utils;

public class MapViewHolder_ViewBinding implements Unbinder {
  public MapViewHolder_ViewBinding(MapViewHolder target, View source) {
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.clickView = Utils.castView(Utils.findRequiredView(source, R.id.clickView, "field 'clickView'"), R.id.clickView, "field 'clickView'", ClickView.class);
  }

  @Override
  public void unbind() {
  }
}
