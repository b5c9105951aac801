/*
 * Launches the home activity as the launcher would, waits for its list or a toast, prints the
 * title, any toast and the text of each row, then draws the window to a PNG. The file path comes
 * from the start.png system property, or target/home.png if that is unset.
 */
package com.lorrovia.job;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorrovia.job.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (run by start.sh, not by the tests): launches HomeActivity as the launcher does, against
 * the job API that job.api.url names, prints what the home screen shows and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.latest_jobs_recyclerview);
        // Waits at most 20 seconds, stopping early once the list has an adapter or a toast has
        // appeared.
        long end = System.currentTimeMillis() + 20000;
        while (list.getAdapter() == null && ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            // Runs queued main-thread work between checks, since responses from the network
            // threads reach the views through the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more simulated second lets work posted after the first result run before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        System.out.println("Title: " + activity.mTitleTxt.getText());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Rows are bound by hand into new holders so every row is printed, including those not
        // laid out on screen.
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
            list.getAdapter().bindViewHolder(holder, position);
            System.out.println("Row " + (position + 1) + ": " + String.join(" | ", AppTestBase.texts(holder.itemView)));
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the window's laid-out size, which the configured screen qualifiers set.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "target/home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + System.getProperty("start.png", "target/home.png"));
    }
}
