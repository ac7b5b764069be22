/*
 * Binds DialogEditProfile's views by hand in ButterKnife's style. It finds the name EditText and
 * the carousel RecyclerView in the given root, casting each to its type. It then sends debounced
 * clicks on editProfileSaveBtn to onSaveClick and on editProfileCloseBtn to onCloseClick.
 * findRequiredView throws when an id is missing from the layout, and unbind does nothing, so the
 * fields and listeners remain in place.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogEditProfile_ViewBinding implements Unbinder {
  public View saveButton;
  public View closeButton;

  public DialogEditProfile_ViewBinding(final DialogEditProfile target, View source) {
    target.profileName = Utils.castView(Utils.findRequiredView(source, R.id.editProfileName, "field 'profileName'"), R.id.editProfileName, "field 'profileName'", EditText.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.editProfileRecyclerView, "field 'recyclerView'"), R.id.editProfileRecyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.editProfileSaveBtn, "method 'onSaveClick'");
    saveButton = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // cannot run onSaveClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editProfileCloseBtn, "method 'onCloseClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {}
}
