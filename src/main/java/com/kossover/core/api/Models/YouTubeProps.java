/*
 * Copies a YouTube API Video's id, title and default thumbnail URL into final fields, once, at
 * construction. A Video without a snippet, thumbnails or a default thumbnail makes the constructor
 * throw NullPointerException.
 */
package com.kossover.core.api.Models;

import com.google.api.services.youtube.model.Video;

public class YouTubeProps {
    private final String id;
    private final String title;
    private final String thumbnailUrl;

    public YouTubeProps(Video video) {
        id = video.getId();
        title = video.getSnippet().getTitle();
        thumbnailUrl = video.getSnippet().getThumbnails().getDefault().getUrl();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
