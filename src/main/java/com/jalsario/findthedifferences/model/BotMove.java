package com.jalsario.findthedifferences.model;

import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.PictureResult;

/**
 * A single bot find: the area, the stage it came from, and the finished stage when this move
 * completed it, otherwise null.
 */
public class BotMove {
    private String name;
    private Area area;
    private int stageNumber;
    private PictureResult stage;

    public BotMove(String name, Area area, int stageNumber, PictureResult stage) {
        this.name = name;
        this.area = area;
        this.stageNumber = stageNumber;
        this.stage = stage;
    }

    public Area getArea() {
        return area;
    }

    public String getName() {
        return name;
    }

    public PictureResult getStage() {
        return stage;
    }

    public int getStageNumber() {
        return stageNumber;
    }
}
