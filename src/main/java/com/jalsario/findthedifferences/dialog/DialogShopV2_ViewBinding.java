/*
 * Wires a DialogShopV2 to its inflated layout: the constructor finds each view by id under source,
 * stores it in the matching field on the dialog, and attaches click listeners that forward taps to
 * the dialog's handler methods. A single pass covers six plate images with their coin and price
 * texts, a gift button, a dim overlay, five gift icons with labels, rewards and done markers, an
 * animated reward text, a gift container and a close button. Every lookup is required, so a layout
 * lacking any listed id makes the binding fail.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

/**
 * Handed back to the caller as an Unbinder; it also keeps, in its own public fields, each view
 * that received a click listener.
 */
public class DialogShopV2_ViewBinding implements Unbinder {
    /**
     * Runs every lookup eagerly in source order, and Utils.findRequiredView throws
     * IllegalStateException with the quoted description when an id is absent, so binding stops at
     * the first missing id and the fields after it stay unset.
     */
    public DialogShopV2_ViewBinding(final DialogShopV2 target, View source) {
        View view;
        // The description names both the field and the method, so a failure message points at
        // everything that depends on this id.
        view = Utils.findRequiredView(source, R.id.shopPlate1, "field 'plate1' and method 'onPlate1Click'");
        // castView throws if the found view is not an ImageView, naming the field in its message.
        target.plate1 = Utils.castView(view, R.id.shopPlate1, "field 'plate1'", ImageView.class);
        // The local 'view' is overwritten by each later lookup, so the reference is copied here
        // before moving on.
        plate1View = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // finished being handled, so a fast double tap on a plate calls onPlate1Click once rather
        // than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlate1Click();
            }
        });

        view = Utils.findRequiredView(source, R.id.shopPlate2, "field 'plate2' and method 'onPlate2Click'");
        target.plate2 = Utils.castView(view, R.id.shopPlate2, "field 'plate2'", ImageView.class);
        plate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlate2Click();
            }
        });

        view = Utils.findRequiredView(source, R.id.shopPlate3, "field 'plate3' and method 'onPlate3Click'");
        target.plate3 = Utils.castView(view, R.id.shopPlate3, "field 'plate3'", ImageView.class);
        plate3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlate3Click();
            }
        });

        view = Utils.findRequiredView(source, R.id.shopPlate4, "field 'plate4' and method 'onPlate4Click'");
        target.plate4 = Utils.castView(view, R.id.shopPlate4, "field 'plate4'", ImageView.class);
        plate4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlate4Click();
            }
        });

        view = Utils.findRequiredView(source, R.id.shopPlate5, "field 'plate5' and method 'onPlate5Click'");
        target.plate5 = Utils.castView(view, R.id.shopPlate5, "field 'plate5'", ImageView.class);
        plate5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlate5Click();
            }
        });

        view = Utils.findRequiredView(source, R.id.shopPlate6, "field 'plate6' and method 'onPlate6Click'");
        target.plate6 = Utils.castView(view, R.id.shopPlate6, "field 'plate6'", ImageView.class);
        plate6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlate6Click();
            }
        });

        // Coin texts are display-only, so each is found and cast in one expression, with no
        // listener attached and no reference kept by the binding.
        target.coins1 = Utils.castView(Utils.findRequiredView(source, R.id.shopCoinsText1, "field 'coins1'"), R.id.shopCoinsText1, "field 'coins1'", TextView.class);
        target.coins2 = Utils.castView(Utils.findRequiredView(source, R.id.shopCoinsText2, "field 'coins2'"), R.id.shopCoinsText2, "field 'coins2'", TextView.class);
        target.coins3 = Utils.castView(Utils.findRequiredView(source, R.id.shopCoinsText3, "field 'coins3'"), R.id.shopCoinsText3, "field 'coins3'", TextView.class);
        target.coins4 = Utils.castView(Utils.findRequiredView(source, R.id.shopCoinsText4, "field 'coins4'"), R.id.shopCoinsText4, "field 'coins4'", TextView.class);
        target.coins5 = Utils.castView(Utils.findRequiredView(source, R.id.shopCoinsText5, "field 'coins5'"), R.id.shopCoinsText5, "field 'coins5'", TextView.class);
        target.coins6 = Utils.castView(Utils.findRequiredView(source, R.id.shopCoinsText6, "field 'coins6'"), R.id.shopCoinsText6, "field 'coins6'", TextView.class);

        // Price texts follow the same display-only pattern, one per plate, in the same order as
        // plate1 through plate6.
        target.shopPlate1Price = Utils.castView(Utils.findRequiredView(source, R.id.shopPlate1Price, "field 'shopPlate1Price'"), R.id.shopPlate1Price, "field 'shopPlate1Price'", TextView.class);
        target.shopPlate2Price = Utils.castView(Utils.findRequiredView(source, R.id.shopPlate2Price, "field 'shopPlate2Price'"), R.id.shopPlate2Price, "field 'shopPlate2Price'", TextView.class);
        target.shopPlate3Price = Utils.castView(Utils.findRequiredView(source, R.id.shopPlate3Price, "field 'shopPlate3Price'"), R.id.shopPlate3Price, "field 'shopPlate3Price'", TextView.class);
        target.shopPlate4Price = Utils.castView(Utils.findRequiredView(source, R.id.shopPlate4Price, "field 'shopPlate4Price'"), R.id.shopPlate4Price, "field 'shopPlate4Price'", TextView.class);
        target.shopPlate5Price = Utils.castView(Utils.findRequiredView(source, R.id.shopPlate5Price, "field 'shopPlate5Price'"), R.id.shopPlate5Price, "field 'shopPlate5Price'", TextView.class);
        target.shopPlate6Price = Utils.castView(Utils.findRequiredView(source, R.id.shopPlate6Price, "field 'shopPlate6Price'"), R.id.shopPlate6Price, "field 'shopPlate6Price'", TextView.class);

        // The gift button follows the plate pattern: find, cast to ImageView, keep the view, and
        // forward clicks to onShopGiftClick.
        view = Utils.findRequiredView(source, R.id.shopGift, "field 'shopGift' and method 'onShopGiftClick'");
        target.shopGift = Utils.castView(view, R.id.shopGift, "field 'shopGift'", ImageView.class);
        shopGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShopGiftClick();
            }
        });
        target.shopGiftLabel = Utils.castView(Utils.findRequiredView(source, R.id.shopGiftLabel, "field 'shopGiftLabel'"), R.id.shopGiftLabel, "field 'shopGiftLabel'", TextView.class);

        // The dim overlay is stored as a plain View with no cast, so any view type in the layout
        // is accepted for giftDim; its clicks go to onDimClick.
        view = Utils.findRequiredView(source, R.id.giftDim, "field 'giftDim' and method 'onDimClick'");
        target.giftDim = view;
        giftDimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDimClick();
            }
        });
        target.giftDecor = Utils.castView(Utils.findRequiredView(source, R.id.giftDecor, "field 'giftDecor'"), R.id.giftDecor, "field 'giftDecor'", ImageView.class);
        target.giftTitlePlate = Utils.castView(Utils.findRequiredView(source, R.id.giftTitlePlate, "field 'giftTitlePlate'"), R.id.giftTitlePlate, "field 'giftTitlePlate'", TextView.class);

        // All five gift icons share onGiftClick, and the tapped view passed as v is the only thing
        // that tells the five calls apart.
        view = Utils.findRequiredView(source, R.id.shopGift1, "field 'gift1Icon' and method 'onGiftClick'");
        target.gift1Icon = view;
        gift1IconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGiftClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.shopGift2, "field 'gift2Icon' and method 'onGiftClick'");
        target.gift2Icon = view;
        gift2IconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGiftClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.shopGift3, "field 'gift3Icon' and method 'onGiftClick'");
        target.gift3Icon = view;
        gift3IconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGiftClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.shopGift4, "field 'gift4Icon' and method 'onGiftClick'");
        target.gift4Icon = view;
        gift4IconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGiftClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.shopGift5, "field 'gift5Icon' and method 'onGiftClick'");
        target.gift5Icon = view;
        gift5IconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGiftClick(v);
            }
        });

        // Labels and reward texts for the five gifts are display-only TextViews, each checked by
        // castView.
        target.gift1Label = Utils.castView(Utils.findRequiredView(source, R.id.shopGift1Label, "field 'gift1Label'"), R.id.shopGift1Label, "field 'gift1Label'", TextView.class);
        target.gift2Label = Utils.castView(Utils.findRequiredView(source, R.id.shopGift2Label, "field 'gift2Label'"), R.id.shopGift2Label, "field 'gift2Label'", TextView.class);
        target.gift3Label = Utils.castView(Utils.findRequiredView(source, R.id.shopGift3Label, "field 'gift3Label'"), R.id.shopGift3Label, "field 'gift3Label'", TextView.class);
        target.gift4Label = Utils.castView(Utils.findRequiredView(source, R.id.shopGift4Label, "field 'gift4Label'"), R.id.shopGift4Label, "field 'gift4Label'", TextView.class);
        target.gift5Label = Utils.castView(Utils.findRequiredView(source, R.id.shopGift5Label, "field 'gift5Label'"), R.id.shopGift5Label, "field 'gift5Label'", TextView.class);

        target.gift1Reward = Utils.castView(Utils.findRequiredView(source, R.id.shopGift1Reward, "field 'gift1Reward'"), R.id.shopGift1Reward, "field 'gift1Reward'", TextView.class);
        target.gift2Reward = Utils.castView(Utils.findRequiredView(source, R.id.shopGift2Reward, "field 'gift2Reward'"), R.id.shopGift2Reward, "field 'gift2Reward'", TextView.class);
        target.gift3Reward = Utils.castView(Utils.findRequiredView(source, R.id.shopGift3Reward, "field 'gift3Reward'"), R.id.shopGift3Reward, "field 'gift3Reward'", TextView.class);
        target.gift4Reward = Utils.castView(Utils.findRequiredView(source, R.id.shopGift4Reward, "field 'gift4Reward'"), R.id.shopGift4Reward, "field 'gift4Reward'", TextView.class);
        target.gift5Reward = Utils.castView(Utils.findRequiredView(source, R.id.shopGift5Reward, "field 'gift5Reward'"), R.id.shopGift5Reward, "field 'gift5Reward'", TextView.class);

        // Done markers are kept as plain Views without a cast, so their type in the layout is not
        // checked, only their presence.
        target.gift1DoneIcon = Utils.findRequiredView(source, R.id.shopGift1DoneIcon, "field 'gift1DoneIcon'");
        target.gift2DoneIcon = Utils.findRequiredView(source, R.id.shopGift2DoneIcon, "field 'gift2DoneIcon'");
        target.gift3DoneIcon = Utils.findRequiredView(source, R.id.shopGift3DoneIcon, "field 'gift3DoneIcon'");
        target.gift4DoneIcon = Utils.findRequiredView(source, R.id.shopGift4DoneIcon, "field 'gift4DoneIcon'");
        target.gift5DoneIcon = Utils.findRequiredView(source, R.id.shopGift5DoneIcon, "field 'gift5DoneIcon'");

        target.shopGiftAnimateReward = Utils.castView(Utils.findRequiredView(source, R.id.shopGiftAnimateReward, "field 'shopGiftAnimateReward'"), R.id.shopGiftAnimateReward, "field 'shopGiftAnimateReward'", TextView.class);
        // giftRoot must be a ViewGroup; any other view type under this id makes castView throw.
        target.giftRoot = Utils.castView(Utils.findRequiredView(source, R.id.giftRoot, "field 'giftRoot'"), R.id.giftRoot, "field 'giftRoot'", ViewGroup.class);
        // The close button gets a listener but no field on the dialog, so this binding holds the
        // only reference to it.
        view = Utils.findRequiredView(source, R.id.shopCloseBtn, "method 'onCloseClick'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    /**
     * Views that received a click listener, held by the binding alongside the dialog's own field
     * references.
     */
    public View plate1View;

    public View plate2View;

    public View plate3View;

    public View plate4View;

    public View plate5View;

    public View plate6View;

    public View shopGiftView;

    public View giftDimView;

    public View gift1IconView;

    public View gift2IconView;

    public View gift3IconView;

    public View gift4IconView;

    public View gift5IconView;

    public View closeButtonView;

    /**
     * Leaves the dialog's fields and the click listeners in place.
     */
    @Override
    public void unbind() {}
}
