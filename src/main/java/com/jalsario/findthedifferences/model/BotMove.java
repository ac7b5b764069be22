package com.jalsario.findthedifferences.model;

import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.PictureResult;

/**
 * A single bot find: the bot's user id, the area, the stage it came from, and the finished stage
 * when this move completed it, otherwise null.
 */
public class BotMove {
    private String userId;
    private Area area;
    private int stageNumber;
    private PictureResult stage;

    public BotMove(String userId, Area area, int stageNumber, PictureResult stage) {
        this.userId = userId;
        this.area = area;
        this.stageNumber = stageNumber;
        this.stage = stage;
    }

    public Area getArea() {
        return area;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Points shown for this find, counted like a player's find that nobody made before: 2, plus 5
     * when the move completes its stage. The round score itself is kept by BoardCallback.
     */
    public int getPoints() {
        return stage != null ? 2 + 5 : 2;
    }

    public PictureResult getStage() {
        return stage;
    }

    public int getStageNumber() {
        return stageNumber;
    }
}
