/*
 * Static helpers that record app usage with Firebase Analytics. Each method gets the
 * FirebaseAnalytics instance for the given context, puts its arguments into a new Bundle under
 * fixed parameter names and logs one event. Several methods share an event name and differ only by
 * their parameters: many log the standard SELECT_CONTENT event, and custom names such as
 * "counters", "google_ads" and CHAT_MESSAGE group related values. No state is kept between calls.
 */
package com.jalmerel.android.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmerel.android.activity_fragment.CameraFragment;
import com.kossover.core.flow.models.PostCreationData;

public class FirebaseAnaliticsUtils {
    /**
     * Custom event name shared by onResizeCounters, recordTimeSpent, sessionCount and playsCount,
     * each of which sends different parameter keys.
     */
    public static final String COUNTERS = "counters";
    public static final String CHAT_MESSAGE = "chat_message";
    public static final String GENERATE_POST = "generate_post";

    public static void selectContent(Context context, String selectedUri, String path) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, selectedUri);
        bundle.putString("item_list", path);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Logs SELECT_CONTENT with only the custom "go_to_music_lib" flag, so these events are told
     * apart from other SELECT_CONTENT events by which parameter is present.
     */
    public static void goToMusicLibrary(Context context, boolean goToMusicLib) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putBoolean("go_to_music_lib", goToMusicLib);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }


    public static void onMinimizeExpand(Context context, String minimize) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("floating_resize", minimize);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Both counts go into one "counters" event, so a single call reports the minimize and expand
     * totals together.
     */
    public static void onResizeCounters(Context context, int minimize, int expand) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putInt("minimize_count", minimize);
        bundle.putInt("expand_count", expand);
        mFirebaseAnalytics.logEvent(COUNTERS, bundle);
    }

    /**
     * onTryToShowAds and onShowAds both log "google_ads" and differ only in the key,
     * "show_ads_try" or "show_ads", so the two kinds of call can be counted apart by key.
     */
    public static void onTryToShowAds(Context context, boolean show) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_ads_try", show);
        mFirebaseAnalytics.logEvent("google_ads", bundle);
    }
    public static void onShowAds(Context context, boolean show) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_ads", show);
        mFirebaseAnalytics.logEvent("google_ads", bundle);
    }

    public static void recordTimeSpent(Context context, long beginning, long completed) {
        FirebaseAnalytics mFirebaseAnalytics = null;
        Bundle bundle = null;
        try{
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // The difference is divided by 30 in integer arithmetic, which truncates, and then
            // halved as a float: a difference of 300 gives 10 and then 5.0, and a difference of 59
            // gives 1 and then 0.5.
            long time = (completed - beginning) / 30;

            float totalTimeInSeconds = time * 0.5f;

            bundle = new Bundle();
            bundle.putFloat("totalTime", totalTimeInSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFirebaseAnalytics.logEvent(COUNTERS, bundle);
    }

    public static void sessionCount(Context context, int sessionCount) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putInt("sessions_count", sessionCount);
        mFirebaseAnalytics.logEvent(COUNTERS, bundle);
    }

    public static void playsCount(Context context, int playsCount) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putInt("plays_count", playsCount);
        mFirebaseAnalytics.logEvent(COUNTERS, bundle);
    }


    public static void createPlaylist(Context context, boolean createPlaylist) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putBoolean("create_playlist", createPlaylist);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
    public static void createPlaylistName(Context context, String createPlaylistName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("playlist_name", createPlaylistName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Passes null as the screen class, so this call supplies only the screen name.
     */
    public static void setCurrentScreen(Context context, Activity activity, String currentScreen) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setCurrentScreen(activity, currentScreen, null);
    }

    /**
     * The source enum is stored by its constant name, for example "MUSIC_LIBRARY", next to the
     * standard SEARCH_TERM parameter.
     */
    public static void searchTerm(Context context, String term, SOURCE_PAGE source) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("source", source.toString());
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, term);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
    }

    public static void controllersClick(Context context, String source) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        mFirebaseAnalytics.logEvent("controllers_click", bundle);
    }

    /**
     * Ids of 100 characters or more are cut to their first 99, so a 150-character id is logged as
     * 99 characters. A null id makes length() throw, the empty catch ignores it, and null is
     * stored.
     */
    public static void videoPlay(Context context, String itemId) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        try {
            if (itemId.length() >= 100)
                itemId = itemId.substring(0, 99);
        } catch (Exception e) {
        }
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * The "youtube" and "sunnyAsk" flags only test for null, and "image" comes from comparing the
     * capture mode with CameraFragment.CaptureMode.IMAGE_MODE. getCaptureMode() and getPostType()
     * must be non-null, since both are dereferenced.
     */
    public static void generateContent(Context context, PostCreationData postCreationData) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putInt("camera_id", postCreationData.getCameraId());
        bundle.putBoolean("youtube", postCreationData.getYouTubeProps() != null);
        bundle.putBoolean("sunnyAsk", postCreationData.getSunnyAskModel() != null);
        bundle.putBoolean("image", postCreationData.getCaptureMode().equals
                (CameraFragment.CaptureMode.IMAGE_MODE));
        bundle.putString("postCaptureMode", postCreationData.getCaptureMode().toString());
        bundle.putString("postType", postCreationData.getPostType().toString());

        mFirebaseAnalytics.logEvent(GENERATE_POST, bundle);
    }

    public static void messageSent(Context context, String type) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mFirebaseAnalytics.logEvent(CHAT_MESSAGE, bundle);
    }

    /**
     * The skip flag is stored as a boolean under the standard CONTENT_TYPE key, which
     * selectContent fills with a string.
     */
    public static void skipSignUp(Context context, boolean skip) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putBoolean(FirebaseAnalytics.Param.CONTENT_TYPE, skip);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Allowed values for searchTerm's source parameter; their constant names become the logged
     * text.
     */
    public enum SOURCE_PAGE {
        MUSIC_LIBRARY, FLOAT_SERVICE
    }
}
