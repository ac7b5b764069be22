/*
 * Wires DialogTaskGift to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the target. It routes the get and double buttons
 * to onGetClick and onDoubleClick through debouncing click listeners. It must run after the layout
 * exists, because a missing or wrongly typed view makes it throw. unbind leaves every field and
 * listener in place.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.janes.journey.differences.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tyrantgit.explosionfield.ExplosionField;

public class DialogTaskGift_ViewBinding implements Unbinder {
  /**
   * These fields keep the buttons whose listeners this binding set, one per wired id.
   */
  public View taskGiftGetBtnView;

  public View taskGiftDoubleBtnView;

  public DialogTaskGift_ViewBinding(DialogTaskGift target, View source) {
    View view;
    target.taskGiftImage = Utils.castView(Utils.findRequiredView(source, R.id.taskGiftImage, "field 'taskGiftImage'"), R.id.taskGiftImage, "field 'taskGiftImage'", ImageView.class);
    target.taskGiftCoins = Utils.castView(Utils.findRequiredView(source, R.id.taskGiftCoins, "field 'taskGiftCoins'"), R.id.taskGiftCoins, "field 'taskGiftCoins'", ViewGroup.class);
    target.taskGiftRewardText = Utils.castView(Utils.findRequiredView(source, R.id.taskGiftRewardText, "field 'taskGiftRewardText'"), R.id.taskGiftRewardText, "field 'taskGiftRewardText'", TextView.class);
    // taskGiftGetBtn is a plain View, so it is stored without a cast.
    view = Utils.findRequiredView(source, R.id.taskGiftGetBtn, "field 'taskGiftGetBtn' and method 'onGetClick'");
    target.taskGiftGetBtn = view;
    taskGiftGetBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. Repeated taps within one frame therefore call onGetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.taskGiftDoubleBtn, "field 'taskGiftDoubleBtn' and method 'onDoubleClick'");
    // The double button is a ViewGroup, so unlike the get button it is cast before being stored.
    target.taskGiftDoubleBtn = Utils.castView(view, R.id.taskGiftDoubleBtn, "field 'taskGiftDoubleBtn'", ViewGroup.class);
    taskGiftDoubleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoubleClick();
      }
    });
    target.loadingRoot = Utils.castView(Utils.findRequiredView(source, R.id.loadingRoot, "field 'loadingRoot'"), R.id.loadingRoot, "field 'loadingRoot'", ViewGroup.class);
    target.bonusView = Utils.castView(Utils.findRequiredView(source, R.id.bonusView, "field 'bonusView'"), R.id.bonusView, "field 'bonusView'", ImageView.class);
    target.explosionField = Utils.castView(Utils.findRequiredView(source, R.id.explosionField, "field 'explosionField'"), R.id.explosionField, "field 'explosionField'", ExplosionField.class);
  }

  @Override
  public void unbind() {}
}
