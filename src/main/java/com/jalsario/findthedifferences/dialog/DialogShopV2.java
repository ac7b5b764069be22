/*
 * Shows a coin shop dialog with six purchase plates and a sliding daily-gift panel of five streak
 * slots. The constructor fills the plates, builds the panel view arrays, draws the slot states
 * through updateGiftStates and starts a looping bounce on the gift button while today's gift is
 * uncollected. The gift button, the close button and back all toggle the panel according to
 * giftState, which this class only reads after setting it to 0. Collecting a slot stores a per-day
 * flag, redraws the slots, floats the amount upward from the slot and adds the coins. Detaching
 * from the window drops the activity and arrays and cancels the bounce, which also ends the bounce
 * loop.
 */
package com.jalsario.findthedifferences.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsario.findthedifferences.App;
import com.jalsario.janes.journey.differences.R;
import com.squareup.picasso.Picasso;

import app.ui.game.listener.BaseGameActivity;
import app.dialog.animation.BaseDialog;
import app.dialog.animation.GiftDimHideListener;
import app.dialog.animation.GiftDimShowListener;
import app.dialog.animation.GiftRewardHideListener;
import app.dialog.animation.ShopGiftShowListener;
import app.dialog.animation.GiftPanelMovingListener;
import app.dialog.animation.GiftPanelOpenListener;
import app.dialog.animation.GiftPanelClosedListener;
import app.dialog.animation.ShowGiftRootTask;
import app.util.GameData;
import app.util.GameHelper;
import app.util.SoundManager;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint check on switching over R.id values, which onGiftClick does.
 */
@SuppressLint("NonConstantResourceId")
public class DialogShopV2 extends BaseDialog {

    /**
     * Price text for each plate, filled from GameHelper.getProductPrice with the same product id
     * that the plate's click handler buys.
     */
    @BindView(R.id.shopPlate1Price)
    public TextView shopPlate1Price;
    @BindView(R.id.shopPlate2Price)
    public TextView shopPlate2Price;
    @BindView(R.id.shopPlate3Price)
    public TextView shopPlate3Price;
    @BindView(R.id.shopPlate4Price)
    public TextView shopPlate4Price;
    @BindView(R.id.shopPlate5Price)
    public TextView shopPlate5Price;
    @BindView(R.id.shopPlate6Price)
    public TextView shopPlate6Price;

    /**
     * Toggles the gift panel; it bounces while today's gift is uncollected and is hidden on the
     * first-launch day.
     */
    @BindView(R.id.shopGift)
    public ImageView shopGift;
    @BindView(R.id.shopGiftLabel)
    public TextView shopGiftLabel;
    /**
     * One floating label, reused by animateRewardToShop for whichever slot was collected.
     */
    @BindView(R.id.shopGiftAnimateReward)
    public TextView shopGiftAnimateReward;
    /**
     * Its height sets how far onShopGiftClick moves the panel.
     */
    @BindView(R.id.giftDecor)
    public ImageView giftDecor;
    /**
     * Faded in and out by onShopGiftClick; it is not in giftPanelViews, so it fades in place
     * instead of sliding.
     */
    @BindView(R.id.giftDim)
    public View giftDim;
    @BindView(R.id.giftRoot)
    public ViewGroup giftRoot;
    @BindView(R.id.giftTitlePlate)
    public TextView giftTitlePlate;

    /**
     * updateGiftStates enables at most one of these icons, today's uncollected slot, so at most
     * one slot reacts to taps.
     */
    @BindView(R.id.shopGift1)
    public View gift1Icon;
    @BindView(R.id.shopGift2)
    public View gift2Icon;
    @BindView(R.id.shopGift3)
    public View gift3Icon;
    @BindView(R.id.shopGift4)
    public View gift4Icon;
    @BindView(R.id.shopGift5)
    public View gift5Icon;
    @BindView(R.id.shopGift1Label)
    public TextView gift1Label;
    @BindView(R.id.shopGift2Label)
    public TextView gift2Label;
    @BindView(R.id.shopGift3Label)
    public TextView gift3Label;
    @BindView(R.id.shopGift4Label)
    public TextView gift4Label;
    @BindView(R.id.shopGift5Label)
    public TextView gift5Label;
    @BindView(R.id.shopGift1Reward)
    public TextView gift1Reward;
    @BindView(R.id.shopGift2Reward)
    public TextView gift2Reward;
    @BindView(R.id.shopGift3Reward)
    public TextView gift3Reward;
    @BindView(R.id.shopGift4Reward)
    public TextView gift4Reward;
    @BindView(R.id.shopGift5Reward)
    public TextView gift5Reward;
    @BindView(R.id.shopGift1DoneIcon)
    public View gift1DoneIcon;
    @BindView(R.id.shopGift2DoneIcon)
    public View gift2DoneIcon;
    @BindView(R.id.shopGift3DoneIcon)
    public View gift3DoneIcon;
    @BindView(R.id.shopGift4DoneIcon)
    public View gift4DoneIcon;
    @BindView(R.id.shopGift5DoneIcon)
    public View gift5DoneIcon;

    @BindView(R.id.shopPlate1)
    public ImageView plate1;

    @BindView(R.id.shopPlate2)
    public ImageView plate2;

    @BindView(R.id.shopPlate3)
    public ImageView plate3;

    @BindView(R.id.shopPlate4)
    public ImageView plate4;

    @BindView(R.id.shopPlate5)
    public ImageView plate5;

    @BindView(R.id.shopPlate6)
    public ImageView plate6;

    /**
     * The constructor writes fixed coin amounts here that match each plate's product id.
     */
    @BindView(R.id.shopCoinsText1)
    public TextView coins1;

    @BindView(R.id.shopCoinsText2)
    public TextView coins2;

    @BindView(R.id.shopCoinsText3)
    public TextView coins3;

    @BindView(R.id.shopCoinsText4)
    public TextView coins4;

    @BindView(R.id.shopCoinsText5)
    public TextView coins5;

    @BindView(R.id.shopCoinsText6)
    public TextView coins6;

    /**
     * Holds 0 when the next toggle should slide the panel in and 2 when it should slide it out;
     * close and back treat 1 and 2 as an open panel to toggle.
     */
    public int giftState = 0;
    /**
     * The running gift-button bounce, kept so it can be cancelled on toggle or detach; null when
     * none runs.
     */
    public ViewAnimator giftAnimator;
    /**
     * Once true, startGiftBounce stops rescheduling itself; nothing in this class sets it back to
     * false.
     */
    public boolean giftClosing;

    /**
     * Both arrays are set in the constructor and nulled on detach, and updateGiftStates iterates
     * both, so it can only run between those two points.
     */
    public TextView[] rewardLabels;
    public View[] giftPanelViews;

    /**
     * Used for purchases and the coin refresh; nulled on detach, which the plate handlers,
     * onGiftClick and startGiftBounce all check.
     */
    public BaseGameActivity activity;

    /**
     * Every bound view is used right after super returns, so binding must be complete by then.
     */
    public DialogShopV2(BaseGameActivity activity) {
        super(activity);
        // The window dims what lies behind it at 0.8 over a transparent background, so only the
        // layout's own shapes are drawn.
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.activity = activity;

        Picasso.get().load(R.drawable.shop_plate_1).into(plate1, null);
        Picasso.get().load(R.drawable.shop_plate_2).into(plate2, null);
        Picasso.get().load(R.drawable.shop_plate_3).into(plate3, null);
        Picasso.get().load(R.drawable.shop_plate_4).into(plate4, null);
        Picasso.get().load(R.drawable.shop_plate_5).into(plate5, null);
        Picasso.get().load(R.drawable.shop_plate_6).into(plate6, null);

        coins1.setText(String.valueOf(2000));
        coins2.setText(String.valueOf(1000));
        coins3.setText(String.valueOf(500));
        coins4.setText(String.valueOf(150));
        coins5.setText(String.valueOf(75));
        coins6.setText(String.valueOf(20));

        // These product ids must match the ones passed to buyProduct in the plate handlers, or a
        // plate would show one price and buy another.
        shopPlate1Price.setText(GameHelper.getProductPrice("2000coins"));
        shopPlate2Price.setText(GameHelper.getProductPrice("1000coins"));
        shopPlate3Price.setText(GameHelper.getProductPrice("500coins"));
        shopPlate4Price.setText(GameHelper.getProductPrice("150coins"));
        shopPlate5Price.setText(GameHelper.getProductPrice("75coins"));
        shopPlate6Price.setText(GameHelper.getProductPrice("20coins"));

        // giftDim and shopGiftAnimateReward are left out of this list, so the dim fades in place
        // and the floating reward keeps its own position.
        List<View> hideViews = new ArrayList<>();
        hideViews.add(giftDecor);
        hideViews.add(giftTitlePlate);
        hideViews.add(gift1Icon);
        hideViews.add(gift2Icon);
        hideViews.add(gift3Icon);
        hideViews.add(gift4Icon);
        hideViews.add(gift5Icon);
        hideViews.add(gift1Label);
        hideViews.add(gift2Label);
        hideViews.add(gift3Label);
        hideViews.add(gift4Label);
        hideViews.add(gift5Label);
        hideViews.add(gift1Reward);
        hideViews.add(gift2Reward);
        hideViews.add(gift3Reward);
        hideViews.add(gift4Reward);
        hideViews.add(gift5Reward);
        hideViews.add(gift1DoneIcon);
        hideViews.add(gift2DoneIcon);
        hideViews.add(gift3DoneIcon);
        hideViews.add(gift4DoneIcon);
        hideViews.add(gift5DoneIcon);
        hideViews.add(giftRoot);

        List<TextView> labels = new ArrayList<>();
        labels.add(gift1Reward);
        labels.add(gift2Reward);
        labels.add(gift3Reward);
        labels.add(gift4Reward);
        labels.add(gift5Reward);

        // giftPanelViews holds every view that slides with the gift panel, the panel itself
        // included. rewardLabels must stay in slot order 1..5, because
        // updateGiftStates gives them rising amounts in that order.
        this.giftPanelViews = hideViews.toArray(new View[hideViews.size()]);
        this.rewardLabels = labels.toArray(new TextView[labels.size()]);

        // This needs rewardLabels and giftPanelViews, so it has to run after the arrays are built.
        updateGiftStates();

        // The bounce runs only while today's gift is uncollected; it then repeats until
        // giftClosing is set or activity is cleared.
        if (!GameHelper.isDayGiftCollected(GameData.getDayIndex())) {
            startGiftBounce();
        }

        // On the day stored as first launch the gift button is hidden and disabled; with no stored
        // value the check compares the day index against 0.
        if (App.instance.storage.getInt("first_launch_day", 0) == GameData.getDayIndex()) {
            shopGift.setVisibility(View.INVISIBLE);
            shopGiftLabel.setVisibility(View.INVISIBLE);
            shopGift.setEnabled(false);
        }

        // Posted instead of run directly, so the task runs on a later pass of the main thread
        // after the constructor has finished.
        giftRoot.post(new ShowGiftRootTask(this));
    }

    /**
     * Each plate handler does nothing once the activity is gone or finishing; otherwise it plays
     * the tap sound and starts an in-app purchase of its coin pack.
     */
    @OnClick
    public void onPlate1Click() {
        if (activity != null && !activity.isFinishing()) {
            SoundManager.playSound(SoundManager.SoundEffect.TAP);
            activity.buyProduct("inapp", "2000coins");
        }
    }

    @OnClick
    public void onPlate2Click() {
        if (activity != null && !activity.isFinishing()) {
            SoundManager.playSound(SoundManager.SoundEffect.TAP);
            activity.buyProduct("inapp", "1000coins");
        }
    }

    @OnClick
    public void onPlate3Click() {
        if (activity != null && !activity.isFinishing()) {
            SoundManager.playSound(SoundManager.SoundEffect.TAP);
            activity.buyProduct("inapp", "500coins");
        }
    }

    @OnClick
    public void onPlate4Click() {
        if (activity != null && !activity.isFinishing()) {
            SoundManager.playSound(SoundManager.SoundEffect.TAP);
            activity.buyProduct("inapp", "150coins");
        }
    }

    @OnClick
    public void onPlate5Click() {
        if (activity != null && !activity.isFinishing()) {
            SoundManager.playSound(SoundManager.SoundEffect.TAP);
            activity.buyProduct("inapp", "75coins");
        }
    }

    @OnClick
    public void onPlate6Click() {
        if (activity != null && !activity.isFinishing()) {
            SoundManager.playSound(SoundManager.SoundEffect.TAP);
            activity.buyProduct("inapp", "20coins");
        }
    }

    @OnClick
    public void onDimClick() {
        //dim click should do nothing, intentionally
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shop_v3;
    }

    @Override
    public boolean isDimmed() {
        // Returns false; the constructor sets the window dim directly instead.
        return false;
    }

    /**
     * With the panel open or moving, close toggles the panel instead of dismissing; any other
     * giftState dismisses the dialog.
     */
    @OnClick
    public void onCloseClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        if (giftState == 2 || giftState == 1) {
            onShopGiftClick();
        } else {
            dismiss();
        }
    }

    /**
     * giftClosing is set before the bounce is cancelled so that, if the cancel fires the bounce's
     * onStop, startGiftBounce returns without scheduling another round.
     */
    @OnClick
    public void onShopGiftClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        giftClosing = true;

        if (giftAnimator != null) {
            giftAnimator.cancel();
            giftAnimator = null;
        }

        // State 0 slides the panel in and ends via GiftPanelOpenListener. State 2 slides it out.
        // Other states, such as 1 during a transition, do nothing here.
        if (giftState == 0) {
            //show dim
            //move icons up
            ViewAnimator.animate(giftDim)
                    .duration(300)
                    .property("alpha", giftDim.getAlpha(), 1f)
                    .onStart(new GiftDimShowListener(this))
                    .start();

            // The panel moves from its current offset to 3 percent of giftDecor's height below
            // rest, then back to 0 in 100 ms, a small overshoot; with a decor 1000 px tall that is
            // 30 px down, then 0.
            ViewAnimator.animate(giftPanelViews)
                    .interpolator(new AccelerateDecelerateInterpolator())
                    .duration(300)
                    .property("translationY", giftDecor.getHeight() * 0.03f)
                    .onStart(new GiftPanelMovingListener(this))
                    .thenAnimate(giftPanelViews)
                    .duration(100)
                    .property("translationY", 0f)
                    .onStop(new GiftPanelOpenListener(this))
                    .start();

        } else if (giftState == 2) {
            //hide dim
            //move icons down
            ViewAnimator.animate(giftDim)
                    .duration(300)
                    .property("alpha", giftDim.getAlpha(), 0f)
                    .onStop(new GiftDimHideListener(this))
                    .start();

            // The panel rises by the full height of giftDecor, for example to -1000 px for a decor
            // 1000 px tall, so it ends above its rest position.
            ViewAnimator.animate(giftPanelViews)
                    .interpolator(new AccelerateDecelerateInterpolator())
                    .duration(200)
                    .property("translationY", -giftDecor.getHeight())
                    .onStart(new GiftPanelMovingListener(this))
                    .onStop(new GiftPanelClosedListener(this))
                    .start();
        }
    }

    /**
     * Acts only while GameHelper reports today's gift as uncollected; otherwise a tap does
     * nothing.
     */
    @OnClick
    public void onGiftClick(View view) {

        if (!GameHelper.isDayGiftCollected(GameData.getDayIndex())) {

            int giftCount = 0;
            int today = GameData.getDayIndex();
            // The flag is keyed by day index and saved with apply, which updates the in-memory
            // preferences at once and writes to disk in the background.
            App.instance.storage.edit().putBoolean("day_gift_collected_" + today, true).apply();
            updateGiftStates();
            SoundManager.playSound(SoundManager.SoundEffect.TAP);

            // The amount comes from the tapped slot's label text, which updateGiftStates filled
            // with digits; an id that matches no slot leaves giftCount at 0.
            switch (view.getId()) {
                case R.id.shopGift1:
                    animateRewardToShop(gift1Reward);
                    giftCount = Integer.parseInt(gift1Reward.getText().toString());
                    break;
                case R.id.shopGift2:
                    animateRewardToShop(gift2Reward);
                    giftCount = Integer.parseInt(gift2Reward.getText().toString());
                    break;
                case R.id.shopGift3:
                    animateRewardToShop(gift3Reward);
                    giftCount = Integer.parseInt(gift3Reward.getText().toString());
                    break;
                case R.id.shopGift4:
                    animateRewardToShop(gift4Reward);
                    giftCount = Integer.parseInt(gift4Reward.getText().toString());
                    break;
                case R.id.shopGift5:
                    animateRewardToShop(gift5Reward);
                    giftCount = Integer.parseInt(gift5Reward.getText().toString());
                    break;
            }

            // Coins are added after the reward animation starts, and the activity, if still
            // attached, then refreshes its coin display.
            GameHelper.addCoins(giftCount, true);

            if (activity != null) {
                activity.updateCoins();
            }
        }
    }

    /**
     * Places the shared floating label over the given slot label by turning its screen position
     * into margins, copies its text, horizontal shift and colors, then over 1 s lifts it by three
     * label heights while fading it out; a label 40 px tall rises 120 px. The floating label's
     * layout params must be FrameLayout.LayoutParams, or the cast throws.
     */
    public final void animateRewardToShop(TextView giftReward) {
        int[] buttonXY = new int[2];
        giftReward.getLocationOnScreen(buttonXY);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shopGiftAnimateReward.getLayoutParams();

        params.leftMargin = buttonXY[0];
        params.topMargin = buttonXY[1];

        shopGiftAnimateReward.setLayoutParams(params);
        shopGiftAnimateReward.setAlpha(1);
        shopGiftAnimateReward.setText(giftReward.getText());
        shopGiftAnimateReward.setTranslationX(giftReward.getTranslationX());
        shopGiftAnimateReward.setTextColor(giftReward.getTextColors());

        ViewAnimator.animate(shopGiftAnimateReward)
                .duration(1000)
                .property("translationY", -giftReward.getHeight() * 3)
                .property("alpha", 1f, 0f)
                .onStart(new ShopGiftShowListener(this))
                .onStop(new GiftRewardHideListener(this))
                .start();
    }

    /**
     * Same rule as onCloseClick: back toggles an open or moving panel and only otherwise goes to
     * the default handling.
     */
    @Override
    public void onBackPressed() {
        if (giftState == 2 || giftState == 1) {
            onShopGiftClick();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * activity is cleared before the cancel, so a cancel that fires the bounce's onStop finds no
     * activity and the loop ends.
     */
    @Override
    public void onDetachedFromWindow() {
        activity = null;
        giftPanelViews = null;
        rewardLabels = null;
        if (giftAnimator != null) {
            giftAnimator.cancel();
            giftAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Schedules one bounce after a 2 s pause: 700 ms through keyframes that lift the button 30 px,
     * then 15 px, and settle at 0. Its onStop calls this method again, so while the guard holds
     * the button bounces about every 2.7 s.
     */
    public final void startGiftBounce() {
        if (activity != null && !giftClosing) {
            giftAnimator = ViewAnimator.animate(shopGift)
                    .startDelay(2000)
                    .property("translationY", 0, 0, -30, 0, -15, 0, 0)
                    .duration(700)
                    .onStop(() -> startGiftBounce())
                    .start();
        }
    }

    /**
     * Redraws the five slots from the streak of collected days before today; today's own flag only
     * decides whether the current slot shows as collected or as today.
     */
    public final void updateGiftStates() {

        int day = GameData.getDayIndex();
        // Counts back from yesterday until the first uncollected day, checking at most 364 days.
        int streak = 0;
        for (int i = 1; i < 365; i++) {
            if (GameHelper.isDayGiftCollected(day - i)) {
                streak++;
            } else {
                break;
            }
        }

        // Amounts rise by 20 per slot from a base of 20 until the streak reaches 5, after which
        // the base grows with it. Streak 2 gives 20, 40, 60, 80, 100; streak 5 gives 40 to 120;
        // streak 7 gives 80 to 160. Today's slot therefore always pays 20 times (streak + 1): slot
        // 3 pays 60 at streak 2, slot 5 pays 120 at streak 5.
        int reward = streak < 5 ? 20 : (streak - 3) * 20;
        for (TextView rewardLabel : rewardLabels) {
            rewardLabel.setText(String.valueOf(reward));
            reward += 20;
        }

        // Everything is reset first to full alpha, default labels and color, hidden done icons and
        // disabled icons, so each branch below only marks what differs.
        for (View giftPanelView : giftPanelViews) {
            giftPanelView.setAlpha(1f);
        }

        gift1Label.setTextColor(Color.parseColor("#794026"));
        gift1Label.setText(R.string.day_1);
        gift2Label.setTextColor(Color.parseColor("#794026"));
        gift2Label.setText(R.string.day_2);
        gift3Label.setTextColor(Color.parseColor("#794026"));
        gift3Label.setText(R.string.day_3);
        gift4Label.setTextColor(Color.parseColor("#794026"));
        gift4Label.setText(R.string.day_4);
        gift5Label.setTextColor(Color.parseColor("#794026"));
        gift5Label.setText(R.string.day_5);

        gift1DoneIcon.setVisibility(View.INVISIBLE);
        gift2DoneIcon.setVisibility(View.INVISIBLE);
        gift3DoneIcon.setVisibility(View.INVISIBLE);
        gift4DoneIcon.setVisibility(View.INVISIBLE);
        gift5DoneIcon.setVisibility(View.INVISIBLE);
        gift1Icon.setEnabled(false);
        gift2Icon.setEnabled(false);
        gift3Icon.setEnabled(false);
        gift4Icon.setEnabled(false);
        gift5Icon.setEnabled(false);

        // For streaks 0 to 3, slots 1 through streak are collected and slot streak + 1 is today's.
        // If today's is already collected it is dimmed and the next slot reads tomorrow; otherwise
        // it reads today and is the one enabled icon.
        if (streak == 0) {
            if (GameHelper.isDayGiftCollected(day)) {
                gift1Icon.setAlpha(0.3f);
                gift1Reward.setAlpha(0.3f);
                gift1DoneIcon.setVisibility(View.VISIBLE);
                gift1Label.setText(R.string.collected);
                gift2Label.setText(R.string.tomorrow);
                gift2Label.setTextColor(Color.parseColor("#f5e5c4"));
            } else {
                gift1Label.setTextColor(Color.parseColor("#f5e5c4"));
                gift1Label.setText(R.string.today);
                gift1Icon.setEnabled(true);
            }
        }

        if (streak == 1) {

            gift1Icon.setAlpha(0.3f);
            gift1Reward.setAlpha(0.3f);
            gift1DoneIcon.setVisibility(View.VISIBLE);
            gift1Label.setText(R.string.collected);

            if (GameHelper.isDayGiftCollected(day)) {
                gift2Icon.setAlpha(0.3f);
                gift2Reward.setAlpha(0.3f);
                gift2DoneIcon.setVisibility(View.VISIBLE);
                gift2Label.setText(R.string.collected);
                gift3Label.setText(R.string.tomorrow);
                gift3Label.setTextColor(Color.parseColor("#f5e5c4"));
            } else {
                gift2Label.setText(R.string.today);
                gift2Label.setTextColor(Color.parseColor("#f5e5c4"));
                gift3Label.setText(R.string.day_3);
                gift2Icon.setEnabled(true);
            }
        }

        if (streak == 2) {

            gift1Icon.setAlpha(0.3f);
            gift1Reward.setAlpha(0.3f);
            gift1DoneIcon.setVisibility(View.VISIBLE);
            gift1Label.setText(R.string.collected);

            gift2Icon.setAlpha(0.3f);
            gift2Reward.setAlpha(0.3f);
            gift2DoneIcon.setVisibility(View.VISIBLE);
            gift2Label.setText(R.string.collected);

            if (GameHelper.isDayGiftCollected(day)) {
                gift3Icon.setAlpha(0.3f);
                gift3Reward.setAlpha(0.3f);
                gift3DoneIcon.setVisibility(View.VISIBLE);
                gift3Label.setText(R.string.collected);
                gift4Label.setText(R.string.tomorrow);
                gift4Label.setTextColor(Color.parseColor("#f5e5c4"));
            } else {
                gift3Label.setText(R.string.today);
                gift3Label.setTextColor(Color.parseColor("#f5e5c4"));
                gift4Label.setText(R.string.day_4);
                gift3Icon.setEnabled(true);
            }
        }

        if (streak == 3) {

            gift1Icon.setAlpha(0.3f);
            gift1Reward.setAlpha(0.3f);
            gift1DoneIcon.setVisibility(View.VISIBLE);
            gift1Label.setText(R.string.collected);

            gift2Icon.setAlpha(0.3f);
            gift2Reward.setAlpha(0.3f);
            gift2DoneIcon.setVisibility(View.VISIBLE);
            gift2Label.setText(R.string.collected);

            gift3Icon.setAlpha(0.3f);
            gift3Reward.setAlpha(0.3f);
            gift3DoneIcon.setVisibility(View.VISIBLE);
            gift3Label.setText(R.string.collected);

            if (GameHelper.isDayGiftCollected(day)) {
                gift4Icon.setAlpha(0.3f);
                gift4Reward.setAlpha(0.3f);
                gift4DoneIcon.setVisibility(View.VISIBLE);
                gift4Label.setText(R.string.collected);
                gift5Label.setText(R.string.tomorrow);
                gift5Label.setTextColor(Color.parseColor("#f5e5c4"));
            } else {
                gift4Label.setText(R.string.today);
                gift4Label.setTextColor(Color.parseColor("#f5e5c4"));
                gift5Label.setText(R.string.day_5);
                gift4Icon.setEnabled(true);
            }
        }

        // At streak 4 or more, slot 5 stays today's slot, so after collecting no slot is marked
        // tomorrow.
        if (streak >= 4) {

            gift1Icon.setAlpha(0.3f);
            gift1Reward.setAlpha(0.3f);
            gift1DoneIcon.setVisibility(View.VISIBLE);
            gift1Label.setText(R.string.collected);

            gift2Icon.setAlpha(0.3f);
            gift2Reward.setAlpha(0.3f);
            gift2DoneIcon.setVisibility(View.VISIBLE);
            gift2Label.setText(R.string.collected);

            gift3Icon.setAlpha(0.3f);
            gift3Reward.setAlpha(0.3f);
            gift3DoneIcon.setVisibility(View.VISIBLE);
            gift3Label.setText(R.string.collected);

            gift4Icon.setAlpha(0.3f);
            gift4Reward.setAlpha(0.3f);
            gift4DoneIcon.setVisibility(View.VISIBLE);
            gift4Label.setText(R.string.collected);

            if (GameHelper.isDayGiftCollected(day)) {
                gift5Icon.setAlpha(0.3f);
                gift5Reward.setAlpha(0.3f);
                gift5DoneIcon.setVisibility(View.VISIBLE);
                gift5Label.setText(R.string.collected);
            } else {
                gift5Label.setText(R.string.today);
                gift5Label.setTextColor(Color.parseColor("#f5e5c4"));
                gift5Icon.setEnabled(true);
            }
        }
    }
}
