/*
 * Represents a player by id, name, in-game avatar index, an fbAvatar string and an isLoose flag,
 * and lets it travel through a Parcel. writeToParcel first writes a type tag, Bot or User, and
 * CREATOR reads that tag to choose which class to build. Two users are equal when they are the
 * same class and have the same id.
 */
package com.jalsario.findthedifferences.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class User implements Parcelable {
    private String id;
    private String name;
    private int inGameAvatar;
    private String fbAvatar;
    /**
     * Changed through setLoose and kept out of equals and hashCode.
     */
    private boolean isLoose;

    public User(String id, String name, int inGameAvatar, String fbAvatar) {
        this.id = id;
        this.name = name;
        this.inGameAvatar = inGameAvatar;
        this.fbAvatar = fbAvatar;
    }

    public String getFbAvatar() {
        return fbAvatar;
    }

    public String getId() {
        return id;
    }

    public int getInGameAvatar() {
        return inGameAvatar;
    }

    public String getName() {
        return name;
    }

    public boolean isLoose() {
        return isLoose;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a Bot never equals a plain User with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // id must be non-null here; name, avatars and the isLoose flag play no part.
        return id.equals(user.id);
    }

    public void setLoose(boolean loose) {
        isLoose = loose;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "User{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        if (this instanceof Bot) {
            // getSimpleName yields the tag that createFromParcel compares against Bot's simple
            // name.
            dest.writeString(Bot.class.getSimpleName());
        } else {
            dest.writeString(User.class.getSimpleName());
        }

        // fbAvatar is written before inGameAvatar, unlike the constructor order; the Parcel
        // constructor reads them in this same order.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.fbAvatar);
        dest.writeInt(this.inGameAvatar);
        dest.writeInt(this.isLoose ? 1 : 0);
    }

    /**
     * Expects CREATOR to have read the type tag already; called on a parcel positioned at the tag,
     * it would read the tag as the id.
     */
    public User(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.fbAvatar = in.readString();
        this.inGameAvatar = in.readInt();
        this.isLoose = in.readInt() == 1;
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User[] newArray(int size) {
            String name = this.getClass().getSimpleName();

            if (Bot.class.getSimpleName().equals(name)) {
                return new Bot[size];
            }

            return new User[size];

        }

        @Override
        public User createFromParcel(Parcel source) {

            // Consumes the tag so the chosen constructor starts at the id.
            String name = source.readString();

            if (Bot.class.getSimpleName().equals(name)) {
                return new Bot(source);
            }

            return new User(source);
        }
    };
}
