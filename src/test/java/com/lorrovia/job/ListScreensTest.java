package com.lorrovia.job;

import android.support.v7.widget.RecyclerView;

import com.lorrovia.job.view.HomeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ListScreensTest extends AppTestBase {

    @Test
    public void startShowsLatestJobs() throws Exception {
        respond("/latest_jobs", jobs(1, 3));
        launch();

        RecyclerView list = waitForList(R.id.latest_jobs_recyclerview, 3);
        assertTrue(screen() instanceof HomeFragment);
        assertEquals("Lorrovia Jobs", title());
        assertEquals("Job 1", texts(row(list, 0)).get(0));
        assertEquals("Job 3", texts(row(list, 2)).get(0));
    }
}
