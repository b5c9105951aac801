/*
 * Base for Robolectric tests that drive the app against a local MockWebServer instead of the job
 * API's real server. Before each test the server starts and its URL goes into the job.api.url
 * property, which API_Client_Base reads in place of base_url. Tests fill responses by path with
 * respond, then launch HomeActivity. The idle, waitFor and list helpers run main-looper work and
 * network callbacks until the screen shows what the test expects. After each test the property is
 * cleared and the server stops.
 */
package com.lorrovia.job;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.job.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the app's tests: a local job API answering each request path (with its query) from
 * {@link #responses}, HomeActivity launched as the launcher starts it, and waits on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, MockResponse> responses = new HashMap<>();
    /**
     * Every path the server received, in arrival order; it is synchronized because the dispatcher
     * adds to it on server threads while the test reads it on its own thread.
     */
    protected final List<String> requested = Collections.synchronizedList(new ArrayList<String>());
    protected HomeActivity activity;

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requested.add(request.getPath());
                // The lookup key is the full path with its query, for example
                // "/job_list?category_id=7&page=1", so parameter order and values must match
                // exactly.
                MockResponse response = responses.get(request.getPath());
                // A path with no stored response gets a 404 with a JSON error body.
                return response != null ? response : new MockResponse().setResponseCode(404).setBody("{\"error\":\"Not found\"}");
            }
        });
        server.start();
        // Set before any launch, so getClient builds Retrofit for this server; a new port in a
        // later test changes the URL and makes getClient rebuild.
        System.setProperty("job.api.url", server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        // Cleared so that getClient falls back to base_url outside these tests.
        System.clearProperty("job.api.url");
        server.shutdown();
    }

    protected void respond(String path, String json) {
        responses.put(path, new MockResponse().setBody(json));
    }

    /**
     * JSON for one job post with its content and both link fields derived from the id, so each
     * post shows both buttons.
     */
    protected static String job(String id, String title) {
        return "{\"id\":\"" + id + "\",\"post_title\":\"" + title + "\",\"post_content\":\"Content of " + title
                + "\",\"application_link\":\"https://example.org/a/" + id + "\",\"advertisement_link\":\"https://example.org/n/" + id + "\"}";
    }

    /**
     * Ids run from from to from+count-1: jobs(11, 2) yields posts 11 and 12, with a comma only
     * before the second, and a count of 0 gives an empty jobposts array.
     */
    protected static String jobs(int from, int count) {
        StringBuilder list = new StringBuilder("{\"jobposts\":[");
        for (int i = from; i < from + count; i++) {
            list.append(i > from ? "," : "").append(job(String.valueOf(i), "Job " + i));
        }
        return list.append("]}").toString();
    }

    protected HomeActivity launch() {
        // setup takes the activity through create, start and resume, so HomeFragment's transaction
        // is committed; idle then runs the work that was posted.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, for callbacks that come from the network.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second limit; each pass idles the looper and sleeps 5 ms so that server threads can
        // deliver their responses.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            Thread.sleep(5);
        }
        // One more idle runs whatever the callback that met the condition posted.
        idle();
    }

    protected String waitForToast() throws Exception {
        // The latest toast text stays null until a toast has been shown in this test.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected String title() {
        return activity.mTitleTxt.getText().toString();
    }

    /**
     * The list of the screen on show, once its adapter has at least that many rows.
     */
    protected RecyclerView waitForList(int id, int rows) throws Exception {
        waitFor(() -> {
            // Looked up again on every pass, because the screen on show can change while the test
            // waits.
            RecyclerView list = screen().getView().findViewById(id);
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
        });
        return layout((RecyclerView) screen().getView().findViewById(id));
    }

    /**
     * Lays the list out at 480x800, again after what binding its rows posted has run.
     */
    protected RecyclerView layout(RecyclerView list) {
        // Two passes: the first creates and binds rows, and the second pass's idle runs what
        // binding posted before laying out again.
        for (int pass = 0; pass < 2; pass++) {
            idle();
            // Robolectric gives views no size on its own, so an exact 480x800 is forced for the
            // list to create its rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        return list;
    }

    protected void click(int id) {
        // The id is looked up in the whole activity, so both toolbar views and fragment views can
        // be clicked.
        activity.findViewById(id).performClick();
        idle();
    }

    protected void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    /**
     * The texts that a row shows, in order.
     */
    protected static List<String> texts(View row) {
        List<String> texts = new ArrayList<>();
        // Walks the children depth-first, so the texts come in the layout's child order.
        if (row instanceof TextView) {
            texts.add(((TextView) row).getText().toString());
        } else if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) row).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The row at that position, scrolled into view.
     */
    protected View row(RecyclerView list, int position) {
        // Scrolling first makes the row's holder exist, because findViewHolderForAdapterPosition
        // returns null for a row that has not been laid out.
        list.scrollToPosition(position);
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }
}
