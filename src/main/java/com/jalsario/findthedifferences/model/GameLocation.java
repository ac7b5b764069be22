package com.jalsario.findthedifferences.model;

/**
 * A game location for the profile list; name and image are resource ints. The code is also the
 * location's state key: both are checked with the same completion test.
 */
public class GameLocation {
    /**
     * Resource ids, to be resolved against a Context, not text or image data.
     */
    private final int name;
    private final int image;
    private final String code;

    public GameLocation(int name, int image, String code) {
        this.name = name;
        this.image = image;
        this.code = code;
    }

    public int getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the code itself, so state and code always match.
     */
    public String getState() {
        return code;
    }
}
