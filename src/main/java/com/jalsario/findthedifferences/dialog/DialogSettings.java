/*
 * Settings dialog that sets its music, sound and notification switches from the current stored
 * state and offers buttons to change language, email support, rate the app and close. Each switch
 * change goes to a shared singleton listener, so this class keeps no toggle state of its own. The
 * language picker opens as a second dialog, either on a click or right after construction, and is
 * dismissed with this one when it leaves the window.
 */
package com.jalsario.findthedifferences.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsario.findthedifferences.App;
import com.jalsario.janes.journey.differences.R;

import app.dialog.animation.BaseDialog;
import app.dialog.animation.MusicToggleListener;
import app.dialog.animation.NotificationsToggleListener;
import app.dialog.animation.SoundToggleListener;
import app.util.SoundManager;

@SuppressLint("NonConstantResourceId")
public class DialogSettings extends BaseDialog {

    /**
     * Storage key for the notifications switch; a missing value counts as enabled.
     */
    private static final String NOTIFICATIONS_ENABLED_KEY = "notifications_enabled";

    @BindView(R.id.settingsMusicSwitch)
    public SwitchCompat musicSwitch;
    @BindView(R.id.settingsSoundSwitch)
    public SwitchCompat soundSwitch;
    @BindView(R.id.settingsNotificationsSwitch)
    public SwitchCompat notificationsSwitch;
    @BindView(R.id.changeLangText)
    public TextView changeLangText;

    /**
     * Context cast to Activity for opening the language picker; cleared when the dialog detaches.
     */
    public Activity activity;
    public DialogSelectLang langDialog;

    /**
     * The switch and label fields are used right after super returns, so they must already be
     * bound by then. Passing true for gotoChangeLang opens the language picker straight after
     * setup.
     */
    public DialogSettings(Context context, boolean gotoChangeLang) {
        super(context);
        activity = (Activity) context;
        musicSwitch.setChecked(SoundManager.isMusicEnabled());
        musicSwitch.setOnCheckedChangeListener(MusicToggleListener.INSTANCE);
        soundSwitch.setChecked(SoundManager.isSoundEnabled());
        soundSwitch.setOnCheckedChangeListener(SoundToggleListener.INSTANCE);
        notificationsSwitch.setChecked(App.instance.storage.getBoolean(NOTIFICATIONS_ENABLED_KEY, true));
        notificationsSwitch.setOnCheckedChangeListener(NotificationsToggleListener.INSTANCE);
        if (gotoChangeLang) {
            // Posted to the label's queue rather than called inline, so the picker opens after
            // this dialog's construction finishes.
            changeLangText.post(this::onChangeLangClick);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_settings;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    @OnClick
    public void onChangeLangClick() {
        // Each call makes a new picker and overwrites the reference, so only the latest one is
        // dismissed on detach.
        langDialog = new DialogSelectLang(activity);
        langDialog.show();
    }

    @OnClick
    public void onCloseClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        dismiss();
    }

    @OnClick
    public void onContactUsClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        // The mailto selector limits the chooser to email apps, while the ACTION_SEND intent
        // carries the recipient, subject and body.
        Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
        emailSelectorIntent.setData(Uri.parse("mailto:"));

        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        // Body begins with a separator line, then brand, model and SDK level such as 30, so
        // replies arrive with device details.
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n--------------------------------------\nManufacturer: " + Build.BRAND + "\nDevice: " + Build.MODEL +
                "\nAndroid Version Code: " + Build.VERSION.SDK_INT);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Smart Differences, version - 1.0.4");

        emailIntent.setSelector(emailSelectorIntent);
        try {
            getContext().startActivity(Intent.createChooser(emailIntent, App.instance.getString(R.string.contact_us_share_title)));
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app handles the email intent.
            Toast.makeText(App.instance, App.instance.getString(R.string.share_no_intent_handler_found), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick
    public void onRateUsClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        try {
            // Tries the store app link first, then the web page; if neither resolves, the tap does
            // nothing.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.instance.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + App.instance.getPackageName())));
            } catch (ActivityNotFoundException anfe2) {
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before the picker is dismissed so the Activity reference does not outlive the
        // window.
        activity = null;
        // Only a picker that is still showing is dismissed and released.
        if (langDialog != null && langDialog.isShowing()) {
            langDialog.dismiss();
            langDialog = null;
        }
        super.onDetachedFromWindow();
    }
}
