/*
 * Request body for fetchRound and fetchBots, carrying only levelNumber.
 */
package com.jalsario.findthedifferences.api;

public class DtoRound {
    private int levelNumber;

    public DtoRound(){}

    public DtoRound(int levelNumber) {
        this.levelNumber = levelNumber;
    }
}
