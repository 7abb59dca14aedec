/*
 * Calls each FirebaseAnaliticsUtils helper once and compares, in call order, the events
 * FirebaseAnalytics writes to the log. The events are time counters, a video play, two post
 * creations, a search and a screen view.
 */
package com.jalmerel.android.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.google.api.services.youtube.model.Thumbnail;
import com.google.api.services.youtube.model.ThumbnailDetails;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoSnippet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmerel.android.activity_fragment.CameraFragment.CaptureMode;
import com.kossover.core.api.Models.YouTubeProps;
import com.kossover.core.flow.models.PostCreationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnaliticsUtilsTest {

    @Test
    public void helpersLogTheirEventsByTheirRules() {
        Context context = RuntimeEnvironment.getApplication();
        // A Video with only the fields YouTubeProps reads: the id, the snippet title and the
        // default thumbnail URL.
        YouTubeProps video = new YouTubeProps(new Video().setId("a1").setSnippet(new VideoSnippet().setTitle("t")
                .setThumbnails(new ThumbnailDetails().setDefault(new Thumbnail().setUrl("u")))));

        FirebaseAnaliticsUtils.recordTimeSpent(context, 0, 1000);
        // A 150-character id is expected back cut to its first 99 characters.
        FirebaseAnaliticsUtils.videoPlay(context, "v".repeat(150));
        // Camera 1 with a video and IMAGE_MODE is expected as youtube=true and image=true, and the
        // next call, with no video and VIDEO_MODE, as both false. The null ask model gives
        // sunnyAsk=false in each.
        FirebaseAnaliticsUtils.generateContent(context, new PostCreationData(1, video, null, CaptureMode.IMAGE_MODE, "story"));
        FirebaseAnaliticsUtils.generateContent(context, new PostCreationData(0, null, null, CaptureMode.VIDEO_MODE, "clip"));
        FirebaseAnaliticsUtils.searchTerm(context, "lofi", FirebaseAnaliticsUtils.SOURCE_PAGE.FLOAT_SERVICE);
        FirebaseAnaliticsUtils.setCurrentScreen(context, Robolectric.buildActivity(Activity.class).get(), "Results");

        List<String> events = new ArrayList<>();
        // Every event is logged under TAG, so ShadowLog returns the events in the order the
        // helpers ran.
        ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).forEach(log -> events.add(log.msg));
        assertEquals(List.of(
                "counters Bundle[{totalTime=16.5}]",
                "select_content Bundle[{item_id=" + "v".repeat(99) + "}]",
                "generate_post Bundle[{sunnyAsk=false, youtube=true, camera_id=1, image=true, postType=story, postCaptureMode=IMAGE_MODE}]",
                "generate_post Bundle[{sunnyAsk=false, youtube=false, camera_id=0, image=false, postType=clip, postCaptureMode=VIDEO_MODE}]",
                "search Bundle[{source=FLOAT_SERVICE, search_term=lofi}]",
                "screen_view Results Activity"), events);
    }
}
