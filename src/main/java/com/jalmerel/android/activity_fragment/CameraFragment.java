package com.jalmerel.android.activity_fragment;

/**
 * Holds the capture modes of the camera screen, which is not in this part of the app.
 */
public class CameraFragment {
    public enum CaptureMode {
        IMAGE_MODE, VIDEO_MODE
    }
}
