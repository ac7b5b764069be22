/*
 * Simulates an opponent that finds differences by itself. startRound loads the first stage's
 * areas, and each makeMove removes one random remaining area, moving on to the next stage once a
 * stage is empty. getNextTiming reads a value from the map given to setBotDiffTimingMap, keyed by
 * the running find count. lastMoveMillis records when the bot last acted. startRound and
 * setBotDiffTimingMap must be called before makeMove or getNextTiming.
 */
package com.jalsario.findthedifferences.model;

import android.os.Parcel;

import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.PictureResult;

import app.util.AreaManager;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class Bot extends User {
    private Map<Integer, Long> botDiffTimingMap;
    private Random random = new Random();
    private List<Area> currentAreas;
    private int diffFound;
    private Round round;
    private int maxAreas;
    private int currentStage;
    private long lastMoveMillis;

    public Bot(String id, String name, String fbAvatar) {
        //In bot in game avatar is always 0 index
        super(id, name, 0, fbAvatar);
    }

    public boolean hasAreasLeft() {
        return currentAreas != null && !currentAreas.isEmpty();
    }

    public int getDiffFound() {
        return diffFound;
    }

    public long getLastMoveMillis() {
        return lastMoveMillis;
    }

    public Long getNextTiming() {

        // Keys cycle from 1 to maxAreas. With maxAreas 5, diffFound 0 gives key 1. diffFound 4
        // gives 5 % 5 == 0, so the key is 4 % 5 + 1 = 5. diffFound 5 wraps back to key 1. A
        // missing key returns null.
        if ((diffFound + 1) % maxAreas == 0) {
            return botDiffTimingMap.get(diffFound % maxAreas + 1);
        }

        return botDiffTimingMap.get((diffFound + 1) % maxAreas);
    }

    /**
     * True when no round has been started, or when the next makeMove will empty the final stage.
     */
    public boolean isLastMove() {
        if (currentAreas == null) {
            return true;
        }
        return (currentStage == round.getStages().size() - 1) && (currentAreas.size() == 1);

    }

    public BotMove makeMove() {
        // Requires hasAreasLeft(): on an empty list nextInt(0) throws.
        diffFound++;
        int position = random.nextInt(currentAreas.size());
        // Captured before any stage advance, so the move names the stage the area came from.
        int stageNumber = currentStage;

        Area area = currentAreas.remove(position);
        PictureResult stage = null;

        if (currentAreas.isEmpty()) {
            stage = round.getStages().get(currentStage);

            currentStage++;

            // After the last stage nothing more is loaded, the list stays empty and hasAreasLeft()
            // turns false.
            if (currentStage < round.getStages().size()) {
                currentAreas = AreaManager.getInstance().parseAreas(round.getStages().get(currentStage).getAreas());
                maxAreas = currentAreas.size();
            }
        }

        lastMoveMillis = System.currentTimeMillis();

        return new BotMove(getId(), area, stageNumber, stage);
    }

    public void setBotDiffTimingMap(Map<Integer, Long> botDiffTimingMap) {
        this.botDiffTimingMap = botDiffTimingMap;
    }

    public void startRound(Round round) {
        this.round = round;
        // diffFound is not reset here, so timing keys continue from the count reached in earlier
        // rounds.
        currentStage = 0;
        currentAreas = AreaManager.getInstance().parseAreas(round.getStages().get(currentStage).getAreas());
        maxAreas = currentAreas.size();
    }

    public void markMoveTime() {
        lastMoveMillis = System.currentTimeMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the User fields, so a Bot rebuilt from a parcel needs startRound and
        // setBotDiffTimingMap again before it can move.
        super.writeToParcel(dest, flags);
    }

    public Bot(Parcel in) {
        super(in);
    }
}
