/*
 * Describes one picture returned by fetchRound: its id, a raw areas string, name, category,
 * orientation, difference count and collection item count. Parcelable lets it travel between
 * Android components. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order. Identity depends on id alone, through equals and hashCode.
 */
package com.jalsario.findthedifferences.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class PictureResult implements Parcelable {
    private String id;
    /**
     * Kept as an unparsed string; nothing in this class reads its contents.
     */
    private String areas;
    private String name;
    private String category;
    private String orientation;
    private int diffCount;
    private int collectionItemsCount;

    /**
     * Leaves every string null and every count 0.
     */
    public PictureResult() {
    }

    public String getAreas() {
        return areas;
    }

    public String getCategory() {
        return category;
    }

    public int getCollectionItemsCount() {
        return collectionItemsCount;
    }

    public int getDiffCount() {
        return diffCount;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PictureResult that = (PictureResult) o;
        // Two results with the same id are equal even if their other fields differ. id must not be
        // null, or this call throws.
        return id.equals(that.id);
    }

    public String getName() {
        return name;
    }

    public String getOrientation() {
        return orientation;
    }

    /**
     * The only setter, so collectionItemsCount is the one field that can change after
     * construction.
     */
    public void setCollectionItemsCount(int collectionItemsCount) {
        this.collectionItemsCount = collectionItemsCount;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only id; a null id throws here as well.
        return id.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        // areas, category and orientation are left out of the text.
        return "PictureResult{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", diffCount=" + diffCount +
                ", collectionItemsCount=" + collectionItemsCount +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings are written first, then the two ints. Reordering any write without
        // matching the constructor below shifts every later field.
        dest.writeString(this.id);
        dest.writeString(this.areas);
        dest.writeString(this.name);
        dest.writeString(this.category);
        dest.writeString(this.orientation);
        dest.writeInt(this.diffCount);
        dest.writeInt(this.collectionItemsCount);
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    public PictureResult(Parcel in) {
        this.id = in.readString();
        this.areas = in.readString();
        this.name = in.readString();
        this.category = in.readString();
        this.orientation = in.readString();
        this.diffCount = in.readInt();
        this.collectionItemsCount = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; newArray supplies typed
     * arrays.
     */
    public static final Parcelable.Creator<PictureResult> CREATOR = new Parcelable.Creator<PictureResult>() {
        @Override
        public PictureResult createFromParcel(Parcel source) {
            return new PictureResult(source);
        }

        @Override
        public PictureResult[] newArray(int size) {
            return new PictureResult[size];
        }
    };
}
