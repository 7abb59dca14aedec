/*
 * Hosts one search-results fragment filled from the launch intent's extras. As IMusicMessaging, it
 * turns a list of videos into a single YouTube watch URL and opens it with an ACTION_VIEW intent.
 */
package com.jalmerel.android.activity_fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.kossover.core.api.Models.FragmentsMessaging;
import com.kossover.core.api.Models.IMusicMessaging;
import com.kossover.core.api.Models.YouTubeProps;

import java.util.ArrayList;

/**
 * Shows the search results of the "query" extra. Playing hands the videos to YouTube.
 */
public class MainActivity extends FragmentActivity implements FragmentsMessaging, IMusicMessaging {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it; adding it here again would put a second copy in the content view.
        if (savedInstanceState == null) {
            SubjectResultItemsFragment fragment = new SubjectResultItemsFragment();
            Bundle extras = getIntent().getExtras();
            // Without extras the fragment still gets non-null arguments, an empty Bundle.
            fragment.setArguments(extras != null ? extras : new Bundle());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void serviceStartUp(ArrayList<YouTubeProps> videos) {
        ArrayList<String> ids = new ArrayList<>();
        for (YouTubeProps video : videos) {
            ids.add(video.getId());
        }
        // Ids a1 and c3 give watch_videos?video_ids=a1,c3, while an empty list leaves nothing
        // after the equals sign.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch_videos?video_ids=" + TextUtils.join(",", ids))));
    }
}
