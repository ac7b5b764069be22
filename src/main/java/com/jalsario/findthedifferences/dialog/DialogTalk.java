/*
 * Plays a scripted conversation as a dimmed dialog that can't be cancelled. The constructor
 * indexes the conversation's personages by type id and shows the first action; every later action
 * goes through showAction, which builds a fresh callback that onNextClick uses to advance.
 * Personages sit in four fixed slots, two on the left and two on the right. They slide in, slide
 * out, come forward or step back with 300 ms animator sets whose end listeners receive this
 * dialog. Talk actions print a phrase letter by letter in the bound PrintTextView. A tap either
 * finishes that printing at once or, when a tap is awaited, moves to the next action.
 */
package com.jalsario.findthedifferences.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.model.Conversation;
import com.jalsario.findthedifferences.model.ConversationAction;
import com.jalsario.findthedifferences.view.PrintTextView;
import com.jalsario.janes.journey.differences.R;

import app.animation.PrintTextStartRunnable;
import app.animation.PrintTextTickRunnable;
import app.dialog.animation.BaseDialog;
import app.dialog.animation.ConversationNextAction;
import app.dialog.animation.ContinueButtonShowTask;
import app.dialog.animation.TalkAnimEndListener;
import app.dialog.animation.TalkDismissListener;
import app.dialog.animation.TalkEndListener;
import app.dialog.animation.TalkNameInputListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogTalk extends BaseDialog {

    /**
     * Characters a conversation can show. typeId is the key that actions use through
     * getPersonageId, nameRes labels the slot's name view, and imageRes is the slot picture.
     */
    public enum Personage {
        MR_COSVORT(0, R.string.mr_cosvort, R.drawable.croswort_personage),
        ANITA(1, R.string.anita, R.drawable.anita_personage),
        PABLO(2, R.string.pablo, R.drawable.pablo_personage),
        MIGUEL(3, R.string.miguel, R.drawable.migel_personage),
        DIEGO(4, R.string.diego, R.drawable.diego_personage),
        ZOK(5, R.string.zog, R.drawable.zoc_personage),
        CHIEF(6, R.string.chief, R.drawable.tribal_chief_personage),
        NETIKERTI(7, R.string.netikerti, R.drawable.netikerti_personage),
        BADRU(8, R.string.badru, R.drawable.badry_personage),
        HADJI(9, R.string.hadji, R.drawable.hadji_personage),;

        public final int typeId;
        public final int nameRes;
        public final int imageRes;

        Personage(int typeId, int nameRes, int imageRes) {
            this.typeId = typeId;
            this.nameRes = nameRes;
            this.imageRes = imageRes;
        }

        public int getTypeId() {
            return typeId;
        }
    }

    @BindView(R.id.talkRoot)
    public ViewGroup root;

    @BindView(R.id.personageTextRoot)
    public ViewGroup personageTextRoot;

    @BindView(R.id.leftPerson)
    public ImageView leftPerson;

    @BindView(R.id.rightPerson)
    public ImageView rightPerson;

    @BindView(R.id.leftPerson2)
    public ImageView leftPerson2;

    @BindView(R.id.rightPerson2)
    public ImageView rightPerson2;

    @BindView(R.id.personageLeftNameContainer)
    public ViewGroup personageLeftNameContainer;
    @BindView(R.id.personageLeftName2Container)
    public ViewGroup personageLeftName2Container;

    @BindView(R.id.personageRightNameContainer)
    public ViewGroup personageRightNameContainer;
    @BindView(R.id.personageRightName2Container)
    public ViewGroup personageRightName2Container;

    @BindView(R.id.personageLeftName)
    public TextView personageLeftName;
    @BindView(R.id.personageLeftName2)
    public TextView personageLeftName2;

    @BindView(R.id.personageRightName)
    public TextView personageRightName;
    @BindView(R.id.personageRightName2)
    public TextView personageRightName2;

    @BindView(R.id.continueBtn)
    public View continueBtn;

    @BindView(R.id.personageText)
    public PrintTextView printTextView;

    public final Conversation conversation;
    /**
     * Filled once in the constructor from the conversation's personages; a duplicate typeId keeps
     * the one put last. A miss here during showAction shows a toast and dismisses the whole
     * dialog.
     */
    public final Map<Integer, Personage> personagesById = new HashMap<>();

    /**
     * Cleared by showAction and by ACTION_INPUT_TEXT, and by onNextClick just before it advances.
     * It is the only path by which a tap moves the script on.
     */
    public boolean waitingForTap;
    /**
     * Kept so a repeated ACTION_INPUT_TEXT does not open a second name dialog while this one is
     * still showing.
     */
    public DialogInputName inputNameDialog;

    public final List<ConversationAction> actions;
    /**
     * Set by every ACTION_TALK and cleared by a tap. While it is true, a tap completes the phrase
     * instead of advancing.
     */
    public boolean isPrinting;
    /**
     * Rebuilt for every action as a ConversationNextAction bound to that action; onNextClick casts
     * it back to call showNextAction.
     */
    public ContinueCallback callback;

    /**
     * root is used right after super(context), so the base constructor must already have bound the
     * views. An empty action list dismisses at once; otherwise only action 0 is shown here and the
     * rest follow through the callbacks.
     */
    public DialogTalk(Context context, final Conversation conversation) {
        super(context);
        setCancelable(false);

        this.conversation = conversation;

        // null keeps the layout's own background.
        if (conversation.getBackgroundResId() != null) {
            root.setBackgroundResource(conversation.getBackgroundResId());
        }

        for (Personage personage : conversation.getPersonages()) {
            personagesById.put(personage.typeId, personage);
        }

        actions = conversation.getActions();
        if (actions.isEmpty()) {
            dismiss();
        } else {
            showAction(actions.get(0));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_talk;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    /**
     * Handles taps on the dialog root. While printing, a tap ends the typing effect in one step;
     * otherwise it advances only when waitingForTap is set and a callback exists, so taps during
     * animations change nothing.
     */
    @OnClick
    public void onNextClick() {
        if (isPrinting) {
            // stop printing and show the whole phrase at once
            Handler printHandler = printTextView.handler;
            // Cancel the pending tick so the printer does not keep drawing letters over the full
            // text.
            if (printHandler != null) {
                Runnable printRunnable = printTextView.printRunnable;
                if (printRunnable != null) {
                    printHandler.removeCallbacks(printRunnable);
                }
            }
            printTextView.printing = false;
            // Put the printer in its "all printed" state: printPosition at the text length puts
            // every character in the visible span, and the hidden span's color 0 is fully
            // transparent.
            printTextView.printedText = new SpannableString(printTextView.getText());
            printTextView.printedColorSpan = new ForegroundColorSpan(printTextView.getTextColors().getDefaultColor());
            printTextView.hiddenColorSpan = new ForegroundColorSpan(0);
            printTextView.printPosition = printTextView.getText().length();
            // Setting the plain string drops any spans left from the partial print.
            printTextView.setText(printTextView.getText().toString());
            printTextView.invalidate();
            // Run the finish task directly, as the printer would after its last letter, so the
            // continue step still happens.
            Runnable finishPrintRunnable = printTextView.finishPrintRunnable;
            if (finishPrintRunnable != null) {
                finishPrintRunnable.run();
            }
            isPrinting = false;
        } else if (waitingForTap && callback != null) {
            // Cleared before showNextAction so a second quick tap cannot advance twice.
            waitingForTap = false;
            ((ConversationNextAction) callback).showNextAction();
        }
    }

    /**
     * Runs one conversation action. It first resets the tap state and hides the continue button,
     * then builds this action's callback before any animation starts. Positions 0 and 1 are the
     * left slots and 2 and 3 the right ones; any other position leaves view null and the action
     * changes nothing on screen.
     */
    public final void showAction(ConversationAction action) {
        waitingForTap = false;
        if (continueBtn != null) {
            continueBtn.setAlpha(0f);
        }

        callback = new ConversationNextAction(this, action);

        switch (action.getAction()) {
            case ConversationAction.ACTION_ADD: {
                // A missing personage ends the whole conversation rather than skipping this
                // action.
                Personage personage = personagesById.get(action.getPersonageId());
                int personagePosition = action.getPersonagePosition();
                ImageView view = null;
                TextView nameView = null;

                if (personage == null) {
                    Toast.makeText(App.instance, "Personage not found", Toast.LENGTH_SHORT).show();
                    dismiss();
                    break;
                }

                switch (personagePosition) {
                    case 0: {
                        view = leftPerson;
                        nameView = personageLeftName;
                        break;
                    }
                    case 1: {
                        view = leftPerson2;
                        nameView = personageLeftName2;
                        break;
                    }
                    case 2: {
                        view = rightPerson;
                        nameView = personageRightName;
                        break;
                    }
                    case 3: {
                        view = rightPerson2;
                        nameView = personageRightName2;
                        break;
                    }
                }

                if (view != null) {
                    // inJustDecodeBounds reads only the image size, without allocating pixels;
                    // half the width is the slide distance. For a 400 px image the picture starts
                    // 200 px out to its side (-200 for slots 0 and 1, +200 for slots 2 and 3) and
                    // slides back to 0.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(App.instance.getResources(), personage.imageRes, options);
                    float halfWidth = options.outWidth * .5f;

                    // Multiplying by grey rgb(100,100,100) dims the newcomer; ACTION_MOVE_TO_FRONT
                    // clears the filter.
                    view.setColorFilter(Color.rgb(100, 100, 100), PorterDuff.Mode.MULTIPLY);
                    view.setImageResource(personage.imageRes);
                    view.setTranslationX(((personagePosition <= 1) ? -1 : 1) * halfWidth);
                    view.setAlpha(0f);
                    view.setVisibility(View.VISIBLE);

                    AnimatorSet animatorSet = new AnimatorSet();
                    // Start values are read after the setters above, so the fade runs from 0 to 1
                    // and the slide from the offset to 0.
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1f);
                    alpha.setDuration(300);
                    alpha.setInterpolator(new DecelerateInterpolator());

                    ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), 0f);
                    translate.setDuration(300);
                    translate.setInterpolator(new DecelerateInterpolator());

                    animatorSet.playTogether(alpha, translate);
                    // ACTION_ADD, ACTION_REMOVE and ACTION_MOVE_TO_FRONT all end with this
                    // listener.
                    animatorSet.addListener(new TalkAnimEndListener(this));
                    animatorSet.start();

                    nameView.setText(personage.nameRes);
                }
                break;
            }
            case ConversationAction.ACTION_REMOVE: {
                Personage personage = personagesById.get(action.getPersonageId());
                int personagePosition = action.getPersonagePosition();
                ImageView view = null;
                TextView nameView = null;
                if (personage == null) {
                    Toast.makeText(App.instance, "Personage not found", Toast.LENGTH_SHORT).show();
                    dismiss();
                    break;
                }
                switch (personagePosition) {
                    case 0: {
                        view = leftPerson;
                        nameView = personageLeftName;
                        break;
                    }
                    case 1: {
                        view = leftPerson2;
                        nameView = personageLeftName2;
                        break;
                    }
                    case 2: {
                        view = rightPerson;
                        nameView = personageRightName;
                        break;
                    }
                    case 3: {
                        view = rightPerson2;
                        nameView = personageRightName2;
                        break;
                    }
                }

                if (view != null) {
                    // Uses the same half-width offset as ACTION_ADD, so the picture leaves the way
                    // it came: a 400 px image ends 200 px out to its side while fading to 0. Its
                    // visibility is left unchanged.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(App.instance.getResources(), personage.imageRes, options);
                    float halfWidth = options.outWidth * .5f;

                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
                    alpha.setDuration(300);
                    alpha.setInterpolator(new DecelerateInterpolator());

                    ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), ((personagePosition <= 1) ? -1 : 1) * halfWidth);
                    translate.setDuration(300);
                    translate.setInterpolator(new DecelerateInterpolator());

                    animatorSet.playTogether(alpha, translate);
                    animatorSet.addListener(new TalkAnimEndListener(this));
                    animatorSet.start();

                    nameView.setText(personage.nameRes);
                }
                break;
            }
            case ConversationAction.ACTION_MOVE_TO_FRONT: {
                Personage personage = personagesById.get(action.getPersonageId());
                int personagePosition = action.getPersonagePosition();
                ImageView view = null;
                ViewGroup nameContainer = null;

                if (personage == null) {
                    Toast.makeText(App.instance, "Personage not found", Toast.LENGTH_SHORT).show();
                    dismiss();
                    break;
                }
                switch (personagePosition) {
                    case 0: {
                        view = leftPerson;
                        nameContainer = personageLeftNameContainer;
                        break;
                    }
                    case 1: {
                        view = leftPerson2;
                        nameContainer = personageLeftName2Container;
                        break;
                    }
                    case 2: {
                        view = rightPerson;
                        nameContainer = personageRightNameContainer;
                        break;
                    }
                    case 3: {
                        view = rightPerson2;
                        nameContainer = personageRightName2Container;
                        break;
                    }
                }

                // Shows the speaker's name plate, lifts the picture and enlarges it by 5 percent
                // while shifting it inward.
                if (view != null) {
                    nameContainer.setVisibility(View.VISIBLE);
                    // bring the speaking personage right below the text panel
                    root.removeView(view);
                    // The index is read after the removal, so the view lands just before the text
                    // panel in drawing order: above the other personages and under the text.
                    root.addView(view, root.indexOfChild(personageTextRoot));

                    view.setColorFilter(null);

                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 1.05f);
                    scaleX.setDuration(300);

                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 1.05f);
                    scaleY.setDuration(300);

                    // Uses the laid-out view width, not the drawable size. A 500 px view and its
                    // name plate shift 100 px, rightward for slots 0 and 1 and leftward for slots
                    // 2 and 3, that is, toward the centre.
                    float shift = view.getWidth() * .2f;

                    ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), ((personagePosition > 1) ? -1 : 1) * shift);
                    translate.setDuration(300);
                    translate.setInterpolator(new DecelerateInterpolator());

                    ObjectAnimator translateName = ObjectAnimator.ofFloat(nameContainer, "translationX", nameContainer.getTranslationX(), ((personagePosition > 1) ? -1 : 1) * shift);
                    translateName.setDuration(300);
                    translateName.setInterpolator(new DecelerateInterpolator());

                    animatorSet.playTogether(scaleX, scaleY, translate, translateName);
                    animatorSet.addListener(new TalkAnimEndListener(this));
                    animatorSet.start();
                }
                break;
            }
            case ConversationAction.ACTION_MOVE_TO_BACK: {
                // Clears the last phrase before the speaker steps back.
                printTextView.setText("");

                Personage personage = personagesById.get(action.getPersonageId());
                int personagePosition = action.getPersonagePosition();
                ImageView view = null;
                ViewGroup nameContainer = null;

                if (personage == null) {
                    Toast.makeText(App.instance, "Personage not found", Toast.LENGTH_SHORT).show();
                    dismiss();
                    break;
                }
                switch (personagePosition) {
                    case 0: {
                        view = leftPerson;
                        nameContainer = personageLeftNameContainer;
                        break;
                    }
                    case 1: {
                        view = leftPerson2;
                        nameContainer = personageLeftName2Container;
                        break;
                    }
                    case 2: {
                        view = rightPerson;
                        nameContainer = personageRightNameContainer;
                        break;
                    }
                    case 3: {
                        view = rightPerson2;
                        nameContainer = personageRightName2Container;
                        break;
                    }
                }

                if (view != null) {
                    // Undoes ACTION_MOVE_TO_FRONT: it hides the name plate, dims the picture
                    // again, and returns the scale to 1 and both translations to 0.
                    nameContainer.setVisibility(View.GONE);
                    view.setColorFilter(Color.rgb(100, 100, 100), PorterDuff.Mode.MULTIPLY);

                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 1f);
                    scaleX.setDuration(300);

                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 1f);
                    scaleY.setDuration(300);

                    ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), 0f);
                    translate.setDuration(300);
                    translate.setInterpolator(new DecelerateInterpolator());

                    ObjectAnimator translateName = ObjectAnimator.ofFloat(nameContainer, "translationX", nameContainer.getTranslationX(), 0f);
                    translateName.setDuration(300);
                    translateName.setInterpolator(new DecelerateInterpolator());

                    animatorSet.playTogether(scaleX, scaleY, translate, translateName);
                    // Unlike the other personage animations, this one ends with TalkEndListener.
                    animatorSet.addListener(new TalkEndListener(this));
                    animatorSet.start();
                }
                break;
            }
            case ConversationAction.ACTION_TALK: {
                // Each "%s" becomes the stored user_name, or "Player" when none is stored. The
                // result is written back into the action, so showing the same action again finds
                // no "%s".
                if (action.getPhrase() != null && action.getPhrase().contains("%s")) {
                    String userName = App.instance.storage.getString("user_name", null);
                    if (userName == null) {
                        userName = "Player";
                    }
                    action.setPhrase(action.getPhrase().replace("%s", userName));
                }
                printTextView.setText(action.getPhrase());
                printTextView.setFinishPrintRunnable(new ContinueButtonShowTask(this));
                // print the phrase letter by letter; an empty phrase finishes at once
                if (printTextView.getText().length() == 0) {
                    // Posting the finish task keeps it after the rest of this setup, as on the
                    // non-empty path, where it also runs later.
                    printTextView.post(printTextView.finishPrintRunnable);
                } else {
                    // Restart the printer from the first character. The tick runnable is only
                    // created here; PrintTextStartRunnable is scheduled 300 ms later.
                    printTextView.printPosition = 0;
                    printTextView.printedText = null;
                    Handler printHandler = printTextView.handler = new Handler();
                    printTextView.printRunnable = new PrintTextTickRunnable(printTextView);
                    printHandler.postDelayed(new PrintTextStartRunnable(printTextView), 300L);
                }
                // Set on both paths; only onNextClick clears it.
                isPrinting = true;
                break;
            }
            case ConversationAction.ACTION_INPUT_TEXT:
                // A second input action while the name dialog is showing is ignored.
                if (inputNameDialog != null && inputNameDialog.isShowing()) {
                    break;
                }
                waitingForTap = false;
                // The entered name and the dismissal are handed to listeners that receive this
                // dialog.
                inputNameDialog = new DialogInputName(getContext(), new TalkNameInputListener(this));
                inputNameDialog.setOnDismissListener(new TalkDismissListener(this));
                inputNameDialog.show();
                break;
            case ConversationAction.ACTION_BACKGROUND_CHANGE:
                // Changes only the background: no animation or listener runs, and the callback was
                // already built above.
                root.setBackgroundResource(action.getBackgroundResId());
                break;
            default:
                break;
        }
    }

    /**
     * Has no methods; the only instance created here is a ConversationNextAction, which
     * onNextClick casts back.
     */
    public interface ContinueCallback {
    }

}
