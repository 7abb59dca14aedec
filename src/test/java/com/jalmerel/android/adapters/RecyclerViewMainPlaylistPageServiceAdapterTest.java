/*
 * Binds four subjects, one for each type code, through RecyclerViewMainPlaylistPageServiceAdapter
 * in an on-screen RecyclerView. It checks that each row's cover URL is requested from a local HTTP
 * server, that each row shows its name, type label and video count, and that a tapped row reports
 * its position.
 */
package com.jalmerel.android.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalmerel.android.R;
import com.kossover.core.api.Models.ItemWrapper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewMainPlaylistPageServiceAdapterTest {

    @Test
    public void rowsShowEachTypeLoadTheirCoverAndReportTheirPosition() throws Exception {
        // The set is concurrent because the server's handler thread adds paths while the test
        // thread reads them.
        Set<String> coversAsked = ConcurrentHashMap.newKeySet();
        // Port 0 takes a free port. The handler records the path and answers 404 with no body,
        // because only the request itself is checked.
        HttpServer covers = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        covers.createContext("/", exchange -> {
            coversAsked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        covers.start();
        try {
            int[] types = {SubjectViewModel.TYPE_ARTISTS, SubjectViewModel.TYPE_PLAYLIST,
                    SubjectViewModel.TYPE_SUBJECT, SubjectViewModel.TYPE_COUNTRIES};
            String[] labels = {"Best Artist", "Your Playlist", "Best Music", "Top Charts"};
            List<ItemWrapper<SubjectViewModel, Object>> subjects = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                // For i = 2 this gives Subject 2, TYPE_SUBJECT, /cover2 and 12 videos, so that row
                // must show Best Music, 12 and 12 videos.
                subjects.add(new ItemWrapper<>(new SubjectViewModel("Subject " + i, types[i],
                        "http://127.0.0.1:" + covers.getAddress().getPort() + "/cover" + i, 10 + i)));
            }
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            RecyclerViewMainPlaylistPageServiceAdapter adapter = new RecyclerViewMainPlaylistPageServiceAdapter(activity, subjects);
            int[] clicked = {-1};
            adapter.setClickListener((view, position) -> clicked[0] = position);
            list.setAdapter(adapter);
            // Setting the list as the content view lets layout create the four rows, and binding
            // those rows starts the cover loads.
            activity.setContentView(list);

            // Up to 250 rounds of 10 ms real sleep plus 10 ms of main-looper time, about 2.5 s in
            // all, ending early once all four cover paths have arrived.
            for (int i = 0; i < 250 && coversAsked.size() < 4; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            assertEquals(Set.of("/cover0", "/cover1", "/cover2", "/cover3"), coversAsked);
            for (int i = 0; i < 4; i++) {
                View row = list.getChildAt(i);
                assertEquals("Subject " + i, text(row, R.id.countryName));
                assertEquals(labels[i], text(row, R.id.subjectTopic));
                assertEquals(String.valueOf(10 + i), text(row, R.id.videos_number));
                assertEquals((10 + i) + " videos", text(row, R.id.videos_number2));
            }
            list.getChildAt(2).performClick();
            assertEquals(2, clicked[0]);
        } finally {
            covers.stop(0);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
