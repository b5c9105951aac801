/*
 * Gson target for the job_root_categories response: the jobrootcategories array as a list, which
 * stays null if the key is absent.
 */
package com.lorrovia.job.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server response with the job root categories.
 */
public class RootCategory {

    @SerializedName("jobrootcategories")
    private List<Jobrootcategory> jobrootcategories;

    public List<Jobrootcategory> getJobrootcategories() {
        return jobrootcategories;
    }
}
