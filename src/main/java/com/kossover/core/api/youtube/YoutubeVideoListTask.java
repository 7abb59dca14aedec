package com.kossover.core.api.youtube;

import android.os.AsyncTask;
import android.util.Log;

import com.google.api.services.youtube.model.Video;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Fetches the details of the videos whose comma-separated ids it is executed with. The callback
 * gets the videos on the main thread, or null when the request failed.
 */
public class YoutubeVideoListTask extends AsyncTask<String, Void, List<Video>> {
    private final String key;
    private final YoutubeVideoListResultsCallback callback;

    public YoutubeVideoListTask(String key, YoutubeVideoListResultsCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    protected List<Video> doInBackground(String... commaSeparatedIds) {
        try {
            return YouTubeClient.build().videos().list(Collections.singletonList("snippet"))
                    .setId(Collections.singletonList(commaSeparatedIds[0]))
                    .setKey(key)
                    .execute().getItems();
        } catch (IOException e) {
            Log.w("YoutubeVideoListTask", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Video> videos) {
        callback.onFetchYoutubeSpecificVideoResultsDone(videos);
    }

    public interface YoutubeVideoListResultsCallback {
        void onFetchYoutubeSpecificVideoResultsDone(List<Video> videos);
    }
}
