/*
 * Stores one collection entry's id, icon, total count and reward as fixed ints; every value except
 * reward has a getter, and the constructor takes id before icon.
 */
package com.jalsario.findthedifferences.model;

public class GameCollectionItem {

    private final int icon;
    private final int id;
    private final int totalItems;
    private final int reward;

    public GameCollectionItem(int id, int icon, int totalItems, int reward) {
        this.id = id;
        this.icon = icon;
        this.totalItems = totalItems;
        this.reward = reward;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
