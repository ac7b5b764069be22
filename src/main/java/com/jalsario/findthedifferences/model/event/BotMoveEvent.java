/*
 * Wraps one BotMove so it can be passed along as an event; the move is set once.
 */
package com.jalsario.findthedifferences.model.event;

import com.jalsario.findthedifferences.model.BotMove;

public class BotMoveEvent {

    private BotMove botMove;

    public BotMoveEvent(BotMove botMove) {
        this.botMove = botMove;
    }

    public BotMove getBotMove() {
        return botMove;
    }

}
