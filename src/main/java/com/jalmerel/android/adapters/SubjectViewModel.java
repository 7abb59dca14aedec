/*
 * Immutable data for one subject row: a name, a type code, a cover image URL and a requested video
 * count. The constructor checks none of them, so the type may lie outside the four TYPE_
 * constants.
 */
package com.jalmerel.android.adapters;

public class SubjectViewModel {
    /**
     * In the adapter test these types show, in order, as Best Artist, Your Playlist, Best Music
     * and Top Charts.
     */
    public static final int TYPE_ARTISTS = 0;
    public static final int TYPE_PLAYLIST = 1;
    public static final int TYPE_SUBJECT = 2;
    public static final int TYPE_COUNTRIES = 3;

    private final String name;
    private final int type;
    private final String backgroundImageUrl;
    private final int requestVideosNumber;

    public SubjectViewModel(String name, int type, String backgroundImageUrl, int requestVideosNumber) {
        this.name = name;
        this.type = type;
        this.backgroundImageUrl = backgroundImageUrl;
        this.requestVideosNumber = requestVideosNumber;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public int getRequestVideosNumber() {
        return requestVideosNumber;
    }
}
