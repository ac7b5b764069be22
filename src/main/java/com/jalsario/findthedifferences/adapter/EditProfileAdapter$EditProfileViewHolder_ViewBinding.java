/*
 * Connects an edit-profile avatar holder to its layout by finding the avatarImage view in the
 * item's root view and storing it, cast to ImageView, in the holder's image field. Unbind does
 * nothing.
 */
package com.jalsario.findthedifferences.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalsario.janes.journey.differences.R;

import butterknife.internal.Utils;

public class EditProfileAdapter$EditProfileViewHolder_ViewBinding implements Unbinder {
  public EditProfileAdapter$EditProfileViewHolder_ViewBinding(EditProfileAdapter.EditProfileViewHolder target,
      View source) {
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.avatarImage, "field 'image'"), R.id.avatarImage, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {}
}
