package com.lorrovia.job.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server response with one page of a category's job posts.
 */
public class JobList {

    @SerializedName("jobposts")
    private List<Jobpost> jobposts;

    public List<Jobpost> getJobposts() {
        return jobposts;
    }
}
