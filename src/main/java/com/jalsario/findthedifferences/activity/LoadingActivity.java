/*
 * Shows the loading screen and manages a video dialog and a progress animator across the activity
 * lifecycle. On each resume a showing video dialog is replaced by a new one, and unless
 * layoutLoaded is set the loading layout is inflated off the main thread and handed to
 * LoadingInflateListener. onDestroy stops the animator and dismisses the dialog so neither
 * outlives the activity.
 */
package com.jalsario.findthedifferences.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.jalsario.findthedifferences.dialog.DialogVideo;
import com.jalsario.janes.journey.differences.R;

import app.ui.game.listener.LoadingInflateListener;
import app.ui.game.listener.LoadingVideoCallback;

public class LoadingActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.loadingLogo)
    public ImageView loadingLogo;

    @BindView(R.id.loadingImage)
    public ImageView loadingImage;

    @BindView(R.id.loadingText)
    public TextView loadingText;

    @BindView(R.id.loadingProgressBar)
    public ProgressBar progressBar;

    public ValueAnimator progressAnimator;
    public DialogVideo videoDialog;
    public boolean layoutLoaded;

    @Override
    public void onDestroy() {

        // Cancel only a running animator; the field is cleared either way.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        progressAnimator = null;

        if (videoDialog != null) {
            if (videoDialog.isShowing()) {
                videoDialog.dismiss();
            }
            videoDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replace a video dialog left showing with a fresh one
        if (videoDialog != null && videoDialog.isShowing()) {
            videoDialog.dismiss();
            // The new dialog gets a fresh LoadingVideoCallback bound to this activity.
            videoDialog = new DialogVideo(this, new LoadingVideoCallback(this));
            videoDialog.show();
        }

        if (layoutLoaded) {
            return;
        }
        // AsyncLayoutInflater builds the view on a worker thread and calls the listener on the
        // main thread; the null parent means no layout params come from a container.
        AsyncLayoutInflater asyncInflater = new AsyncLayoutInflater(this);
        asyncInflater.inflate(
                R.layout.activity_loading,
                null,
                new LoadingInflateListener(this));
    }
}
