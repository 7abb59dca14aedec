// Stand-in for Firebase Analytics, which delivers events only to Google's analytics service with a
// Firebase project and Google Play services. It writes each event, its name and parameters, to the
// log under TAG.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.i(TAG, "screen_view " + screenName + " "
                + (screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName()));
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String SEARCH = "search";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String SEARCH_TERM = "search_term";
        public static final String ITEM_ID = "item_id";
    }
}
