/*
 * Connects MapActivityV2's fields to views in a source hierarchy and routes taps on nine views to
 * the target's handlers. The constructor finds every ID with findRequiredView and mostly narrows
 * it with castView, so a missing view or wrong class throws IllegalStateException from ButterKnife
 * and stops binding at that point. Each clickable view gets a debounced listener and is also
 * stored in this object's matching public field. The settings and shop buttons are kept only
 * there, with no field on the target.
 */
package com.jalsario.findthedifferences.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.findthedifferences.view.LevelsViewV2;
import com.jalsario.janes.journey.differences.R;

public class MapActivityV2_ViewBinding implements Unbinder {
  /**
   * One per clickable view, in the order listeners are attached below; each points to the same
   * object as the target field where one exists.
   */
  public View profileImageView;
  public View playBtnView;
  public View mapBackBtnView;
  public View mapNextBtnView;
  public View taskBtnView;
  public View menuStarsTextView;
  public View blackContainerView;
  public View settingsBtnView;
  public View buyBtnView;

  /**
   * The map layout must be present under source; lookups run top to bottom, so an exception leaves
   * earlier fields and listeners in place.
   */
  public MapActivityV2_ViewBinding(final MapActivityV2 target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.levelsView = Utils.castView(Utils.findRequiredView(source, R.id.levelsView, "field 'levelsView'"), R.id.levelsView, "field 'levelsView'", LevelsViewV2.class);
    target.coinsText = Utils.castView(Utils.findRequiredView(source, R.id.menuCoinsText, "field 'coinsText'"), R.id.menuCoinsText, "field 'coinsText'", TextView.class);
    // Holds each clickable view just long enough to assign it to the target field, keep it here,
    // and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.menuProfileImage, "field 'profileImage' and method 'onProfileClick'");
    target.profileImage = Utils.castView(view, R.id.menuProfileImage, "field 'profileImage'", ImageView.class);
    profileImageView = view;
    // Debounced: after one click on any debounced view, further clicks are ignored until a task
    // posted to the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClick();
      }
    });
    target.profileProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.menuProfileProgressBar, "field 'profileProgressBar'"), R.id.menuProfileProgressBar, "field 'profileProgressBar'", ProgressBar.class);
    target.loadingRoot = Utils.castView(Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingRoot'"), R.id.loadingContainer, "field 'loadingRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.menuPlayBtn, "field 'playBtn' and method 'onMapPlayClick'");
    target.playBtn = Utils.castView(view, R.id.menuPlayBtn, "field 'playBtn'", TextView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mapBackBtn, "field 'mapBackBtn' and method 'onMapBackClick'");
    target.mapBackBtn = view;
    mapBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mapNextBtn, "field 'mapNextBtn' and method 'onMapNextClick'");
    target.mapNextBtn = view;
    mapNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapNextClick();
      }
    });
    // Kept as a plain View, so no class check is made for the hint arrow; mapBackBtn, mapNextBtn
    // and taskBtn are also uncast.
    target.hintArrow = Utils.findRequiredView(source, R.id.hintArrow, "field 'hintArrow'");
    view = Utils.findRequiredView(source, R.id.menuTasksBtn, "field 'taskBtn' and method 'onTaskBtnClick'");
    target.taskBtn = view;
    taskBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskBtnClick();
      }
    });
    // The stars counter is a TextView that is also clickable, calling onStarsClick.
    view = Utils.findRequiredView(source, R.id.menuStarsText, "field 'menuStarsText' and method 'onStarsClick'");
    target.menuStarsText = Utils.castView(view, R.id.menuStarsText, "field 'menuStarsText'", TextView.class);
    menuStarsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarsClick();
      }
    });
    // The black container is both a ViewGroup field and a click target, sending taps to
    // onBlackScreenClick.
    view = Utils.findRequiredView(source, R.id.blackContainer, "field 'blackContainer' and method 'onBlackScreenClick'");
    target.blackContainer = Utils.castView(view, R.id.blackContainer, "field 'blackContainer'", ViewGroup.class);
    blackContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlackScreenClick();
      }
    });
    target.blackScreenText = Utils.castView(Utils.findRequiredView(source, R.id.blackScreenText, "field 'blackScreenText'"), R.id.blackScreenText, "field 'blackScreenText'", TextView.class);
    target.particleView = Utils.castView(Utils.findRequiredView(source, R.id.particleView, "field 'particleView'"), R.id.particleView, "field 'particleView'", ViewGroup.class);
    target.menuStar = Utils.castView(Utils.findRequiredView(source, R.id.menuStar, "field 'menuStar'"), R.id.menuStar, "field 'menuStar'", ImageView.class);
    // Only a method is bound for this ID: the found view goes to settingsBtnView and the listener,
    // and the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.menuSettingsBtn, "method 'onSettingsClick'");
    settingsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClick();
      }
    });
    // Same method-only binding as settings; taps call onShopClick.
    view = Utils.findRequiredView(source, R.id.menuBuyBtn, "method 'onShopClick'");
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
