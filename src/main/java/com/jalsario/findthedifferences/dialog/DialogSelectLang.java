/*
 * Language picker dialog with six language rows, each paired with a check mark. When it opens and
 * after each change, it reads the saved language code from GameData. It marks the matching row as
 * selected with its check visible, and clears the other rows and hides their checks. A row click
 * stores that row's code through GameData using the host Activity, unless it is already current,
 * and then refreshes the marks; the close button plays a tap sound and dismisses.
 */
package com.jalsario.findthedifferences.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsario.janes.journey.differences.R;

import app.dialog.animation.BaseDialog;
import app.util.GameData;
import app.util.SoundManager;

public class DialogSelectLang extends BaseDialog {
    /**
     * Host Activity passed to GameData.setLanguage; cleared on detach.
     */
    public Activity activity;

    @BindView(R.id.langEnBtn) public ViewGroup langEnBtn;
    @BindView(R.id.langDeBtn) public ViewGroup langDeBtn;
    @BindView(R.id.langEsBtn) public ViewGroup langEsBtn;
    @BindView(R.id.langFrBtn) public ViewGroup langFrBtn;
    @BindView(R.id.langRuBtn) public ViewGroup langRuBtn;
    @BindView(R.id.langUkBtn) public ViewGroup langUkBtn;

    @BindView(R.id.langEnCheck) public View langEnCheck;
    @BindView(R.id.langDeCheck) public View langDeCheck;
    @BindView(R.id.langEsCheck) public View langEsCheck;
    @BindView(R.id.langFrCheck) public View langFrCheck;
    @BindView(R.id.langRuCheck) public View langRuCheck;
    @BindView(R.id.langUkCheck) public View langUkCheck;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_lang;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    /**
     * context must be an Activity, or the cast throws. The views are read right after
     * super(context), so they must be bound by then.
     */
    public DialogSelectLang(Context context) {
        super(context);

        activity = (Activity) context;

        updateLanguageSelection();
    }

    @Override
    public void onDetachedFromWindow() {
        activity = null;
        super.onDetachedFromWindow();
    }

    public final void updateLanguageSelection() {
        // Both arrays use the same order, so index i pairs a row with its check mark.
        final ViewGroup[] buttons = new ViewGroup[] {
                langEnBtn, langDeBtn, langEsBtn, langFrBtn, langRuBtn, langUkBtn
        };
        final View[] checkboxes = new View[] {
                langEnCheck, langDeCheck, langEsCheck, langFrCheck, langRuCheck, langUkCheck
        };

        ViewGroup selected = null;
        String language = GameData.getLanguage();
        // A code outside the six cases leaves selected null.
        switch (language) {
            case "en":
                selected = langEnBtn;
                break;
            case "de":
                selected = langDeBtn;
                break;
            case "es":
                selected = langEsBtn;
                break;
            case "fr":
                selected = langFrBtn;
                break;
            case "ru":
                selected = langRuBtn;
                break;
            case "uk":
                selected = langUkBtn;
                break;
        }

        // With no match, every row and check keeps its previous state; with a match, exactly one
        // row is selected. For "de", row 1 is selected and its check shown, and the other five are
        // cleared.
        if (selected != null) {
            for (int i=0; i<buttons.length; i++) {
                if (buttons[i] == selected) {
                    buttons[i].setSelected(true);
                    checkboxes[i].setVisibility(View.VISIBLE);
                } else {
                    buttons[i].setSelected(false);
                    checkboxes[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @OnClick(R.id.langCloseBtn)
    public void onCloseClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        dismiss();
    }

    @OnClick(R.id.langEnBtn)
    public void onEnglishClick() {
        // Tapping the current language does nothing, so GameData is not written again; the other
        // five handlers follow the same steps.
        if (GameData.getLanguage().equals("en")) return;
        // The marks are refreshed only after the new code is stored, because
        // updateLanguageSelection reads it back from GameData.
        GameData.setLanguage(activity, "en");
        updateLanguageSelection();
    }

    @OnClick(R.id.langFrBtn)
    public void onFrenchClick() {
        if (GameData.getLanguage().equals("fr")) return;
        GameData.setLanguage(activity, "fr");
        updateLanguageSelection();
    }

    @OnClick(R.id.langDeBtn)
    public void onGermanClick() {
        if (GameData.getLanguage().equals("de")) return;
        GameData.setLanguage(activity, "de");
        updateLanguageSelection();
    }

    @OnClick(R.id.langEsBtn)
    public void onSpanishClick() {
        if (GameData.getLanguage().equals("es")) return;
        GameData.setLanguage(activity, "es");
        updateLanguageSelection();
    }

    @OnClick(R.id.langRuBtn)
    public void onRussianClick() {
        if (GameData.getLanguage().equals("ru")) return;
        GameData.setLanguage(activity, "ru");
        updateLanguageSelection();
    }

    @OnClick(R.id.langUkBtn)
    public void onUkrainianClick() {
        if (GameData.getLanguage().equals("uk")) return;
        GameData.setLanguage(activity, "uk");
        updateLanguageSelection();
    }
}
