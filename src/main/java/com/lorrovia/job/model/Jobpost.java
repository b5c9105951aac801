/*
 * Holds one job post as Gson reads it from the API, and carries it in bundles through Parcelable,
 * as in JobDetailsFragment's argument list. Its eight string fields are written and read back in
 * one fixed order, and the parcel constructor and writeToParcel must keep that order in step. Some
 * fields have setters, so a post can be changed after parsing; the others are set only by Gson or
 * by the parcel.
 */
package com.lorrovia.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One job post. It travels in bundles, so it is Parcelable.
 */
public class Jobpost implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("post_title")
    private String postTitle;
    @SerializedName("post_description")
    private String postDescription;
    @SerializedName("post_content")
    private String postContent;
    /**
     * Kept as the server's text; nothing here parses it as a date.
     */
    @SerializedName("post_last_date")
    private String postLastDate;
    @SerializedName("post_eligibility")
    private String postEligibility;
    /**
     * Null or empty hides the application button on the details page.
     */
    @SerializedName("application_link")
    private String applicationLink;
    /**
     * The same rule applies to the advertisement button.
     */
    @SerializedName("advertisement_link")
    private String advertisementLink;

    public Jobpost() {
    }

    /**
     * Reads the strings in writeToParcel's order, id first and advertisement link last; a mismatch
     * puts values in the wrong fields without any error.
     */
    protected Jobpost(Parcel in) {
        id = in.readString();
        postTitle = in.readString();
        postDescription = in.readString();
        postContent = in.readString();
        postLastDate = in.readString();
        postEligibility = in.readString();
        applicationLink = in.readString();
        advertisementLink = in.readString();
    }

    /**
     * Lets getParcelableArrayList rebuild posts from a bundle, one createFromParcel call per
     * element.
     */
    public static final Creator<Jobpost> CREATOR = new Creator<Jobpost>() {
        @Override
        public Jobpost createFromParcel(Parcel in) {
            return new Jobpost(in);
        }

        @Override
        public Jobpost[] newArray(int size) {
            return new Jobpost[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(postTitle);
        dest.writeString(postDescription);
        dest.writeString(postContent);
        dest.writeString(postLastDate);
        dest.writeString(postEligibility);
        dest.writeString(applicationLink);
        dest.writeString(advertisementLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostDescription() {
        return postDescription;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getPostLastDate() {
        return postLastDate;
    }

    public String getPostEligibility() {
        return postEligibility;
    }

    public String getApplicationLink() {
        return applicationLink;
    }

    public void setApplicationLink(String applicationLink) {
        this.applicationLink = applicationLink;
    }

    public String getAdvertisementLink() {
        return advertisementLink;
    }

    public void setAdvertisementLink(String advertisementLink) {
        this.advertisementLink = advertisementLink;
    }
}
