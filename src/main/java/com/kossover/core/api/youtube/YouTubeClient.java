package com.kossover.core.api.youtube;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;

/**
 * Builds the YouTube Data API client. Its root URL is the system property ROOT_URL_PROPERTY, by
 * default the API's own.
 */
public class YouTubeClient {
    public static final String ROOT_URL_PROPERTY = "youtube.rootUrl";

    static YouTube build() {
        return new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
                .setApplicationName("com.jalmerel.android")
                .setRootUrl(System.getProperty(ROOT_URL_PROPERTY, YouTube.DEFAULT_ROOT_URL))
                .build();
    }
}
