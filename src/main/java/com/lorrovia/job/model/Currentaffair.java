/*
 * Holds one current-affairs item as Gson fills it from the API's JSON, and carries it between
 * screens in bundles through Parcelable. The parcel constructor must read the five strings in the
 * same order that writeToParcel writes them, because a Parcel stores no field names.
 */
package com.lorrovia.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One current-affairs item. It travels in bundles, so it is Parcelable.
 */
public class Currentaffair implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("published_date")
    private String publishedDate;
    @SerializedName("image")
    private String image;
    @SerializedName("content")
    private String content;

    /**
     * No-argument constructor, which Gson also uses when it creates an item.
     */
    public Currentaffair() {
    }

    /**
     * Reads id, title, publishedDate, image and content in that order; a field added to one method
     * but not the other shifts every later string into the wrong field.
     */
    protected Currentaffair(Parcel in) {
        id = in.readString();
        title = in.readString();
        publishedDate = in.readString();
        image = in.readString();
        content = in.readString();
    }

    /**
     * Used by Bundle.getParcelableArrayList to rebuild items, for example the list
     * JobDetailsFragment reads from its arguments.
     */
    public static final Creator<Currentaffair> CREATOR = new Creator<Currentaffair>() {
        @Override
        public Currentaffair createFromParcel(Parcel in) {
            return new Currentaffair(in);
        }

        @Override
        public Currentaffair[] newArray(int size) {
            return new Currentaffair[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(publishedDate);
        dest.writeString(image);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // The item holds no file descriptors, so no content flags are set.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
