/*
 * Pairs an avatar index with a resource id and a URL, all fixed at construction and readable
 * through getters.
 */
package com.jalsario.findthedifferences.model;

public class UserAvatar {
    private int index;
    private int resId;
    private String url;

    public UserAvatar(int index, int resId, String url) {
        this.index = index;
        this.resId = resId;
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public int getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }
}
