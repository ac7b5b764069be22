/*
 * Bundles the rounds and opponents of one numbered level so they can be passed through a Parcel.
 * getStageUrls flattens every round's stages into one list of image URLs, round by round and in
 * stage order. For example, 2 rounds of 3 stages each give 6 URLs.
 */
package com.jalsario.findthedifferences.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsario.findthedifferences.api.PictureResult;

import app.util.GameData;

import java.util.ArrayList;
import java.util.List;

public class Level implements Parcelable {
    private List<Round> rounds;
    private List<User> opponents;
    private int levelNumber;

    public Level(List<Round> rounds, List<User> opponents, int levelNumber) {
        this.rounds = rounds;
        this.opponents = opponents;
        this.levelNumber = levelNumber;
    }

    public List<String> getStageUrls() {
        List<String> stageUrls = new ArrayList<>();

        // A null rounds list, or a round whose stages are null, throws here.
        for (Round round : rounds) {
            for (PictureResult pictureResult : round.getStages()) {
                stageUrls.add(GameData.getStageImageUrl(pictureResult, 1));
            }
        }
        return stageUrls;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public List<User> getOpponents() {
        return opponents;
    }

    public List<Round> getRounds() {
        return rounds;
    }

    @Override
    public String toString() {
        return "Level{" +
                "rounds=" + rounds +
                ", opponents=" + opponents +
                ", levelNumber=" + levelNumber +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order rounds, opponents, levelNumber must match the reads in the Parcel
        // constructor below.
        dest.writeTypedList(this.rounds);
        dest.writeTypedList(this.opponents);
        dest.writeInt(this.levelNumber);
    }

    public Level(Parcel in) {
        // A list written as null comes back null; opponents go through User.CREATOR, so Bots are
        // rebuilt as Bots.
        this.rounds = in.createTypedArrayList(Round.CREATOR);
        this.opponents = in.createTypedArrayList(User.CREATOR);
        this.levelNumber = in.readInt();
    }

    public static final Parcelable.Creator<Level> CREATOR = new Parcelable.Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel source) {
            return new Level(source);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };
}
