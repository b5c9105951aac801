package com.lorrovia.job.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server response with the sub-categories of a job root category.
 */
public class SubCategory {

    @SerializedName("jobcategories")
    private List<Jobcategory> jobcategories;

    public List<Jobcategory> getJobcategories() {
        return jobcategories;
    }
}
