package com.jalmerel.android.activity_fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalmerel.android.R;
import com.kossover.core.api.youtube.YouTubeClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.YouTubeStandIn;

/**
 * The start, not run by the plain test command: `mvn -q test -Dtest=Launch -Dquery=lofi` opens
 * MainActivity with that query against the YouTube stand-in and its sample catalog.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        HttpServer standIn = YouTubeStandIn.start(YouTubeStandIn.SAMPLE_CATALOG);
        try {
            MainActivity activity = open(standIn, System.getProperty("query"));
            List<String> titles = shownTitles(activity);
            System.out.println("Section: " + ((TextView) activity.findViewById(R.id.section_name)).getText());
            titles.forEach(title -> System.out.println("  " + title));
        } finally {
            standIn.stop(0);
        }
    }

    /** Opens MainActivity with the query against the stand-in, or against nothing when it is null. */
    static MainActivity open(HttpServer standIn, String query) {
        System.setProperty(YouTubeClient.ROOT_URL_PROPERTY, standIn == null ? "http://127.0.0.1:1/"
                : "http://127.0.0.1:" + standIn.getAddress().getPort() + "/");
        Intent intent = new Intent();
        if (query != null) intent.putExtra("query", query);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Waits, at most 5 s, for the list's rows or a toast, and gives the titles of the rows shown. */
    static List<String> shownTitles(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.songs_items);
        for (int i = 0; i < 250 && list.getChildCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.videoTitle)).getText().toString());
        }
        return titles;
    }
}
