/*
 * Checks each list screen: the home list of latest jobs, root and sub categories, the job list and
 * the current affairs lists. Helpers here walk from launch through the category screens to a list,
 * with each request answered from canned bodies. The paging tests scroll to the end and read
 * `requested`, the record of request paths, to see which pages were asked for and how often. Other
 * tests cover the date filter, ad rows, the banner, the disclaimer, and the toasts for an empty
 * list, an API error, a transport failure and no network.
 */
package com.lorrovia.job;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.ads.AdView;
import com.lorrovia.job.adapter.CurrentAffairsJobListAdapter;
import com.lorrovia.job.adapter.JobListAdapter;
import com.lorrovia.job.model.Currentaffair;
import com.lorrovia.job.model.Jobpost;
import com.lorrovia.job.view.CurrentAffairsListFragment;
import com.lorrovia.job.view.DisclaimerFragment;
import com.lorrovia.job.view.HomeFragment;
import com.lorrovia.job.view.JobListFragment;
import com.lorrovia.job.view.JobRootCategoriesFragment;
import com.lorrovia.job.view.JobSubRootCategoriesFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListScreensTest extends AppTestBase {

    private static final String ROOTS = "{\"jobrootcategories\":[{\"id\":\"1\",\"name\":\"Central Government\"},{\"id\":\"2\",\"name\":\"Banking\"}]}";
    private static final String CURRENT = "{\"currentcategories\":[{\"id\":\"7\",\"category_name\":\"National\"}]}";

    /**
     * Builds a body of count affairs numbered from `from`, all with one date, e.g. (11, 2, d)
     * gives ids 11 and 12; a comma goes before every item but the first.
     */
    private static String affairs(int from, int count, String date) {
        StringBuilder list = new StringBuilder("{\"currentaffairs\":[");
        for (int i = from; i < from + count; i++) {
            list.append(i > from ? "," : "").append("{\"id\":\"" + i + "\",\"title\":\"Affair " + i + "\",\"published_date\":\"" + date + "\"}");
        }
        return list.append("]}").toString();
    }

    private void assertBanner() {
        // Each list screen is expected to put the banner ad as the first child of its banner
        // layout.
        ViewGroup banner = screen().getView().findViewById(R.id.banner_layout);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    /**
     * Eleven rows means the ten jobs of page 1 plus one ad row.
     */
    private RecyclerView openJobList() throws Exception {
        return openJobList(11);
    }

    /**
     * The caller must answer the job_list page 1 request first. The first root row, category 1,
     * leads to its one sub category, id 11, whose list is then awaited.
     */
    private RecyclerView openJobList(int rows) throws Exception {
        respond("/job_root_categories", ROOTS);
        respond("/job_sub_categories?category_id=1", "{\"jobcategories\":[{\"id\":\"11\",\"name\":\"Staff Selection\"}]}");
        launch();
        click(R.id.job_notifications);
        tap(waitForList(R.id.categories_recyclerview, 2), 0);
        tap(waitForList(R.id.categories_recyclerview, 1), 0);
        return waitForList(R.id.jobs_recyclerview, rows);
    }

    /**
     * Page 1 gives ten affairs, which with the ad row makes the eleven rows awaited.
     */
    private RecyclerView openCurrentAffairsList() throws Exception {
        respond("/current_affairs_categories", CURRENT);
        respond("/current_affairs_list?category_id=7&page=1&date=", affairs(1, 10, "2026-12-01"));
        launch();
        click(R.id.current_affairs);
        tap(waitForList(R.id.categories_recyclerview, 1), 0);
        return waitForList(R.id.jobs_recyclerview, 11);
    }

    /**
     * At the bottom a further scroll moves nothing, so the list is first scrolled back up by 500
     * to make the next end-scroll move and trigger a page load again.
     */
    private void scrollToTheEndAgain(RecyclerView list) {
        layout(list).scrollBy(0, -500);
        list.scrollBy(0, 100000);
    }

    /**
     * Page 2 first fails with an error status, then on the transport, and a later scroll asks for
     * page 2 again each time, until it comes.
     */
    private void assertAFailedPageIsAskedForAgain(final RecyclerView list, String page2, String page2Items) throws Exception {
        // An error status with an error body shows that body's text as a toast and adds no rows.
        responses.put(page2, new MockResponse().setResponseCode(500).setBody("{\"error\":\"Server is busy\"}"));
        list.scrollBy(0, 100000);
        assertEquals("Server is busy", waitForToast());
        assertEquals(11, list.getAdapter().getItemCount());

        // Dropping the connection gives a transport failure, shown with the app's own failure
        // string.
        responses.put(page2, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        scrollToTheEndAgain(list);
        waitFor(() -> activity.getString(R.string.server_failure_response).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());

        // With a good answer, two items plus the one ad row each page adds make 11 + 3 = 14 rows.
        respond(page2, page2Items);
        scrollToTheEndAgain(list);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        // Page 2 was asked for three times: the error, the dropped connection and the success.
        assertEquals(3, Collections.frequency(requested, page2));
    }

    /**
     * Two ad rows bound in one pass, before either ad has loaded, then bound again as a page load
     * rebinds them: each shows its ad and one AdChoices icon.
     */
    private void assertEachAdRowShowsOneAd(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        for (int pass = 0; pass < 2; pass++) {
            // Lays the list out so holders exist for both positions before they are read.
            layout(list);
            for (int position = 0; position < 2; position++) {
                View row = list.findViewHolderForAdapterPosition(position).itemView;
                assertEquals(Arrays.asList("Advertiser", "Ad", "Sponsored", "Learn more"), texts(row));
                // A rebind must not add a second AdChoices icon to the container.
                assertEquals(1, ((ViewGroup) row.findViewById(R.id.ad_choices_container)).getChildCount());
            }
            // Forces a rebind of the same rows for the second pass.
            adapter.notifyDataSetChanged();
        }
    }

    @Test
    public void startShowsLatestJobs() throws Exception {
        respond("/latest_jobs", jobs(1, 3));
        launch();

        RecyclerView list = waitForList(R.id.latest_jobs_recyclerview, 3);
        assertTrue(screen() instanceof HomeFragment);
        assertEquals("Lorrovia Jobs", title());
        assertEquals("Job 1", texts(row(list, 0)).get(0));
        assertEquals("Job 3", texts(row(list, 2)).get(0));
        assertBanner();
    }

    @Test
    public void jobNotificationsShowRootCategories() throws Exception {
        respond("/job_root_categories", ROOTS);
        launch();
        click(R.id.job_notifications);

        RecyclerView list = waitForList(R.id.categories_recyclerview, 2);
        assertTrue(screen() instanceof JobRootCategoriesFragment);
        assertEquals("Job Notifications", title());
        assertEquals("Banking", texts(row(list, 1)).get(0));
        assertBanner();
    }

    @Test
    public void currentAffairsShowItsCategories() throws Exception {
        respond("/current_affairs_categories", CURRENT);
        launch();
        click(R.id.current_affairs);

        RecyclerView list = waitForList(R.id.categories_recyclerview, 1);
        assertEquals("Current Affairs", title());
        assertEquals("National", texts(row(list, 0)).get(0));
        assertBanner();
    }

    @Test
    public void rootCategoryShowsItsSubCategories() throws Exception {
        respond("/job_root_categories", ROOTS);
        // Tapping the second root row, Banking with id 2, must request the sub categories of
        // category 2.
        respond("/job_sub_categories?category_id=2", "{\"jobcategories\":[{\"id\":\"21\",\"name\":\"Public Banks\"}]}");
        launch();
        click(R.id.job_notifications);
        tap(waitForList(R.id.categories_recyclerview, 2), 1);

        RecyclerView list = waitForList(R.id.categories_recyclerview, 1);
        assertTrue(screen() instanceof JobSubRootCategoriesFragment);
        assertEquals("Banking", title());
        assertEquals("Public Banks", texts(row(list, 0)).get(0));
        assertBanner();

        // Back returns to the root categories and puts their title back.
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof JobRootCategoriesFragment);
        assertEquals("Job Notifications", title());
    }

    @Test
    public void subCategoryShowsItsJobsWithAnAdRow() throws Exception {
        respond("/job_list?category_id=11&page=1", jobs(1, 10));
        RecyclerView list = openJobList();

        assertTrue(screen() instanceof JobListFragment);
        assertEquals("Staff Selection", title());
        assertEquals("Job 1", texts(row(list, 0)).get(0));
        // The ad row comes right after the first job, at position 1.
        assertEquals(Arrays.asList("Advertiser", "Ad", "Sponsored", "Learn more"), texts(row(list, 1)));
        assertEquals("Job 2", texts(row(list, 2)).get(0));
        assertBanner();
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilAnEmptyOne() throws Exception {
        respond("/job_list?category_id=11&page=1", jobs(1, 10));
        respond("/job_list?category_id=11&page=2", jobs(11, 10));
        respond("/job_list?category_id=11&page=3", "{\"jobposts\":[]}");
        final RecyclerView list = openJobList();

        list.scrollBy(0, 100000);
        // Page 2's ten jobs plus its ad row take the list from 11 to 22 rows, with "Job 11" right
        // after the ten jobs and first ad row.
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertEquals("Job 11", texts(row(list, 11)).get(0));

        list.scrollBy(0, 100000);
        // Waits until the empty page 3 has been requested and has left the count at 22.
        waitFor(() -> requested.contains("/job_list?category_id=11&page=3") && list.getAdapter().getItemCount() == 22);
        layout(list).scrollBy(0, -500);
        list.scrollBy(0, 100000);
        assertEquals(22, list.getAdapter().getItemCount());
        assertTrue(requested.contains("/job_list?category_id=11&page=2"));
    }

    @Test
    public void currentAffairsCategoryPagesItsItemsAndFiltersByDate() throws Exception {
        // Page 2 adds two affairs plus an ad row, 11 + 3 = 14. The filtered request goes to page 1
        // again, with the picked date in it.
        respond("/current_affairs_list?category_id=7&page=2&date=", affairs(11, 2, "2026-12-01"));
        respond("/current_affairs_list?category_id=7&page=1&date=2026-12-5", affairs(31, 2, "2026-12-05"));
        final RecyclerView list = openCurrentAffairsList();
        assertTrue(screen() instanceof CurrentAffairsListFragment);
        assertEquals("National", title());
        // The date menu shows only while the affairs list is on screen.
        assertEquals(View.VISIBLE, activity.mSelectDateMenu.getVisibility());
        assertEquals(Arrays.asList("Affair 1", "2026-12-01"), texts(row(list, 0)));
        assertEquals(Arrays.asList("Advertiser", "Ad", "Sponsored", "Learn more"), texts(row(list, 1)));
        assertBanner();
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 14);

        activity.mSelectDateMenu.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 picks the twelfth month; the expected request
        // path has the day without a leading zero.
        dialog.updateDate(2026, 11, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The filtered answer replaces the list instead of adding to it: two affairs plus the ad
        // row make 3 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Affair 31", texts(row(list, 0)).get(0));
    }

    @Test
    public void aFailedLaterPageIsAskedForAgain() throws Exception {
        respond("/job_list?category_id=11&page=1", jobs(1, 10));
        assertAFailedPageIsAskedForAgain(openJobList(), "/job_list?category_id=11&page=2", jobs(11, 2));
    }

    @Test
    public void aFailedLaterCurrentAffairsPageIsAskedForAgain() throws Exception {
        assertAFailedPageIsAskedForAgain(openCurrentAffairsList(), "/current_affairs_list?category_id=7&page=2&date=", affairs(11, 2, "2026-12-01"));
    }

    @Test
    public void pagingStartsOverWhenTheListIsShownAgain() throws Exception {
        // An empty page 2 ends paging on the first visit.
        respond("/current_affairs_list?category_id=7&page=2&date=", "{\"currentaffairs\":[]}");
        final RecyclerView ended = openCurrentAffairsList();
        ended.scrollBy(0, 100000);
        // The list stays at 11 rows once page 2 comes back empty.
        waitFor(() -> requested.contains("/current_affairs_list?category_id=7&page=2&date=") && ended.getAdapter().getItemCount() == 11);

        // Opening a detail and going back shows the list again, after which page 2 is asked for a
        // second time, so the end of paging is not kept.
        tap(ended, 0);
        activity.onBackPressed();
        idle();
        RecyclerView list = waitForList(R.id.jobs_recyclerview, 11);
        list.scrollBy(0, 100000);
        waitFor(() -> Collections.frequency(requested, "/current_affairs_list?category_id=7&page=2&date=") == 2);
    }

    @Test
    public void adRowsEachShowTheirOwnAd() throws Exception {
        respond("/latest_jobs", jobs(1, 1));
        launch();
        RecyclerView list = waitForList(R.id.latest_jobs_recyclerview, 1);

        ArrayList<Jobpost> jobAds = new ArrayList<>();
        ArrayList<Currentaffair> affairAds = new ArrayList<>();
        // Each adapter gets two entries with id "-1", which the adapters render as ad rows.
        for (int i = 0; i < 2; i++) {
            jobAds.add(new Jobpost());
            jobAds.get(i).setId("-1");
            affairAds.add(new Currentaffair());
            affairAds.get(i).setId("-1");
        }
        // Both adapters are tried on the home list, one after the other, because they bind ad rows
        // separately.
        assertEachAdRowShowsOneAd(list, new JobListAdapter(activity, "Jobs", jobAds, activity));
        assertEachAdRowShowsOneAd(list, new CurrentAffairsJobListAdapter(activity, "National", affairAds, activity));
    }

    @Test
    public void disclaimerOpensFromTheToolbar() throws Exception {
        launch();
        click(R.id.txt_disclaimer);

        assertTrue(screen() instanceof DisclaimerFragment);
        assertEquals("Disclaimer", title());
        WebView webView = screen().getView().findViewById(R.id.webView);
        // The disclaimer is loaded as inline data rather than from a URL, so its text is read from
        // the last loaded data.
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("informational purpose"));
    }

    @Test
    public void anEmptyListShowsNotFound() throws Exception {
        respond("/latest_jobs", "{\"jobposts\":[]}");
        launch();
        assertEquals("No jobs found", waitForToast());
        // With no jobs the adapter is never set, so it stays null.
        assertNull(((RecyclerView) activity.findViewById(R.id.latest_jobs_recyclerview)).getAdapter());
    }

    @Test
    public void anApiErrorShowsItsErrorText() throws Exception {
        // The error field of the failed response's body is what the toast shows.
        responses.put("/latest_jobs", new MockResponse().setResponseCode(500).setBody("{\"error\":\"Server is busy\"}"));
        launch();
        assertEquals("Server is busy", waitForToast());
    }

    @Test
    public void aTransportFailureShowsServerFailure() throws Exception {
        responses.put("/latest_jobs", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        launch();
        assertEquals(activity.getString(R.string.server_failure_response), waitForToast());
    }

    @Test
    public void noNetworkShowsNoNetworkWithoutARequest() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so it must toast without sending
        // any request to the server.
        shadowOf(manager).setActiveNetworkInfo(null);
        launch();
        assertEquals("No network connection", waitForToast());
        assertEquals(0, server.getRequestCount());
    }
}
