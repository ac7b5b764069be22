/*
 * Connects UserBoard's fields to views in its layout by id. Utils.findRequiredView throws when an
 * id is missing, and Utils.castView throws when the view found is not of the field's type. Both
 * name the field in their messages.
 */
package com.jalsario.findthedifferences.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.findthedifferences.view.comparisonview.ComparisonPointsView;
import com.jalsario.janes.journey.differences.R;

import butterknife.internal.Utils;

public class UserBoard_ViewBinding implements Unbinder {
  public UserBoard_ViewBinding(UserBoard target, View view) {
    // castView checks that the view found is an ImageView before assigning it.
    target.avatarImage = Utils.castView(Utils.findRequiredView(view, R.id.avatarImage, "field 'avatarImage'"), R.id.avatarImage, "field 'avatarImage'", ImageView.class);
    target.scoresTextView = Utils.castView(Utils.findRequiredView(view, R.id.scoresText, "field 'scoresTextView'"), R.id.scoresText, "field 'scoresTextView'", TextView.class);
    target.looseGlowImageView = Utils.castView(Utils.findRequiredView(view, R.id.looseGlowImageView, "field 'looseGlowImageView'"), R.id.looseGlowImageView, "field 'looseGlowImageView'", ImageView.class);
    // The four slots keep the order of their ids, so index 0 is comparisonPoints1. Every entry is
    // required, so the list always holds four views.
    target.comparisonPointsViews = Utils.listFilteringNull(new ComparisonPointsView[]{
        Utils.castView(Utils.findRequiredView(view, R.id.comparisonPoints1, "field 'comparisonPointsViews'"), R.id.comparisonPoints1, "field 'comparisonPointsViews'", ComparisonPointsView.class),
        Utils.castView(Utils.findRequiredView(view, R.id.comparisonPoints2, "field 'comparisonPointsViews'"), R.id.comparisonPoints2, "field 'comparisonPointsViews'", ComparisonPointsView.class),
        Utils.castView(Utils.findRequiredView(view, R.id.comparisonPoints3, "field 'comparisonPointsViews'"), R.id.comparisonPoints3, "field 'comparisonPointsViews'", ComparisonPointsView.class),
        Utils.castView(Utils.findRequiredView(view, R.id.comparisonPoints4, "field 'comparisonPointsViews'"), R.id.comparisonPoints4, "field 'comparisonPointsViews'", ComparisonPointsView.class)});
  }

  /**
   * Unbinding does nothing, so the target's fields keep their views afterwards.
   */
  @Override
  public void unbind() {
  }
}
