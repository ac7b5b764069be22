/*
 * Binds DialogTalk's layout to its public fields. Each view is looked up by id in the source view,
 * checked against the expected type and assigned to the target. The talk root also gets a click
 * listener that forwards to onNextClick. Every lookup is required, so the layout must hold all
 * sixteen ids.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.findthedifferences.view.PrintTextView;
import com.jalsario.janes.journey.differences.R;

public class DialogTalk_ViewBinding implements Unbinder {
  /**
   * The root view that carries the click listener.
   */
  public View viewTalkRoot;

  /**
   * findRequiredView fails with the given description when an id is missing, and castView fails
   * when the view has another type. A layout mismatch therefore surfaces here, not later as a null
   * field.
   */
  public DialogTalk_ViewBinding(final DialogTalk target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.talkRoot, "field 'root' and method 'onNextClick'");
    target.root = Utils.castView(view, R.id.talkRoot, "field 'root'", ViewGroup.class);
    viewTalkRoot = view;
    // A tap anywhere on the root advances the conversation. DebouncingOnClickListener drops a
    // click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
    target.personageTextRoot = Utils.castView(Utils.findRequiredView(source, R.id.personageTextRoot, "field 'personageTextRoot'"), R.id.personageTextRoot, "field 'personageTextRoot'", ViewGroup.class);
    target.leftPerson = Utils.castView(Utils.findRequiredView(source, R.id.leftPerson, "field 'leftPerson'"), R.id.leftPerson, "field 'leftPerson'", ImageView.class);
    target.rightPerson = Utils.castView(Utils.findRequiredView(source, R.id.rightPerson, "field 'rightPerson'"), R.id.rightPerson, "field 'rightPerson'", ImageView.class);
    target.leftPerson2 = Utils.castView(Utils.findRequiredView(source, R.id.leftPerson2, "field 'leftPerson2'"), R.id.leftPerson2, "field 'leftPerson2'", ImageView.class);
    target.rightPerson2 = Utils.castView(Utils.findRequiredView(source, R.id.rightPerson2, "field 'rightPerson2'"), R.id.rightPerson2, "field 'rightPerson2'", ImageView.class);
    target.personageLeftNameContainer = Utils.castView(Utils.findRequiredView(source, R.id.personageLeftNameContainer, "field 'personageLeftNameContainer'"), R.id.personageLeftNameContainer, "field 'personageLeftNameContainer'", ViewGroup.class);
    target.personageLeftName2Container = Utils.castView(Utils.findRequiredView(source, R.id.personageLeftName2Container, "field 'personageLeftName2Container'"), R.id.personageLeftName2Container, "field 'personageLeftName2Container'", ViewGroup.class);
    target.personageRightNameContainer = Utils.castView(Utils.findRequiredView(source, R.id.personageRightNameContainer, "field 'personageRightNameContainer'"), R.id.personageRightNameContainer, "field 'personageRightNameContainer'", ViewGroup.class);
    target.personageRightName2Container = Utils.castView(Utils.findRequiredView(source, R.id.personageRightName2Container, "field 'personageRightName2Container'"), R.id.personageRightName2Container, "field 'personageRightName2Container'", ViewGroup.class);
    target.personageLeftName = Utils.castView(Utils.findRequiredView(source, R.id.personageLeftName, "field 'personageLeftName'"), R.id.personageLeftName, "field 'personageLeftName'", TextView.class);
    target.personageLeftName2 = Utils.castView(Utils.findRequiredView(source, R.id.personageLeftName2, "field 'personageLeftName2'"), R.id.personageLeftName2, "field 'personageLeftName2'", TextView.class);
    target.personageRightName = Utils.castView(Utils.findRequiredView(source, R.id.personageRightName, "field 'personageRightName'"), R.id.personageRightName, "field 'personageRightName'", TextView.class);
    target.personageRightName2 = Utils.castView(Utils.findRequiredView(source, R.id.personageRightName2, "field 'personageRightName2'"), R.id.personageRightName2, "field 'personageRightName2'", TextView.class);
    // Kept as a plain View, with no cast; DialogTalk only changes its alpha.
    target.continueBtn = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn'");
    target.printTextView = Utils.castView(Utils.findRequiredView(source, R.id.personageText, "field 'printTextView'"), R.id.personageText, "field 'printTextView'", PrintTextView.class);
  }

  /**
   * Leaves the fields and the click listener as they are.
   */
  @Override
  public void unbind() {}
}
