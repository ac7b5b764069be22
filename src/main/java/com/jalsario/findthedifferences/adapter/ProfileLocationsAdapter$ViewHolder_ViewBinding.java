/*
 * Connects a ProfileLocationsAdapter row holder to its layout by finding locationName as a
 * TextView and locationImage as an ImageView. A missing id or a mismatched type throws while the
 * binding is being built.
 */
package com.jalsario.findthedifferences.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.janes.journey.differences.R;

import butterknife.internal.Utils;

public class ProfileLocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProfileLocationsAdapter$ViewHolder_ViewBinding(ProfileLocationsAdapter.ViewHolder target, View source) {
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.locationName, "field 'name'"), R.id.locationName, "field 'name'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.locationImage, "field 'image'"), R.id.locationImage, "field 'image'", ImageView.class);
  }

  /**
   * Nothing is released; name and image stay assigned after unbind.
   */
  @Override
  public void unbind() {}
}
