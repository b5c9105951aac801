package com.lorrovia.job.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server response with one page of a category's current affairs.
 */
public class CurrentAffairsJobList {

    @SerializedName("currentaffairs")
    private List<Currentaffair> currentaffairs;

    public List<Currentaffair> getCurrentaffairs() {
        return currentaffairs;
    }
}
