/*
 * Shows a full-screen, non-cancelable gift dialog that pays coins for finished tasks. The layout
 * is inflated off the main thread. The get button pays rewardCoins, and the double button shows a
 * rewarded ad whose DoubleRewardCallback pays twice that once the ad is closed. Both paths reset
 * the stored "tasks_done" count to 0 and dismiss the dialog. The dialog holds the hosting Activity
 * until it is detached from the window, and an ad is only requested while that reference is set.
 */
package com.jalsario.findthedifferences.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatDialog;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.jalsario.findthedifferences.App;
import com.jalsario.janes.journey.differences.R;

import app.dialog.animation.GiftBindCallback;
import app.dialog.animation.RunnableEndListener;
import app.rewards.ads.RewardedAdLoader;
import app.util.GameHelper;

import tyrantgit.explosionfield.ExplosionField;

/**
 * Dialog window with gift for a task
 */
@SuppressLint("NonConstantResourceId")
public class DialogTaskGift extends AppCompatDialog {
    @BindView(R.id.taskGiftCoins) public ViewGroup taskGiftCoins;
    @BindView(R.id.taskGiftRewardText) public TextView taskGiftRewardText;
    @BindView(R.id.taskGiftGetBtn) public View taskGiftGetBtn;
    @BindView(R.id.taskGiftDoubleBtn) public ViewGroup taskGiftDoubleBtn;
    @BindView(R.id.loadingRoot) public ViewGroup loadingRoot;
    @BindView(R.id.bonusView) public ImageView bonusView;
    @BindView(R.id.taskGiftImage) public ImageView taskGiftImage;
    @BindView(R.id.explosionField) public ExplosionField explosionField;

    /**
     * Coins paid by the get button; at this default the ad path pays 2 × 15 = 30.
     */
    public int rewardCoins = 15;
    public Activity activity;

    /**
     * context must be an Activity, because it is cast below and any other Context throws
     * ClassCastException. The bound view fields are still null here, because the inflated view
     * only reaches the callback later, on the main thread.
     */
    public DialogTaskGift(Context context) {
        super(context, R.style.AppTheme);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The dim amount only takes effect because FLAG_DIM_BEHIND is added below. The transparent
        // background lets the layout's own shape show over the dimmed screen.
        getWindow().getAttributes().dimAmount = 0.6f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);
        this.activity = (Activity) context;

        // Inflate the dialog layout and hand it to the bind callback
        new AsyncLayoutInflater(context).inflate(R.layout.dialog_task_gift, null, new GiftBindCallback(this));
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the reference makes onDoubleClick a no-op after detach and drops the dialog's
        // hold on the Activity.
        activity = null;
        super.onDetachedFromWindow();
    }

    @OnClick
    public void onGetClick() {
        GameHelper.addCoins(rewardCoins, true);

        App.instance.storage
                .edit()
                .putInt("tasks_done", 0)
                .apply();

        dismiss();
    }

    @OnClick
    public void onDoubleClick() {
        // The field is read once into a local, so the null check and the showAd call see the same
        // value.
        Activity activity = this.activity;
        if (activity != null) {
            RewardedAdLoader.instance.showAd(activity, new DoubleRewardCallback(this));
        }
    }

    /**
     * Springs the view's scale from its current value back to 1 over 300 ms, and the overshoot
     * interpolator carries it slightly past 1 before it settles. Both axes run in one AnimatorSet
     * so they stay in step. RunnableEndListener receives the dialog and the runnable as the set's
     * listener.
     */
    public static void bounceIn(DialogTaskGift caller, View view, Runnable runnable) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(300);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(new RunnableEndListener(caller, runnable));
        animatorSet.start();
    }

    /**
     * Ad callback of the double button: shows the loading view while the ad loads and pays twice
     * the coins once the watched ad is closed. A skipped or failed ad keeps the dialog open.
     */
    public static class DoubleRewardCallback implements RewardedAdLoader.RewardCallback {

        /**
         * Strong reference to the dialog, whose views and dismiss these callbacks use.
         */
        public final DialogTaskGift gift;

        public DoubleRewardCallback(DialogTaskGift gift) {
            this.gift = gift;
        }

        public void onLoadingStarted() {
            // Uses the bound loadingRoot field, so it needs the async inflation to have finished.
            // onLoadingFinished hides the view with GONE, so it also stops taking layout space.
            gift.loadingRoot.setVisibility(View.VISIBLE);
        }

        public void onLoadingFinished() {
            gift.loadingRoot.setVisibility(View.GONE);
        }

        public void onRewardedAdClosed() {
            // Same as the get button, with the doubled reward.
            GameHelper.addCoins(2 * gift.rewardCoins, true);

            App.instance.storage
                    .edit()
                    .putInt("tasks_done", 0)
                    .apply();

            gift.dismiss();
        }

        public void onSkip() {
        }

        public void onError() {
        }
    }
}
