/*
 * Accumulates one user's score parts for a game: found differences plus three bonus tallies. Each
 * starts at 0 and after construction changes only through its add method. getTotalScore sums the
 * four parts, and getPlace returns that same sum. The result travels through a Parcel together
 * with its User.
 */
package com.jalsario.findthedifferences.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserGameResult implements Parcelable {
    private User user;
    private int foundDifferences;
    private int differenceBonus;
    private int firstTimeBonus;
    private int pictureBonus;

    public UserGameResult(User user) {
        this.user = user;
    }

    public void addDifferenceBonus(int differenceBonus) {
        // No bounds check is made, so a negative argument lowers the tally.
        this.differenceBonus += differenceBonus;
    }

    public void addFirstTimeBonus(int firstTimeBonus) {
        this.firstTimeBonus += firstTimeBonus;
    }

    public void addFoundDifferences(int foundDifferences) {
        this.foundDifferences += foundDifferences;
    }

    public void addPictureBonus(int pictureBonus) {
        this.pictureBonus += pictureBonus;
    }

    public int getFoundDifferences() {
        return foundDifferences;
    }

    public int getTotalScore() {
        // Example: 3 found, differenceBonus 4, firstTimeBonus 2 and pictureBonus 5 give 3 + 4 + 2
        // + 5 = 14.
        return foundDifferences + differenceBonus + firstTimeBonus + pictureBonus;
    }

    // The lowest place is the weakest result: MapActivityV2 eliminates the user with the lowest.
    public int getPlace() {
        return getTotalScore();
    }

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "UserGameResult{" +
                "user=" + user +
                ", foundDifferences=" + foundDifferences +
                ", differenceBonus=" + differenceBonus +
                ", firstTimeBonus=" + firstTimeBonus +
                ", pictureBonus=" + pictureBonus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The user goes through writeParcelable and readParcelable, so a null user survives the
        // round trip; the four ints follow in the order the Parcel constructor reads them.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.foundDifferences);
        dest.writeInt(this.differenceBonus);
        dest.writeInt(this.firstTimeBonus);
        dest.writeInt(this.pictureBonus);
    }

    public UserGameResult(Parcel in) {
        // User's class loader is passed so the user's class can be resolved while reading.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.foundDifferences = in.readInt();
        this.differenceBonus = in.readInt();
        this.firstTimeBonus = in.readInt();
        this.pictureBonus = in.readInt();
    }

    public static final Parcelable.Creator<UserGameResult> CREATOR = new Parcelable.Creator<UserGameResult>() {
        @Override
        public UserGameResult createFromParcel(Parcel source) {
            return new UserGameResult(source);
        }

        @Override
        public UserGameResult[] newArray(int size) {
            return new UserGameResult[size];
        }
    };
}
