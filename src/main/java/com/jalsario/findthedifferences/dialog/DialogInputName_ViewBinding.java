/*
 * Binds DialogInputName's inputNameText field from the root view and sends debounced clicks on
 * okBtn to onOkClick. Binding throws if either id is missing, and unbind leaves both references in
 * place.
 */
package com.jalsario.findthedifferences.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.janes.journey.differences.R;

public class DialogInputName_ViewBinding implements Unbinder {
  public View okButton;

  public DialogInputName_ViewBinding(final DialogInputName target, View source) {
    target.inputNameText = Utils.castView(Utils.findRequiredView(source, R.id.inputNameText, "field 'inputNameText'"), R.id.inputNameText, "field 'inputNameText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.okBtn, "method 'onOkClick'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {}
}
