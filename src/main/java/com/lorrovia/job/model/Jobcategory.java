/*
 * Gson target for one job sub-category, read from the id, name and image keys; it has no setters,
 * so its values come only from JSON.
 */
package com.lorrovia.job.model;

import com.google.gson.annotations.SerializedName;

/**
 * A job sub-category.
 */
public class Jobcategory {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
