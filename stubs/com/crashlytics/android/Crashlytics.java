// Stand-in for Crashlytics, a crash-reporting service that is not served here: logException writes
// the exception to the log instead of reporting it.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
