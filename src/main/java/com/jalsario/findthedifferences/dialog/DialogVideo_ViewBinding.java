/*
 * Binds DialogVideo's video view, loading bar and phrase text from the inflated layout by id,
 * casting each one to its field type. A missing or mistyped view throws, no clicks are wired, and
 * unbind leaves the fields set.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.jalsario.janes.journey.differences.R;

import butterknife.internal.Utils;

public class DialogVideo_ViewBinding implements Unbinder {
  public DialogVideo_ViewBinding(DialogVideo target, View source) {
    target.videoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'", VideoView.class);
    // The layout id loadingBar fills the field named loading.
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loadingBar, "field 'loading'"), R.id.loadingBar, "field 'loading'", ProgressBar.class);
    target.phraseView = Utils.castView(Utils.findRequiredView(source, R.id.phraseView, "field 'phraseView'"), R.id.phraseView, "field 'phraseView'", TextView.class);
  }

  @Override
  public void unbind() {}
}
