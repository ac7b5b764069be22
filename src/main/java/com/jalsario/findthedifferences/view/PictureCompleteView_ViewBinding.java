package com.jalsario.findthedifferences.view;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.janes.journey.differences.R;

import d.b.d_2;

/**
 * Looks up the 15 star views in order starImage1 to starImage15, plus the background and check
 * sign, from the inflated layout. Every id must exist in view_picture_completed. unbind does
 * nothing, so the fields keep their references.
 */
public class PictureCompleteView_ViewBinding implements Unbinder {
  public PictureCompleteView_ViewBinding(PictureCompleteView target, View view) {
    target.background = d_2.b(view, R.id.backgroundImage, "field 'background'");
    target.checkSign = d_2.b(view, R.id.checkSignImage, "field 'checkSign'");
    target.stars = d_2.d(new View[]{
            d_2.b(view, R.id.starImage1, "field 'stars'"),
            d_2.b(view, R.id.starImage2, "field 'stars'"),
            d_2.b(view, R.id.starImage3, "field 'stars'"),
            d_2.b(view, R.id.starImage4, "field 'stars'"),
            d_2.b(view, R.id.starImage5, "field 'stars'"),
            d_2.b(view, R.id.starImage6, "field 'stars'"),
            d_2.b(view, R.id.starImage7, "field 'stars'"),
            d_2.b(view, R.id.starImage8, "field 'stars'"),
            d_2.b(view, R.id.starImage9, "field 'stars'"),
            d_2.b(view, R.id.starImage10, "field 'stars'"),
            d_2.b(view, R.id.starImage11, "field 'stars'"),
            d_2.b(view, R.id.starImage12, "field 'stars'"),
            d_2.b(view, R.id.starImage13, "field 'stars'"),
            d_2.b(view, R.id.starImage14, "field 'stars'"),
            d_2.b(view, R.id.starImage15, "field 'stars'")});
  }

  @Override
  public void unbind() {
  }
}
