/*
 * Describes one conversation step: an action code from the constants below, a personage id, a
 * personage position and a phrase, plus a background resource id. The phrase and background can be
 * changed after construction.
 */
package com.jalsario.findthedifferences.model;

public class ConversationAction {
    /**
     * The action field is not checked against these codes; any int passed to the constructor is
     * stored.
     */
    public static final int ACTION_ADD = 0;
    public static final int ACTION_REMOVE = 1;
    public static final int ACTION_MOVE_TO_FRONT = 2;
    public static final int ACTION_MOVE_TO_BACK = 3;
    public static final int ACTION_TALK = 4;
    public static final int ACTION_INPUT_TEXT = 5;
    public static final int ACTION_BACKGROUND_CHANGE = 6;

    private int action;
    /**
     * Not a constructor argument; it stays 0 until setBackgroundResId is called.
     */
    private int backgroundResId;
    private int personageId;
    private int personagePosition;
    private String phrase;

    public ConversationAction(int action, int personageId, int personagePosition, String phrase) {
        this.action = action;
        this.personageId = personageId;
        this.personagePosition = personagePosition;
        this.phrase = phrase;
    }

    public int getAction() {
        return action;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getPersonageId() {
        return personageId;
    }

    public int getPersonagePosition() {
        return personagePosition;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }
}
