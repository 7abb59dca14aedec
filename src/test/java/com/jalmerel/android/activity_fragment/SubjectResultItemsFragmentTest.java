/*
 * Drives the results fragment inside MainActivity against the local YouTubeStandIn server. The
 * tests check which titles are shown and which watch URL a row tap or play-all opens. They also
 * check the toast on a failed request, that returning from the back stack does not duplicate rows,
 * and that a request failing after the fragment is removed does not crash.
 */
package com.jalmerel.android.activity_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.jalmerel.android.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import standin.YouTubeStandIn;

@RunWith(RobolectricTestRunner.class)
public class SubjectResultItemsFragmentTest {
    private static final String WATCH = "https://www.youtube.com/watch_videos?video_ids=";

    @Test
    public void listsMatchingVideosAndPlaysOneOrAll() throws Exception {
        Path catalog = Files.createTempFile("catalog", ".txt");
        // The server matches titles case-insensitively, so the query lofi picks a1 and c3 but not
        // b2, in catalog order.
        Files.write(catalog, List.of("a1 Lofi rain", "b2 Rock night", "c3 Piano lofi"));
        HttpServer standIn = YouTubeStandIn.start(catalog);
        try {
            MainActivity activity = Launch.open(standIn, "lofi");
            assertEquals(List.of("Lofi rain", "Piano lofi"), Launch.shownTitles(activity));

            ((RecyclerView) activity.findViewById(R.id.songs_items)).getChildAt(1).performClick();
            // Row index 1 is c3, so one tap plays only c3; play-all then joins both shown ids in
            // order, a1,c3.
            assertEquals(WATCH + "c3", shadowOf(activity).getNextStartedActivity().getDataString());
            activity.findViewById(R.id.play_all_button).performClick();
            assertEquals(WATCH + "a1,c3", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            standIn.stop(0);
        }
    }

    @Test
    public void networkErrorShowsToastAndLeavesNothingToPlay() throws Exception {
        // No server listens on port 1 on loopback, so the search fails and no rows appear.
        MainActivity activity = Launch.open(null, "lofi");
        assertEquals(List.of(), Launch.shownTitles(activity));
        assertEquals(activity.getString(R.string.network_error_try_later), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.play_all_button).performClick();
        // With no videos loaded, play-all starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void returningFromBackStackShowsEachVideoOnce() throws Exception {
        // Runs AsyncTask background work at once on the calling thread, so idling the main looper
        // only has to deliver the results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HttpServer standIn = YouTubeStandIn.start(YouTubeStandIn.SAMPLE_CATALOG);
        try {
            MainActivity activity = Launch.open(standIn, "lofi");
            int shown = Launch.shownTitles(activity).size();
            FragmentManager fragments = activity.getSupportFragmentManager();
            // Covering the results fragment with a blank fragment on the back stack and then
            // popping it rebuilds the results view. The item count must still equal the first
            // load, not grow with a second one.
            fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
            fragments.executePendingTransactions();
            fragments.popBackStackImmediate();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown, ((RecyclerView) activity.findViewById(R.id.songs_items)).getAdapter().getItemCount());
        } finally {
            standIn.stop(0);
        }
    }

    @Test
    public void failedDetailsAfterLeavingDoNotCrash() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = Launch.open(null, "lofi");
        SubjectResultItemsFragment fragment = (SubjectResultItemsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // The fragment is removed synchronously before the details request is made, so the failure
        // callback reaches a detached fragment. The test passes if idling the looper throws
        // nothing.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        fragment.getVideoListByIds("a1");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
