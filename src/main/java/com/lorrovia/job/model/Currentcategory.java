/*
 * Gson target for one current-affairs category: id, category_name and image from the JSON, exposed
 * through getters only, with no setters.
 */
package com.lorrovia.job.model;

import com.google.gson.annotations.SerializedName;

/**
 * A current-affairs category.
 */
public class Currentcategory {

    @SerializedName("id")
    private String id;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImage() {
        return image;
    }
}
