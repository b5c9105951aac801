/*
 * Checks the detail screens and push handling against canned server answers. Tapping a list row
 * opens a paged detail screen positioned at that row. Its link buttons open a web view that back
 * or close leaves. A push message becomes a notification whose saved intent stack starts at the
 * home screen and then leads to a detail activity. A new token logs a topic subscription. An
 * unknown selected id falls back to the first page. Job posts and current affairs come back
 * unchanged from a parcel.
 */
package com.lorrovia.job;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.lorrovia.job.activity.HomeActivity;
import com.lorrovia.job.activity.NotificationJobDetailActivity;
import com.lorrovia.job.fcm.MyFirebaseMessagingService;
import com.lorrovia.job.model.Currentaffair;
import com.lorrovia.job.model.Jobpost;
import com.lorrovia.job.view.JobDetailsFragment;
import com.lorrovia.job.view.JobDetailsLinkFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsAndPushTest extends AppTestBase {

    /**
     * Looks the pager up in the current screen on every call, so it finds the new pager after a
     * fragment replacement.
     */
    private ViewPager pager() {
        return screen().getView().findViewById(R.id.view_pager);
    }

    /**
     * Returns text from the page being shown, not just the first child, because the pager keeps
     * neighbouring pages as children too.
     */
    private String pageText(int id) {
        View page = pager().getChildAt(0);
        for (int i = 0; i < pager().getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset: at
            // item 1 with page width w the scroll is w, so the child laid out at w wins; if none
            // matches, the first child is used.
            if (pager().getChildAt(i).getLeft() == pager().getScrollX()) {
                page = pager().getChildAt(i);
            }
        }
        // Fails with a cast error if the id is not a TextView on that page.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Home answers with jobs 1 to 3 and the second row (index 1) is tapped, so the details open on
     * "Job 2".
     */
    private void openHomeJobDetails() throws Exception {
        respond("/latest_jobs", jobs(1, 3));
        launch();
        tap(waitForList(R.id.latest_jobs_recyclerview, 3), 1);
    }

    @Test
    public void aJobOpensItsDetailsAtThatJob() throws Exception {
        openHomeJobDetails();

        assertTrue(screen() instanceof JobDetailsFragment);
        assertEquals("Lorrovia Jobs", title());
        // The pager holds all three jobs but starts at the tapped one.
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals(1, pager().getCurrentItem());
        assertEquals("Job 2", pageText(R.id.txt_job_title));
        assertEquals("Content of Job 2", pageText(R.id.txt_content));
    }

    @Test
    public void aCurrentAffairOpensItsDetailsAtThatItem() throws Exception {
        respond("/current_affairs_categories", "{\"currentcategories\":[{\"id\":\"7\",\"category_name\":\"National\"}]}");
        // Only the second affair carries a date and content, so the page checks below can only
        // pass on that item.
        respond("/current_affairs_list?category_id=7&page=1&date=", "{\"currentaffairs\":["
                + "{\"id\":\"1\",\"title\":\"Affair 1\"},{\"id\":\"2\",\"title\":\"Affair 2\",\"published_date\":\"2026-12-05\",\"content\":\"Budget passed\"}]}");
        launch();
        click(R.id.current_affairs);
        tap(waitForList(R.id.categories_recyclerview, 1), 0);
        // The list has three rows for two affairs because an ad row sits at position 1, so
        // position 2 is "Affair 2"; the pager leaves the ad row out, giving two pages with current
        // item 1.
        tap(waitForList(R.id.jobs_recyclerview, 3), 2);

        assertTrue(screen() instanceof JobDetailsFragment);
        assertEquals("National", title());
        // The date menu that the affairs list shows is hidden once the details replace it.
        assertEquals(View.GONE, activity.mSelectDateMenu.getVisibility());
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals(1, pager().getCurrentItem());
        assertEquals("Affair 2", pageText(R.id.txt_current_affair));
        assertEquals("2026-12-05", pageText(R.id.txt_date));
        assertEquals("Budget passed", pageText(R.id.txt_content));
    }

    @Test
    public void aDetailLinkOpensInAWebViewAndBackReturns() throws Exception {
        openHomeJobDetails();

        click(R.id.btn_application_link);
        assertTrue(screen() instanceof JobDetailsLinkFragment);
        WebView webView = screen().getView().findViewById(R.id.webView);
        // The web view loads the application link of the job that was opened, the second one.
        assertEquals("https://example.org/a/2", shadowOf(webView).getLastLoadedUrl());
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof JobDetailsFragment);

        // The advertisement link opens the same web view screen, and its close button returns to
        // the details like back does.
        click(R.id.btn_advertisement_link);
        assertEquals("https://example.org/n/2", shadowOf((WebView) screen().getView().findViewById(R.id.webView)).getLastLoadedUrl());
        click(R.id.btn_close);
        assertTrue(screen() instanceof JobDetailsFragment);
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensThePost() {
        // The message action plus these extras reach the service as a data message; no
        // notification payload is set, so the service itself must build the notification.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("notification_title", "New job")
                .putExtra("title", "Railway Clerk")
                .putExtra("content", "Apply by January")
                .putExtra("application_link", "https://example.org/a/9")
                .putExtra("advertisement_link", "https://example.org/n/9");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        // The notification's title comes from the notification_title extra and its text from the
        // post title.
        assertEquals("New job", shadowOf(notifications.get(0)).getContentTitle());
        assertEquals("Railway Clerk", shadowOf(notifications.get(0)).getContentText());
        // The content intent is built from an intent stack: index 0 is the home activity, so back
        // from the details lands on home; index 1 opens the post.
        Intent[] stack = shadowOf(notifications.get(0).contentIntent).getSavedIntents();
        assertEquals(HomeActivity.class.getName(), stack[0].getComponent().getClassName());

        // Starting the detail activity from the second saved intent shows that the post's fields
        // travel in that intent.
        NotificationJobDetailActivity details = Robolectric.buildActivity(NotificationJobDetailActivity.class, stack[1]).setup().get();
        idle();
        assertEquals("Job Notifications", details.mTitleTxt.getText().toString());
        assertEquals("Railway Clerk", ((TextView) details.findViewById(R.id.txt_job_title)).getText().toString());
        assertEquals("Apply by January", ((TextView) details.findViewById(R.id.txt_content)).getText().toString());

        details.findViewById(R.id.btn_application_link).performClick();
        idle();
        WebView webView = details.findViewById(R.id.webView);
        assertEquals("https://example.org/a/9", shadowOf(webView).getLastLoadedUrl());
        // The first back pops the web view fragment and leaves only the detail fragment; the
        // second back finishes the activity.
        details.findViewById(R.id.txt_back).performClick();
        idle();
        assertEquals(1, details.getSupportFragmentManager().getFragments().size());
        details.findViewById(R.id.txt_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void aNewTokenSubscribesToAll() {
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "t1");
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);

        // Reads only the first log line for that tag, so it must be the subscription message.
        assertEquals("subscribed to topic all", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }

    @Test
    public void detailsStartAtTheSelectedIdOrElseTheFirst() throws Exception {
        ArrayList<Jobpost> jobposts = new ArrayList<>();
        for (String id : new String[]{"4", "5", "6"}) {
            Jobpost jobpost = new Jobpost();
            jobpost.setId(id);
            jobposts.add(jobpost);
        }
        launch();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                JobDetailsFragment.newInstance("Jobs", jobposts, null, "6")).commitNow();
        assertEquals(2, pager().getCurrentItem());
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                JobDetailsFragment.newInstance("Jobs", jobposts, null, "9")).commitNow();
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void postsSurviveAParcel() {
        Gson gson = new Gson();
        Jobpost jobpost = gson.fromJson("{\"id\":\"3\",\"post_title\":\"a\",\"post_description\":\"b\",\"post_content\":\"c\","
                + "\"post_last_date\":\"d\",\"post_eligibility\":\"e\",\"application_link\":\"f\",\"advertisement_link\":\"g\"}", Jobpost.class);
        // Both models are filled from JSON so that every field is set and checked by the parcel
        // round trip.
        Currentaffair currentaffair = gson.fromJson("{\"id\":\"8\",\"title\":\"h\",\"published_date\":\"i\",\"image\":\"j\",\"content\":\"k\"}", Currentaffair.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("jobs", new ArrayList<>(Collections.singletonList(jobpost)));
        bundle.putParcelableArrayList("affairs", new ArrayList<>(Collections.singletonList(currentaffair)));

        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the bundle's first byte rather than where
        // writing stopped.
        parcel.setDataPosition(0);
        Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        // Without the app's class loader the bundle could not find the creators for the model
        // classes when it unparcels them.
        read.setClassLoader(Jobpost.class.getClassLoader());
        // Comparing Gson output checks every field without relying on an equals method in the
        // models.
        assertEquals(gson.toJson(jobpost), gson.toJson(read.getParcelableArrayList("jobs").get(0)));
        assertEquals(gson.toJson(currentaffair), gson.toJson(read.getParcelableArrayList("affairs").get(0)));
    }
}
