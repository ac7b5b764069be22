/*
 * Tracks one user's board during a game: the UserGameResult it belongs to, the current stage
 * number, the last selected area and per-stage lists of found areas. Finds are appended either
 * under a given stage number or under the current one. equals and hashCode cover the result, last
 * area, area map and stage number. Because all of these can change, the hash changes as areas are
 * added.
 */
package com.jalsario.findthedifferences.model;

import com.jalsario.findthedifferences.api.Area;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserBoardData {
    private UserGameResult gameResult;
    private int stageNumber;
    private Area lastSelectedArea;
    /**
     * Maps a stage number to the areas found on it, in the order added; nothing stops the same
     * area from being added twice.
     */
    private Map<Integer, List<Area>> stagesAreasMap;
    private int earnedPoints;

    public UserBoardData(UserGameResult gameResult, int stageNumber, Area lastSelectedArea) {
        this.gameResult = gameResult;
        this.stageNumber = stageNumber;
        this.lastSelectedArea = lastSelectedArea;
        this.stagesAreasMap = new HashMap<>();
    }

    public void addArea(int stageNumber, Area area) {
        // The first find on a stage creates its list; on later finds put stores the same list
        // again.
        List<Area> foundAreas = stagesAreasMap.get(stageNumber);

        if (foundAreas == null) {
            foundAreas = new ArrayList<>();
        }

        foundAreas.add(area);
        stagesAreasMap.put(stageNumber, foundAreas);
    }

    public void addAreaToCurrentStage(Area area) {
        // Same as addArea but keyed by the stageNumber field, so setStageNumber must be called
        // first when the stage changes.
        List<Area> foundAreas = stagesAreasMap.get(stageNumber);

        if (foundAreas == null) {
            foundAreas = new ArrayList<>();
        }

        foundAreas.add(area);
        stagesAreasMap.put(stageNumber, foundAreas);
    }

    public UserGameResult getGameResult() {
        return gameResult;
    }

    public Area getLastSelectedArea() {
        return lastSelectedArea;
    }

    public int getStageNumber() {
        return stageNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserBoardData that = (UserBoardData) o;

        if (stageNumber != that.stageNumber) return false;
        // gameResult must be non-null; UserGameResult does not override equals, so this compares
        // instances.
        if (!gameResult.equals(that.gameResult)) return false;
        // Objects.equals also treats two null last areas as equal.
        if (!Objects.equals(lastSelectedArea, that.lastSelectedArea))
            return false;
        return stagesAreasMap.equals(that.stagesAreasMap);
    }

    public Map<Integer, List<Area>> getStagesAreasMap() {
        return stagesAreasMap;
    }

    public void setLastSelectedArea(Area lastSelectedArea) {
        this.lastSelectedArea = lastSelectedArea;
    }

    public void setStageNumber(int stageNumber) {
        this.stageNumber = stageNumber;
    }

    /**
     * Points of the last find on this board.
     */
    public void setEarnedPoints(int earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    @Override
    public int hashCode() {
        // Hashes the fields that equals compares, so equal boards get equal hashes; earnedPoints
        // is left out of both.
        int result = gameResult.hashCode();
        result = 31 * result + (lastSelectedArea != null ? lastSelectedArea.hashCode() : 0);
        result = 31 * result + stagesAreasMap.hashCode();
        result = 31 * result + stageNumber;
        return result;
    }

    @Override
    public String toString() {
        return "UserBoardData{" +
                "gameResult=" + gameResult +
                ", lastSelectedArea=" + lastSelectedArea +
                ", stageNumber=" + stageNumber +
                '}';
    }
}
