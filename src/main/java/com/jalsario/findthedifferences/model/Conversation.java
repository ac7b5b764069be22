/*
 * Holds one scripted scene: the personages taking part, the ordered ConversationAction steps, and
 * a boxed background resource id that can be null. The lists are kept and returned exactly as
 * passed in, and id has no getter.
 */
package com.jalsario.findthedifferences.model;

import com.jalsario.findthedifferences.dialog.DialogTalk;

import java.util.List;

public class Conversation {
    private final int id;
    private final List<DialogTalk.Personage> personages;
    private final List<ConversationAction> actions;
    private Integer backgroundResId;

    public Conversation(int id, List<DialogTalk.Personage> personages,
                        List<ConversationAction> actions,
                        Integer backgroundResId) {
        this.id = id;
        this.personages = personages;
        this.actions = actions;
        this.backgroundResId = backgroundResId;
    }

    public Integer getBackgroundResId() {
        return backgroundResId;
    }

    public List<ConversationAction> getActions() {
        return actions;
    }

    public List<DialogTalk.Personage> getPersonages() {
        return personages;
    }
}
