/*
 * Binds DialogProfile's tab groups, tab buttons, stat texts, profile header views and locations
 * list from the inflated layout. It sets debouncing click listeners that call the dialog's tab,
 * Facebook, close and rename handlers. Each listener view is also kept in a field here so that
 * unbind can clear all six listeners. findRequiredView throws when an id is missing, and castView
 * throws when the view has the wrong type.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogProfile_ViewBinding implements Unbinder {
    /**
     * The six button views that get click listeners, kept only for unbind.
     */
    public View statsBtnView;
    public View locationsBtnView;
    public View incomeBtnView;
    public View fbIconView;
    public View closeBtnView;
    public View renameBtnView;

    public DialogProfile_ViewBinding(final DialogProfile target, View source) {
        // These groups are the containers whose visibility the tab handlers switch.
        target.statsGroup = Utils.castView(Utils.findRequiredView(source, R.id.profileStatsRoot, "field 'statsGroup'"), R.id.profileStatsRoot, "field 'statsGroup'", ViewGroup.class);
        target.locationsGroup = Utils.castView(Utils.findRequiredView(source, R.id.profileLocationsRoot, "field 'locationsGroup'"), R.id.profileLocationsRoot, "field 'locationsGroup'", ViewGroup.class);
        target.incomeGroup = Utils.castView(Utils.findRequiredView(source, R.id.profileIncomeRoot, "field 'incomeGroup'"), R.id.profileIncomeRoot, "field 'incomeGroup'", ViewGroup.class);
        View view;
        // The tab buttons are stored both on the target, where the handlers toggle their selected
        // state, and in a field here for unbind.
        view = Utils.findRequiredView(source, R.id.profileStatsBtn, "field 'statsBtn' and method 'onStatsClick'");
        target.statsBtn = view;
        statsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onStatsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileLocationsBtn, "field 'locationsBtn' and method 'onLocationsClick'");
        target.locationsBtn = view;
        locationsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onLocationsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileIncomeBtn, "field 'incomeBtn' and method 'onIncomeClick'");
        target.incomeBtn = view;
        incomeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onIncomeClick();
            }
        });
        target.statsWinCountText = Utils.castView(Utils.findRequiredView(source, R.id.profileStatsWinCountText, "field 'statsWinCountText'"), R.id.profileStatsWinCountText, "field 'statsWinCountText'", TextView.class);
        target.statsLooseCountText = Utils.castView(Utils.findRequiredView(source, R.id.profileStatsLoseCountText, "field 'statsLooseCountText'"), R.id.profileStatsLoseCountText, "field 'statsLooseCountText'", TextView.class);
        target.statsIncomeCountText = Utils.castView(Utils.findRequiredView(source, R.id.profileStatsIncomeCountText, "field 'statsIncomeCountText'"), R.id.profileStatsIncomeCountText, "field 'statsIncomeCountText'", TextView.class);
        target.statsLocationsCountText = Utils.castView(Utils.findRequiredView(source, R.id.profileStatsLocationsCountText, "field 'statsLocationsCountText'"), R.id.profileStatsLocationsCountText, "field 'statsLocationsCountText'", TextView.class);
        target.profileImage = Utils.castView(Utils.findRequiredView(source, R.id.profileIcon, "field 'profileImage'"), R.id.profileIcon, "field 'profileImage'", ImageView.class);
        target.profileName = Utils.castView(Utils.findRequiredView(source, R.id.profileName, "field 'profileName'"), R.id.profileName, "field 'profileName'", TextView.class);
        target.profileLevel = Utils.castView(Utils.findRequiredView(source, R.id.profileLevelText, "field 'profileLevel'"), R.id.profileLevelText, "field 'profileLevel'", TextView.class);
        target.profileFbText = Utils.castView(Utils.findRequiredView(source, R.id.profileFbText, "field 'profileFbText'"), R.id.profileFbText, "field 'profileFbText'", TextView.class);
        // The Facebook icon is looked up once and used twice: cast to ImageView for the target
        // field, and kept as a plain View for its listener.
        view = Utils.findRequiredView(source, R.id.profileFbIcon, "field 'profileFbIcon' and method 'onFbLoginClick'");
        target.profileFbIcon = Utils.castView(view, R.id.profileFbIcon, "field 'profileFbIcon'", ImageView.class);
        fbIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                // The clicked view is passed on because onFbLoginClick reads its selected state
                // and enables or disables it.
                target.onFbLoginClick(v);
            }
        });
        target.locationsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.profileLocationsRecyclerView, "field 'locationsRecyclerView'"), R.id.profileLocationsRecyclerView, "field 'locationsRecyclerView'", RecyclerView.class);
        // The close and rename controls have no field on the dialog; they only trigger their
        // methods.
        view = Utils.findRequiredView(source, R.id.profileCloseBtn, "method 'onCloseCLick'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onCloseCLick();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileRenameIcon, "method 'onRenameClick'");
        renameBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onRenameClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Removes only the click listeners; the view fields assigned on the target keep their
        // references.
        statsBtnView.setOnClickListener(null);
        statsBtnView = null;
        locationsBtnView.setOnClickListener(null);
        locationsBtnView = null;
        incomeBtnView.setOnClickListener(null);
        incomeBtnView = null;
        fbIconView.setOnClickListener(null);
        fbIconView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        renameBtnView.setOnClickListener(null);
        renameBtnView = null;
    }
}
