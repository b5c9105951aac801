/*
 * Declares the job API's GET endpoints for Retrofit, each returning a Call of the response class
 * that Gson fills. The two list endpoints take a page number, and the current-affairs list also
 * takes a date filter. Every argument becomes a query parameter on the relative path.
 */
package com.lorrovia.job.network;

import com.lorrovia.job.model.CurrentAffairCategories;
import com.lorrovia.job.model.CurrentAffairsJobList;
import com.lorrovia.job.model.JobList;
import com.lorrovia.job.model.LatestJobList;
import com.lorrovia.job.model.RootCategory;
import com.lorrovia.job.model.SubCategory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The job API's calls. Pages start at 1; an empty date asks for every date.
 */
public interface APIService {

    @GET("latest_jobs")
    Call<LatestJobList> getLatestJobs();

    @GET("job_root_categories")
    Call<RootCategory> getJobRootCategories();

    @GET("job_sub_categories")
    Call<SubCategory> getJobSubCategories(@Query("category_id") String categoryId);

    /**
     * Paged from 1; for example, getJobListByCategory("7", 2) requests
     * job_list?category_id=7&page=2.
     */
    @GET("job_list")
    Call<JobList> getJobListByCategory(@Query("category_id") String categoryId, @Query("page") int page);

    @GET("current_affairs_categories")
    Call<CurrentAffairCategories> getCurrentAffairsCategories();

    /**
     * Retrofit leaves a null query value out of the URL, but an empty string is still sent as date
     * with no value.
     */
    @GET("current_affairs_list")
    Call<CurrentAffairsJobList> getCurrentAffairsJobListByCategory(@Query("category_id") String categoryId,
                                                                   @Query("page") int page,
                                                                   @Query("date") String date);
}
