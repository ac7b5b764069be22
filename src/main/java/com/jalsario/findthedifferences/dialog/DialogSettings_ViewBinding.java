/*
 * Connects DialogSettings to its inflated layout by finding four required views and casting them
 * into the dialog's public fields. It then gives four buttons debounced click listeners that call
 * the dialog's handler methods. findRequiredView fails when an id is missing and names the field
 * or method in its error. The button views are kept in public fields of this binding.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogSettings_ViewBinding implements Unbinder {
    public DialogSettings_ViewBinding(final DialogSettings target, View source) {

        // castView checks that the found view really is a SwitchCompat or TextView, and reports
        // the field name if it is not.
        target.musicSwitch = Utils.castView(
                Utils.findRequiredView(source, R.id.settingsMusicSwitch, "field 'musicSwitch'"),
                R.id.settingsMusicSwitch, "field 'musicSwitch'", SwitchCompat.class);
        target.soundSwitch = Utils.castView(
                Utils.findRequiredView(source, R.id.settingsSoundSwitch, "field 'soundSwitch'"),
                R.id.settingsSoundSwitch, "field 'soundSwitch'", SwitchCompat.class);
        target.notificationsSwitch = Utils.castView(
                Utils.findRequiredView(source, R.id.settingsNotificationsSwitch, "field 'notificationsSwitch'"),
                R.id.settingsNotificationsSwitch, "field 'notificationsSwitch'", SwitchCompat.class);
        target.changeLangText = Utils.castView(
                Utils.findRequiredView(source, R.id.changeLangText, "field 'changeLangText'"),
                R.id.changeLangText, "field 'changeLangText'", TextView.class);

        View view;
        rateUsBtn = view = Utils.findRequiredView(source, R.id.settingsRateUsBtn, "method 'onRateUsClick'");
        // The debouncing listener drops repeat clicks until the current one is handled, so a
        // double tap opens the store only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRateUsClick();
            }
        });

        contactUsBtn = view = Utils.findRequiredView(source, R.id.settingsContactUsBtn, "method 'onContactUsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContactUsClick();
            }
        });

        closeBtn = view = Utils.findRequiredView(source, R.id.settingsCloseBtn, "method 'onCloseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });

        // This button and the constructor's gotoChangeLang flag both reach the same language
        // handler.
        changeLangBtn = view = Utils.findRequiredView(source, R.id.changeLangBtn, "method 'onChangeLangClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeLangClick();
            }
        });
    }

    @Override
    public void unbind() {
    }

    /**
     * References to the button views, set during construction.
     */
    public View rateUsBtn;
    public View contactUsBtn;
    public View closeBtn;
    public View changeLangBtn;
}
