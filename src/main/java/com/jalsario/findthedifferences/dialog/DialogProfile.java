/*
 * Shows the player profile dialog with avatar, name, level and a Facebook login/logout toggle. It
 * has three tabs, stats, locations and income, and exactly one tab button is selected and one
 * matching group is visible at a time. updateProfile renders the profile data and runs again after
 * login, logout and closing the rename dialog. The stats tab reads counters from App storage and
 * counts the open locations in GameData. The Activity reference is kept for starting the login and
 * the rename dialog, and it is cleared on detach.
 */
package com.jalsario.findthedifferences.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.adapter.ProfileLocationsAdapter;
import com.jalsario.findthedifferences.model.GameLocation;
import com.jalsario.findthedifferences.model.UserLevel;
import com.jalsario.janes.journey.differences.R;
import com.squareup.picasso.Picasso;

import app.dialog.animation.BaseDialog;
import app.dialog.animation.ProfileDismissListener;
import app.util.GameData;
import app.util.UserProfile;
import app.util.SoundManager;

import java.util.Collections;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class DialogProfile extends BaseDialog {

    /**
     * Needed by logInWithReadPermissions and DialogEditProfile. It becomes null in
     * onDetachedFromWindow, which onRenameClick checks.
     */
    public Activity activity;
    /**
     * Passed to LoginManager.registerCallback on each login press.
     */
    public CallbackManager callbackManager;
    /**
     * Non-null only while a rename dialog exists. It is reset by onDismissed and on detach.
     */
    public DialogEditProfile renameDialog;

    @BindView(R.id.profileStatsRoot)
    public ViewGroup statsGroup;

    @BindView(R.id.profileLocationsRoot)
    public ViewGroup locationsGroup;

    @BindView(R.id.profileIncomeRoot)
    public ViewGroup incomeGroup;

    @BindView(R.id.profileStatsBtn)
    public View statsBtn;

    @BindView(R.id.profileLocationsBtn)
    public View locationsBtn;

    @BindView(R.id.profileIncomeBtn)
    public View incomeBtn;

    @BindView(R.id.profileStatsWinCountText)
    public TextView statsWinCountText;

    @BindView(R.id.profileStatsLoseCountText)
    public TextView statsLooseCountText;

    @BindView(R.id.profileStatsIncomeCountText)
    public TextView statsIncomeCountText;

    @BindView(R.id.profileStatsLocationsCountText)
    public TextView statsLocationsCountText;

    @BindView(R.id.profileIcon)
    public ImageView profileImage;

    @BindView(R.id.profileName)
    public TextView profileName;

    @BindView(R.id.profileLevelText)
    public TextView profileLevel;

    @BindView(R.id.profileFbText)
    public TextView profileFbText;

    @BindView(R.id.profileFbIcon)
    public ImageView profileFbIcon;

    @BindView(R.id.profileLocationsRecyclerView)
    public RecyclerView locationsRecyclerView;

    public DialogProfile(Activity context) {
        super(context);

        this.activity = context;

        callbackManager = CallbackManager.Factory.create();

        // The adapter gets the whole location list once, so the item count is fixed while the
        // dialog is open.
        locationsRecyclerView.setHasFixedSize(true);
        locationsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        ProfileLocationsAdapter locationsAdapter = new ProfileLocationsAdapter(GameData.getLocations());
        locationsRecyclerView.setAdapter(locationsAdapter);

        // Rendering the profile before onStatsClick means the header is filled in before the
        // initial tab is chosen. onStatsClick also plays the tap sound.
        updateProfile();
        onStatsClick();
    }

    public final void updateProfile() {
        if (UserProfile.isAvatarUsed()) {
            // A remote avatar is resized to the given dimens and drawn with rounded corners. A
            // local avatar is loaded by resource id without changes.
            Picasso
                    .get()
                    .load(UserProfile.getAvatarUrl())
                    .resizeDimen(R.dimen.size_69_dp, R.dimen.size_64_dp)
                    .transform(new RoundedCornersTransformation(App.instance.getResources()
                            .getDimensionPixelSize(R.dimen.menu_avatar_corner_radius), 0))
                    .into(profileImage, null);
        } else {
            Picasso.get().load(UserProfile.getAvatarResId()).into(profileImage, null);
        }

        // This depends on whether an avatar URL is present, not on isAvatarUsed. The selected
        // state set here is what onFbLoginClick reads to choose between logout and login.
        if (UserProfile.getAvatarUrl() != null) {
            profileFbText.setText(R.string.com_facebook_loginview_log_out_action);
            profileFbIcon.setSelected(true);
        } else {
            profileFbText.setText(R.string.fb_save_progress);
            profileFbIcon.setSelected(false);
        }

        profileName.setText(UserProfile.getOrCreateUserName());
        UserLevel userLevel = UserProfile.getUserLevel();
        // The level line is left unchanged when no level is available.
        if (userLevel != null) {
            profileLevel.setText(App.instance.getString(R.string.level_pattern, userLevel.getLevelNumber()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_profile;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    @OnClick
    public void onCloseCLick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismissing a rename dialog that is still showing stops it from outliving this one.
        if (renameDialog != null) {
            if (renameDialog.isShowing()) {
                renameDialog.dismiss();
            }

            renameDialog = null;
        }

        activity = null;

        super.onDetachedFromWindow();
    }

    @OnClick
    public void onFbLoginClick(final View v) {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        // Disabled until the logout finishes or a login callback fires, so repeated taps cannot
        // start a second login.
        v.setEnabled(false);

        if (v.isSelected()) {
            // user press logout
            LoginManager.getInstance().logOut();
            // Saving nulls clears the avatar URL, so the following updateProfile shows the
            // save-progress text and deselects the icon.
            UserProfile.saveUser(null, null, null, null);
            updateProfile();

            v.setEnabled(true);
        } else {
            // user press login
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Profile profile = Profile.getCurrentProfile();
                    // With no current profile nothing is saved, but the button is still re-enabled
                    // below.
                    if (profile != null) {
                        String disp = profile.getMiddleName();

                        // no middle name: use first and last name
                        if (TextUtils.isEmpty(disp)) {
                            disp = profile.getFirstName();
                            if (!TextUtils.isEmpty(profile.getLastName())) {
                                disp += " " + profile.getLastName();
                            }
                        }
                        // The picture URI is requested at 200 by 200. The profile has no email.
                        UserProfile.saveUser(UserProfile.getOrCreateUserId(),
                                disp.toUpperCase(),
                                null,
                                profile.getProfilePictureUri(200, 200).toString());
                        updateProfile();
                    }

                    v.setEnabled(true);
                }

                @Override
                public void onCancel() {
                    v.setEnabled(true);
                }

                @Override
                public void onError(FacebookException error) {
                    v.setEnabled(true);
                }
            });

            // Uses the activity field, so it depends on the dialog not having been detached.
            LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("email"));
        }
    }

    @OnClick
    public void onIncomeClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        // Each tab handler sets all three button and group states, so the previous tab never stays
        // visible.
        statsBtn.setSelected(false);
        locationsBtn.setSelected(false);
        incomeBtn.setSelected(true);

        statsGroup.setVisibility(View.GONE);
        locationsGroup.setVisibility(View.GONE);
        incomeGroup.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onLocationsClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        statsBtn.setSelected(false);
        locationsBtn.setSelected(true);
        incomeBtn.setSelected(false);

        statsGroup.setVisibility(View.GONE);
        locationsGroup.setVisibility(View.VISIBLE);
        incomeGroup.setVisibility(View.GONE);
    }

    @OnClick
    public void onRenameClick() {
        // After detach there is no Activity to host the rename dialog, so the click is ignored.
        if (activity == null) {
            return;
        }

        // Stops a second rename dialog from opening on top of a visible one.
        if (renameDialog != null && renameDialog.isShowing()) {
            return;
        }

        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        renameDialog = new DialogEditProfile(activity);
        // The listener is handed this dialog so that closing the rename dialog can refresh the
        // profile.
        renameDialog.setOnDismissListener(new ProfileDismissListener(this));
        renameDialog.show();
    }

    /**
     * Called when the rename dialog closes: forgets it and shows the new name and avatar.
     */
    public void onDismissed() {
        renameDialog = null;
        updateProfile();
    }

    @OnClick
    public void onStatsClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        // Missing counters read as 0.
        int win = App.instance.storage.getInt("stats_win_count", 0);
        int loose = App.instance.storage.getInt("stats_loose_count", 0);
        int income = App.instance.storage.getInt("stats_income_count", 0);

        //calculate completed locations for user
        int completed = 0;
        List<GameLocation> locations = GameData.getLocations();
        // Example: with four locations of which two are open, the locations stat shows 2.
        for (GameLocation location : locations) {
            String code = location.getCode();
            // A location counts as completed when GameData.isLocationOpen returns true for its code.
            if (GameData.isLocationOpen(code)) {
                completed++;
            }
        }

        statsWinCountText.setText(String.valueOf(win));
        statsLooseCountText.setText(String.valueOf(loose));
        statsLocationsCountText.setText(String.valueOf(completed));
        statsIncomeCountText.setText(String.valueOf(income));

        statsBtn.setSelected(true);
        locationsBtn.setSelected(false);
        incomeBtn.setSelected(false);

        statsGroup.setVisibility(View.VISIBLE);
        locationsGroup.setVisibility(View.GONE);
        incomeGroup.setVisibility(View.GONE);
    }
}
