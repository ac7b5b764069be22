/*
 * One bot entry from the bots endpoint. Only id, name and filename are readable; score and reward
 * have no getters.
 */
package com.jalsario.findthedifferences.api;

@SuppressWarnings("unused")
public class BotResult {
    private String id;
    private String name;
    private String filename;
    private int score;
    private int reward;

    public String getFilename() {
        return filename;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
