/*
 * Groups GameCollectionItem entries under a string id, with int icon and name values; only the id
 * and the item list, stored as passed, have getters.
 */
package com.jalsario.findthedifferences.model;

import java.util.List;

public class GameCollection {
    private final String id;
    private int icon;
    private final int name;
    private final List<GameCollectionItem> items;

    public GameCollection(String id, int icon, int name, List<GameCollectionItem> items) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.items = items;
    }

    public String getId() {
        return id;
    }

    public List<GameCollectionItem> getItems() {
        return items;
    }
}
