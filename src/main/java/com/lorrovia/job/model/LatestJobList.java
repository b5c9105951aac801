package com.lorrovia.job.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server response with the latest job posts.
 */
public class LatestJobList {

    @SerializedName("jobposts")
    private List<Jobpost> jobposts;

    public List<Jobpost> getJobposts() {
        return jobposts;
    }
}
