/*
 * Wires GameActivity's fields to views found in a given source view and attaches click handlers to
 * the settings panel buttons. Everything happens in the constructor. Each ID is looked up with
 * findRequiredView, which in ButterKnife throws IllegalStateException when the ID is missing. Most
 * results then go through castView, which throws the same exception when the view has a different
 * class; the quoted field text only feeds those error messages. Four views also get debounced
 * listeners that forward to the target's onSettingsClick, onExitClick, onSoundClick and
 * onMusicClick, and those four views are kept in this object's public fields.
 */
package com.jalsario.findthedifferences.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.findthedifferences.view.PictureCompleteView;
import com.jalsario.findthedifferences.view.comparisonview.ComparisonPointsView;
import com.jalsario.janes.journey.differences.R;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Each holds the view that received a click listener in the constructor; the target's soundBtn
   * and musicBtn fields hold the same objects typed as ImageView.
   */
  public View settingsBtnView;
  public View exitBtnView;
  public View soundBtnView;
  public View musicBtnView;

  /**
   * The source hierarchy must already contain the game layout; one missing or mistyped view aborts
   * the constructor with an exception, leaving earlier target fields assigned and later ones
   * untouched.
   */
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    target.root = Utils.castView(Utils.findRequiredView(source, R.id.gameRoot, "field 'root'"), R.id.gameRoot, "field 'root'", ViewGroup.class);
    target.stagesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.stagesRecyclerView, "field 'stagesRecyclerView'"), R.id.stagesRecyclerView, "field 'stagesRecyclerView'", RecyclerView.class);
    target.useHintImage = Utils.castView(Utils.findRequiredView(source, R.id.useHintImage, "field 'useHintImage'"), R.id.useHintImage, "field 'useHintImage'", ImageView.class);
    target.stagePoints = Utils.castView(Utils.findRequiredView(source, R.id.stagePoints, "field 'stagePoints'"), R.id.stagePoints, "field 'stagePoints'", ComparisonPointsView.class);
    // Stored as a plain View with no cast, so any view class with this ID is accepted;
    // settingsPlate below follows the same pattern.
    target.dialogsContainer = Utils.findRequiredView(source, R.id.gameActivityDialogsContainer, "field 'dialogsContainer'");
    target.pictureCompletedView = Utils.castView(Utils.findRequiredView(source, R.id.pictureCompleteImageView, "field 'pictureCompletedView'"), R.id.pictureCompleteImageView, "field 'pictureCompletedView'", PictureCompleteView.class);
    target.arrowImageView = Utils.castView(Utils.findRequiredView(source, R.id.hintArrow, "field 'arrowImageView'"), R.id.hintArrow, "field 'arrowImageView'", ImageView.class);
    target.userBoardsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.userBoardsRecyclerView, "field 'userBoardsRecyclerView'"), R.id.userBoardsRecyclerView, "field 'userBoardsRecyclerView'", RecyclerView.class);
    target.collectionItemRoot = Utils.castView(Utils.findRequiredView(source, R.id.collectionItemRoot, "field 'collectionItemRoot'"), R.id.collectionItemRoot, "field 'collectionItemRoot'", ViewGroup.class);
    target.collectionPlaceholder = Utils.castView(Utils.findRequiredView(source, R.id.collectionPlaceholder, "field 'collectionPlaceholder'"), R.id.collectionPlaceholder, "field 'collectionPlaceholder'", ImageView.class);
    target.collectionImage = Utils.castView(Utils.findRequiredView(source, R.id.collectionImage, "field 'collectionImage'"), R.id.collectionImage, "field 'collectionImage'", ImageView.class);
    target.collectionText = Utils.castView(Utils.findRequiredView(source, R.id.collectionsLabel, "field 'collectionText'"), R.id.collectionsLabel, "field 'collectionText'", TextView.class);
    target.hintCostText = Utils.castView(Utils.findRequiredView(source, R.id.hintCostText, "field 'hintCostText'"), R.id.hintCostText, "field 'hintCostText'", TextView.class);
    target.earnedPointsRoot = Utils.castView(Utils.findRequiredView(source, R.id.earnedPointsRoot, "field 'earnedPointsRoot'"), R.id.earnedPointsRoot, "field 'earnedPointsRoot'", ViewGroup.class);
    // Reused for each clickable view so the same found instance goes to the target field, the
    // binding field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.settingsBtn, "field 'settingsBtn' and method 'onSettingsClick'");
    target.settingsBtn = view;
    settingsBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // re-enable task posted to the main thread runs, so a fast double tap calls onSettingsClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClick();
      }
    });
    target.settingsPlate = Utils.findRequiredView(source, R.id.settingsPlate, "field 'settingsPlate'");
    view = Utils.findRequiredView(source, R.id.settingsExitBtn, "field 'exitBtn' and method 'onExitClick'");
    target.exitBtn = view;
    exitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsSoundBtn, "field 'soundBtn' and method 'onSoundClick'");
    // Only the target field gets the ImageView cast and soundBtnView keeps the uncast reference to
    // the same object; since the cast runs first, a wrong view type throws before the listener is
    // set.
    target.soundBtn = Utils.castView(view, R.id.settingsSoundBtn, "field 'soundBtn'", ImageView.class);
    soundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsMusicBtn, "field 'musicBtn' and method 'onMusicClick'");
    target.musicBtn = Utils.castView(view, R.id.settingsMusicBtn, "field 'musicBtn'", ImageView.class);
    musicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMusicClick();
      }
    });
    // Looked up after all four listeners are set, so a missing ID here still leaves those
    // listeners attached.
    target.levelNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.textLevelNumber, "field 'levelNumberTv'"), R.id.textLevelNumber, "field 'levelNumberTv'", TextView.class);
    // All three rating views are required, so the resulting list always has three entries in the
    // order rating1, rating2, rating3.
    target.ratingViews = Utils.listFilteringNull(Utils.castView(Utils.findRequiredView(source, R.id.rating1, "field 'ratingViews'"), R.id.rating1, "field 'ratingViews'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.rating2, "field 'ratingViews'"), R.id.rating2, "field 'ratingViews'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.rating3, "field 'ratingViews'"), R.id.rating3, "field 'ratingViews'", ImageView.class));
  }

  @Override
  public void unbind() {
  }
}
