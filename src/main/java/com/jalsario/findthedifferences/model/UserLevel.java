/*
 * Holds a numbered band of levels from start to end and answers whether a given level falls inside
 * it; all values are fixed at construction.
 */
package com.jalsario.findthedifferences.model;

public class UserLevel {
    private int levelNumber;
    private int start;
    private int end;

    public UserLevel(int levelNumber, int start, int end) {
        this.levelNumber = levelNumber;
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public int getStart() {
        return start;
    }

    /**
     * Both bounds are inclusive: a band from 1 to 10 contains 1 and 10 but not 11.
     */
    public boolean containsLevel(int level) {
        return level >= start && level <= end;
    }
}
