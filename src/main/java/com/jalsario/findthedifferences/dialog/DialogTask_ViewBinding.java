package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.janes.journey.differences.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogTask_ViewBinding implements Unbinder {
  /**
   * Each *View field keeps a view whose click listener this binding set.
   */
  public View toDoBtnView;

  public View storiesBtnView;

  public View toDoIconView;

  public View storiesIconView;

  public View taskDoneBtnView;

  public View taskCloseBtnView;

  /**
   * target is final so the anonymous listeners can capture it, and every listener keeps calling
   * this same dialog object.
   */
  public DialogTask_ViewBinding(final DialogTask target, View source) {
    View view;
    target.taskRoot = Utils.castView(Utils.findRequiredView(source, R.id.taskRoot, "field 'taskRoot'"), R.id.taskRoot, "field 'taskRoot'", ViewGroup.class);
    target.taskText = Utils.castView(Utils.findRequiredView(source, R.id.taskText, "field 'taskText'"), R.id.taskText, "field 'taskText'", TextView.class);
    target.taskImage = Utils.castView(Utils.findRequiredView(source, R.id.taskImage, "field 'taskImage'"), R.id.taskImage, "field 'taskImage'", ImageView.class);
    target.taskPrice = Utils.castView(Utils.findRequiredView(source, R.id.taskPrice, "field 'taskPrice'"), R.id.taskPrice, "field 'taskPrice'", TextView.class);
    // The description string only feeds the error message when the id is missing, and it names
    // both the field and the click method bound to that id.
    view = Utils.findRequiredView(source, R.id.toDoBtn, "field 'toDoBtn' and method 'onToDoClick'");
    target.toDoBtn = Utils.castView(view, R.id.toDoBtn, "field 'toDoBtn'", TextView.class);
    toDoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToDoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.storiesBtn, "field 'storiesBtn' and method 'onStoriesClick'");
    target.storiesBtn = Utils.castView(view, R.id.storiesBtn, "field 'storiesBtn'", TextView.class);
    storiesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStoriesClick();
      }
    });
    // A second view routed to onToDoClick, so tapping the icon acts the same as tapping the text
    // button.
    view = Utils.findRequiredView(source, R.id.toDoIcon, "field 'toDoIcon' and method 'onToDoClick'");
    target.toDoIcon = Utils.castView(view, R.id.toDoIcon, "field 'toDoIcon'", ImageView.class);
    toDoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToDoClick();
      }
    });
    // The same pairing for stories: the icon and the button share onStoriesClick.
    view = Utils.findRequiredView(source, R.id.storiesIcon, "field 'storiesIcon' and method 'onStoriesClick'");
    target.storiesIcon = Utils.castView(view, R.id.storiesIcon, "field 'storiesIcon'", ImageView.class);
    storiesIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStoriesClick();
      }
    });
    // Plain field lookups with no click handling.
    target.activePlateImage = Utils.castView(Utils.findRequiredView(source, R.id.activePlateImage, "field 'activePlateImage'"), R.id.activePlateImage, "field 'activePlateImage'", ImageView.class);
    target.taskProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.taskProgressBar, "field 'taskProgressBar'"), R.id.taskProgressBar, "field 'taskProgressBar'", ProgressBar.class);
    target.animationStar = Utils.castView(Utils.findRequiredView(source, R.id.animationStar, "field 'animationStar'"), R.id.animationStar, "field 'animationStar'", ImageView.class);
    target.taskStarImage = Utils.castView(Utils.findRequiredView(source, R.id.taskStarImage, "field 'taskStarImage'"), R.id.taskStarImage, "field 'taskStarImage'", ImageView.class);
    target.animationContainer = Utils.castView(Utils.findRequiredView(source, R.id.animationContainer, "field 'animationContainer'"), R.id.animationContainer, "field 'animationContainer'", ViewGroup.class);
    // Only a listener is set here, because DialogTask has no field for this button and the
    // binding's taskDoneBtnView is its only stored reference.
    view = Utils.findRequiredView(source, R.id.taskDoneBtn, "method 'onDoneClick'");
    taskDoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    // The close button is handled the same way and calls onCloseClick.
    view = Utils.findRequiredView(source, R.id.taskCloseBtn, "method 'onCloseClick'");
    taskCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  /**
   * The target's fields and listeners stay as they were set.
   */
  @Override
  public void unbind() {}
}
