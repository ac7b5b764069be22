package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.janes.journey.differences.R;

import d.b.b_2;
import d.b.d_2;

import tyrantgit.explosionfield.ExplosionField;

/**
 * Finds every bound view of the gift dialog and wires both buttons; a missing or wrongly typed id
 * fails here, at construction.
 */
public class DialogTaskGift_ViewBinding implements Unbinder {
  public View taskGiftGetBtnView;

  public View taskGiftDoubleBtnView;

  public DialogTaskGift_ViewBinding(DialogTaskGift target, View source) {
    View view;
    target.taskGiftImage = d_2.a(d_2.b(source, R.id.taskGiftImage, "field 'taskGiftImage'"), R.id.taskGiftImage, "field 'taskGiftImage'", ImageView.class);
    target.taskGiftCoins = d_2.a(d_2.b(source, R.id.taskGiftCoins, "field 'taskGiftCoins'"), R.id.taskGiftCoins, "field 'taskGiftCoins'", ViewGroup.class);
    target.taskGiftRewardText = d_2.a(d_2.b(source, R.id.taskGiftRewardText, "field 'taskGiftRewardText'"), R.id.taskGiftRewardText, "field 'taskGiftRewardText'", TextView.class);
    // The get button is kept as a plain View, so no type cast is done for it.
    view = d_2.b(source, R.id.taskGiftGetBtn, "field 'taskGiftGetBtn' and method 'onGetClick'");
    target.taskGiftGetBtn = view;
    // Kept so the click listener can be detached on unbind.
    taskGiftGetBtnView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onGetClick();
      }
    });
    // The double button must be a ViewGroup or the cast step fails.
    view = d_2.b(source, R.id.taskGiftDoubleBtn, "field 'taskGiftDoubleBtn' and method 'onDoubleClick'");
    target.taskGiftDoubleBtn = d_2.a(view, R.id.taskGiftDoubleBtn, "field 'taskGiftDoubleBtn'", ViewGroup.class);
    taskGiftDoubleBtnView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onDoubleClick();
      }
    });
    target.loadingRoot = d_2.a(d_2.b(source, R.id.loadingRoot, "field 'loadingRoot'"), R.id.loadingRoot, "field 'loadingRoot'", ViewGroup.class);
    target.bonusView = d_2.a(d_2.b(source, R.id.bonusView, "field 'bonusView'"), R.id.bonusView, "field 'bonusView'", ImageView.class);
    target.explosionField = d_2.a(d_2.b(source, R.id.explosionField, "field 'explosionField'"), R.id.explosionField, "field 'explosionField'", ExplosionField.class);
  }
}
