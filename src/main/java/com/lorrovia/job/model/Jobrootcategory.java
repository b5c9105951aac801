/*
 * Gson target for one job root category, with id, name and image read from the JSON and exposed
 * through getters only.
 */
package com.lorrovia.job.model;

import com.google.gson.annotations.SerializedName;

/**
 * A job root category.
 */
public class Jobrootcategory {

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
