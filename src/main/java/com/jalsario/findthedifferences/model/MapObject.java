/*
 * Holds an object placed at fixed x and y with a current level, a list of ints in levelBitmaps and
 * a list of int lists in animationBitmaps. Only currentLevel can change after construction,
 * through setCurrentLevel; the lists are stored and returned as passed.
 */
package com.jalsario.findthedifferences.model;

import java.util.List;

public class MapObject {
    private int id;
    private int x;
    private int y;
    private int currentLevel;
    private List<Integer> levelBitmaps;
    private List<List<Integer>> animationBitmaps;

    public MapObject(int id, int x, int y, int currentLevel, List<Integer> levelBitmaps, List<List<Integer>> animationBitmaps) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.currentLevel = currentLevel;
        this.levelBitmaps = levelBitmaps;
        this.animationBitmaps = animationBitmaps;
    }

    public List<List<Integer>> getAnimationBitmaps() {
        return animationBitmaps;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getId() {
        return id;
    }

    public List<Integer> getLevelBitmaps() {
        return levelBitmaps;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }
}
