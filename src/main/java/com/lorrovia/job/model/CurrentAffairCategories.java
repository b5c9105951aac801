/*
 * Gson target for the current-affairs categories response; it reads the currentcategories array
 * into a list, which stays null if the key is absent.
 */
package com.lorrovia.job.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server response with the current-affairs categories.
 */
public class CurrentAffairCategories {

    @SerializedName("currentcategories")
    private List<Currentcategory> currentcategories;

    public List<Currentcategory> getCurrentcategories() {
        return currentcategories;
    }
}
