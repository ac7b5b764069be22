package com.jalsario.findthedifferences.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.findthedifferences.view.comparisonview.ComparisonPointsView;
import com.jalsario.janes.journey.differences.R;

import d.b.d_2;

/**
 * Each lookup is also cast-checked against the field type, so a layout view of the wrong class
 * fails at bind time. The four comparison views stay in id order. unbind does nothing.
 */
public class UserBoard_ViewBinding implements Unbinder {
  public UserBoard_ViewBinding(UserBoard target, View view) {
    target.avatarImage = d_2.a(d_2.b(view, R.id.avatarImage, "field 'avatarImage'"), R.id.avatarImage, "field 'avatarImage'", ImageView.class);
    target.scoresTextView = d_2.a(d_2.b(view, R.id.scoresText, "field 'scoresTextView'"), R.id.scoresText, "field 'scoresTextView'", TextView.class);
    target.looseGlowImageView = d_2.a(d_2.b(view, R.id.looseGlowImageView, "field 'looseGlowImageView'"), R.id.looseGlowImageView, "field 'looseGlowImageView'", ImageView.class);
    target.comparisonPointsViews = d_2.d(new ComparisonPointsView[]{
        d_2.a(d_2.b(view, R.id.comparisonPoints1, "field 'comparisonPointsViews'"), R.id.comparisonPoints1, "field 'comparisonPointsViews'", ComparisonPointsView.class),
        d_2.a(d_2.b(view, R.id.comparisonPoints2, "field 'comparisonPointsViews'"), R.id.comparisonPoints2, "field 'comparisonPointsViews'", ComparisonPointsView.class),
        d_2.a(d_2.b(view, R.id.comparisonPoints3, "field 'comparisonPointsViews'"), R.id.comparisonPoints3, "field 'comparisonPointsViews'", ComparisonPointsView.class),
        d_2.a(d_2.b(view, R.id.comparisonPoints4, "field 'comparisonPointsViews'"), R.id.comparisonPoints4, "field 'comparisonPointsViews'", ComparisonPointsView.class)});
  }

  @Override
  public void unbind() {
  }
}
