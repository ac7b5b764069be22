/*
 * Holds one round's stages and opponents and lets them travel through a Parcel.
 */
package com.jalsario.findthedifferences.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsario.findthedifferences.api.PictureResult;

import java.util.List;

public class Round implements Parcelable {
    private List<PictureResult> stages;
    private List<User> opponents;

    /**
     * Leaves both lists null until the setters run; Bot.startRound and Level.getStageUrls call
     * getStages() without a null check.
     */
    public Round() {
    }

    public List<User> getOpponents() {
        return opponents;
    }

    public List<PictureResult> getStages() {
        return stages;
    }

    public void setOpponents(List<User> opponents) {
        this.opponents = opponents;
    }

    public void setStages(List<PictureResult> stages) {
        this.stages = stages;
    }

    @Override
    public String toString() {
        return "Round{" +
                "stages=" + stages +
                ", opponents=" + opponents +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stages are written before opponents, the order the Parcel constructor reads them back; a
        // null list is written as -1 and read back as null.
        dest.writeTypedList(this.stages);
        dest.writeTypedList(this.opponents);
    }

    public Round(Parcel in) {
        this.stages = in.createTypedArrayList(PictureResult.CREATOR);
        // User.CREATOR reads each entry's type tag, so Bot opponents come back as Bots.
        this.opponents = in.createTypedArrayList(User.CREATOR);
    }

    public static final Parcelable.Creator<Round> CREATOR = new Parcelable.Creator<Round>() {
        @Override
        public Round createFromParcel(Parcel source) {
            return new Round(source);
        }

        @Override
        public Round[] newArray(int size) {
            return new Round[size];
        }
    };
}
