/*
 * Assigns LoadingActivity's four view fields by looking up required IDs in the given source and
 * casting each to ProgressBar, TextView or ImageView; a missing ID or wrong class throws
 * IllegalStateException from ButterKnife's Utils, and no click listeners are set.
 */
package com.jalsario.findthedifferences.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  /**
   * Lookups run in the order progressBar, loadingText, loadingLogo, loadingImage, so a failure
   * leaves earlier fields set.
   */
  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.loadingProgressBar, "field 'progressBar'"), R.id.loadingProgressBar, "field 'progressBar'", ProgressBar.class);
    target.loadingText = Utils.castView(Utils.findRequiredView(source, R.id.loadingText, "field 'loadingText'"), R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingLogo = Utils.castView(Utils.findRequiredView(source, R.id.loadingLogo, "field 'loadingLogo'"), R.id.loadingLogo, "field 'loadingLogo'", ImageView.class);
    target.loadingImage = Utils.castView(Utils.findRequiredView(source, R.id.loadingImage, "field 'loadingImage'"), R.id.loadingImage, "field 'loadingImage'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
