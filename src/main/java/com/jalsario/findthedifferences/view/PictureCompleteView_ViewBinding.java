/*
 * Connects PictureCompleteView's fields to views in its inflated layout by id. Each field gets the
 * view with the matching id, and Utils.findRequiredView throws an IllegalStateException that names
 * the field in quotes when the layout lacks that id.
 */
package com.jalsario.findthedifferences.view;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.janes.journey.differences.R;

import butterknife.internal.Utils;

public class PictureCompleteView_ViewBinding implements Unbinder {
  public PictureCompleteView_ViewBinding(PictureCompleteView target, View view) {
    target.background = Utils.findRequiredView(view, R.id.backgroundImage, "field 'background'");
    target.checkSign = Utils.findRequiredView(view, R.id.checkSignImage, "field 'checkSign'");
    // The list keeps the order of the ids, so stars.get(0) is starImage1. Because every entry is
    // required, none is null and all fifteen stay in the list.
    target.stars = Utils.listFilteringNull(new View[]{
            Utils.findRequiredView(view, R.id.starImage1, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage2, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage3, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage4, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage5, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage6, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage7, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage8, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage9, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage10, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage11, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage12, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage13, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage14, "field 'stars'"),
            Utils.findRequiredView(view, R.id.starImage15, "field 'stars'")});
  }

  /**
   * Unbinding does nothing, so the target's fields keep their views afterwards.
   */
  @Override
  public void unbind() {
  }
}
