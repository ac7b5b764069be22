/*
 * Wires a DialogSelectLang to its inflated layout. Each of the six language rows is found once and
 * kept here. After a ViewGroup type check it is stored in the dialog's field and given a click
 * listener that calls its handler. The check marks are stored as plain views, and the close button
 * gets only a listener. All lookups are required, so a missing id or a wrong type throws
 * IllegalStateException naming the field or method.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogSelectLang_ViewBinding implements Unbinder {

  public DialogSelectLang_ViewBinding(final DialogSelectLang target, View view) {
    // Each row is found once, and that same view is cast and given the listener, so the dialog's
    // field and the click target are one object.
    langEnBtnView =
        Utils.findRequiredView(view, R.id.langEnBtn, "field 'langEnBtn' and method 'onEnglishClick'");
    target.langEnBtn =
        Utils.castView(
            langEnBtnView,
            R.id.langEnBtn,
            "field 'langEnBtn'",
            ViewGroup.class);
    // Debounced: a click that lands before the listener re-enables on the next main-thread pass is
    // dropped, so a fast double tap doesn't run the handler twice.
    langEnBtnView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onEnglishClick();
          }
        });
    langDeBtnView =
        Utils.findRequiredView(view, R.id.langDeBtn, "field 'langDeBtn' and method 'onGermanClick'");
    target.langDeBtn =
        Utils.castView(
            langDeBtnView,
            R.id.langDeBtn,
            "field 'langDeBtn'",
            ViewGroup.class);
    langDeBtnView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onGermanClick();
          }
        });
    langEsBtnView =
        Utils.findRequiredView(view, R.id.langEsBtn, "field 'langEsBtn' and method 'onSpanishClick'");
    target.langEsBtn =
        Utils.castView(
            langEsBtnView,
            R.id.langEsBtn,
            "field 'langEsBtn'",
            ViewGroup.class);
    langEsBtnView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onSpanishClick();
          }
        });
    langFrBtnView =
        Utils.findRequiredView(view, R.id.langFrBtn, "field 'langFrBtn' and method 'onFrenchClick'");
    target.langFrBtn =
        Utils.castView(
            langFrBtnView,
            R.id.langFrBtn,
            "field 'langFrBtn'",
            ViewGroup.class);
    langFrBtnView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onFrenchClick();
          }
        });
    langRuBtnView =
        Utils.findRequiredView(view, R.id.langRuBtn, "field 'langRuBtn' and method 'onRussianClick'");
    target.langRuBtn =
        Utils.castView(
            langRuBtnView,
            R.id.langRuBtn,
            "field 'langRuBtn'",
            ViewGroup.class);
    langRuBtnView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onRussianClick();
          }
        });
    langUkBtnView =
        Utils.findRequiredView(view, R.id.langUkBtn, "field 'langUkBtn' and method 'onUkrainianClick'");
    target.langUkBtn =
        Utils.castView(
            langUkBtnView,
            R.id.langUkBtn,
            "field 'langUkBtn'",
            ViewGroup.class);
    langUkBtnView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onUkrainianClick();
          }
        });
    // The check marks are plain View fields with no cast and no listener; updateLanguageSelection
    // only toggles their visibility.
    target.langEnCheck =
        Utils.findRequiredView(view, R.id.langEnCheck, "field 'langEnCheck'");
    target.langDeCheck =
        Utils.findRequiredView(view, R.id.langDeCheck, "field 'langDeCheck'");
    target.langEsCheck =
        Utils.findRequiredView(view, R.id.langEsCheck, "field 'langEsCheck'");
    target.langFrCheck =
        Utils.findRequiredView(view, R.id.langFrCheck, "field 'langFrCheck'");
    target.langRuCheck =
        Utils.findRequiredView(view, R.id.langRuCheck, "field 'langRuCheck'");
    target.langUkCheck =
        Utils.findRequiredView(view, R.id.langUkCheck, "field 'langUkCheck'");
    // The close button has no field in the dialog, so its view is kept only here, and its
    // description names just the method.
    langCloseBtnView =
        Utils.findRequiredView(view, R.id.langCloseBtn, "method 'onCloseClick'");
    langCloseBtnView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onCloseClick();
          }
        });
  }

  /**
   * Empty: the listeners stay set and the fields keep their views.
   */
  @Override
  public void unbind() {
  }

  /**
   * These fields hold the rows and the close button as found in the constructor.
   */
  public View langEnBtnView;

  public View langDeBtnView;

  public View langEsBtnView;

  public View langFrBtnView;

  public View langRuBtnView;

  public View langUkBtnView;

  public View langCloseBtnView;
}
