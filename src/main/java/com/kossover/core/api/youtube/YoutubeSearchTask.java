package com.kossover.core.api.youtube;

import android.os.AsyncTask;
import android.util.Log;

import com.google.api.services.youtube.model.SearchResult;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Searches YouTube for videos matching the query it is executed with. The callback gets the
 * results on the main thread, or null when the request failed.
 */
public class YoutubeSearchTask extends AsyncTask<String, Void, List<SearchResult>> {
    private final String key;
    private final YoutubeSearchCallback callback;

    public YoutubeSearchTask(String key, YoutubeSearchCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    protected List<SearchResult> doInBackground(String... query) {
        try {
            return YouTubeClient.build().search().list(Collections.singletonList("id"))
                    .setQ(query[0])
                    .setType(Collections.singletonList("video"))
                    .setKey(key)
                    .execute().getItems();
        } catch (IOException e) {
            Log.w("YoutubeSearchTask", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<SearchResult> results) {
        callback.onFetchResultsDone(results);
    }

    public interface YoutubeSearchCallback {
        void onFetchResultsDone(List<SearchResult> videos);
    }
}
