/*
 * Carries a level number together with the Round being started, both set once at construction and
 * read through getters.
 */
package com.jalsario.findthedifferences.model.event;

import com.jalsario.findthedifferences.model.Round;

public class RoundStart {

    private int levelNumber;
    private Round round;

    public RoundStart(int levelNumber, Round round) {
        this.levelNumber = levelNumber;
        this.round = round;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public Round getRound() {
        return round;
    }

}
