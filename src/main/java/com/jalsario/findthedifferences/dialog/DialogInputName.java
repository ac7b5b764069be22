/*
 * Non-cancelable name prompt used inside a DialogTalk conversation. On OK, the entered text, or
 * the default_name string when empty, is saved under "user_name". The owning DialogTalk is reached
 * through the listener, which must be a TalkNameInputListener. That DialogTalk's callback shows
 * its next action, and its inputNameDialog is dismissed. The listener is dropped on detach, after
 * which OK stores nothing and closes nothing.
 */
package com.jalsario.findthedifferences.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.animation.BaseDialog;
import app.dialog.animation.ConversationNextAction;
import app.dialog.animation.TalkNameInputListener;
import com.jalsario.findthedifferences.App;
import com.jalsario.janes.journey.differences.R;

public class DialogInputName extends BaseDialog {
    @BindView(R.id.inputNameText)
    public EditText inputNameText;

    public InputNameListener listener;

    public DialogInputName(@NonNull Context context, @Nullable InputNameListener listener) {
        super(context);
        // Back presses and outside touches cannot close it, so the OK path is the only way it is
        // dismissed here.
        setCancelable(false);
        this.listener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        listener = null;
        super.onDetachedFromWindow();
    }

    @OnClick
    public void onOkClick() {
        // The text is not trimmed, so whitespace-only input counts as non-empty and is saved as
        // is.
        String inputName = inputNameText.getText().toString();
        if(TextUtils.isEmpty(inputName)) {
            inputName = App.instance.getString(R.string.default_name);
        }

        if (listener != null) {
            // The cast requires the listener to be a TalkNameInputListener; any other
            // implementation throws ClassCastException here.
            DialogTalk talk = ((TalkNameInputListener) listener).dialog;
            App.instance.storage.edit().putString("user_name", inputName).apply();
            DialogTalk.ContinueCallback talkListener = talk.callback;
            if (talkListener != null) {
                ((ConversationNextAction) talkListener).showNextAction();
            }
            DialogInputName nameDialog = talk.inputNameDialog;
            if (nameDialog != null) {
                nameDialog.dismiss();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.name_input_dialog;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    public interface InputNameListener {
    }
}
