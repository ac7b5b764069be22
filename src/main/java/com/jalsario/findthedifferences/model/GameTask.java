/*
 * Holds one task's id, text, image resource, price, upgrade object id and isTmpObject flag, all
 * set once by the constructor and read through getters. The id field has no getter, and levelId
 * has neither a setter nor a constructor argument.
 */
package com.jalsario.findthedifferences.model;

public class GameTask {
    private int id;
    private int text;
    private int imageResId;
    private int price;
    private int upgradeObjectId;

    public boolean isTmpObject() {
        return isTmpObject;
    }

    private boolean isTmpObject;
    private int levelId;

    public GameTask(int id, int text, int imageResId, int price, int upgradeObjectId, boolean isTmpObject) {
        this.id = id;
        this.text = text;
        this.imageResId = imageResId;
        this.price = price;
        this.upgradeObjectId = upgradeObjectId;
        this.isTmpObject = isTmpObject;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getPrice() {
        return price;
    }

    public int getText() {
        return text;
    }

    public int getUpgradeObjectId() {
        return upgradeObjectId;
    }

    /**
     * A level task unlocks the level levelId. No constructor sets it, so levelId stays 0 and no
     * task is a level task.
     */
    public boolean isLevelTask() {
        return levelId != 0;
    }

    public int getLevelId() {
        return levelId;
    }
}
