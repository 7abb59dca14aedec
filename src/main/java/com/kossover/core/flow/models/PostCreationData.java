/*
 * Immutable bundle of what a new post is made from: a camera id, a chosen YouTube video, an ask
 * model, a capture mode and a post-type string. The constructor checks nothing, so any reference
 * may be null. FirebaseAnaliticsUtilsTest builds it with a null ask model and with a null video,
 * and expects the analytics event to report each as false.
 */
package com.kossover.core.flow.models;

import com.jalmerel.android.activity_fragment.CameraFragment;
import com.kossover.core.api.Models.YouTubeProps;

public class PostCreationData {
    private final int cameraId;
    private final YouTubeProps youTubeProps;
    private final SunnyAskModel sunnyAskModel;
    private final CameraFragment.CaptureMode captureMode;
    private final String postType;

    public PostCreationData(int cameraId, YouTubeProps youTubeProps, SunnyAskModel sunnyAskModel,
                            CameraFragment.CaptureMode captureMode, String postType) {
        this.cameraId = cameraId;
        this.youTubeProps = youTubeProps;
        this.sunnyAskModel = sunnyAskModel;
        this.captureMode = captureMode;
        this.postType = postType;
    }

    public int getCameraId() {
        return cameraId;
    }

    public YouTubeProps getYouTubeProps() {
        return youTubeProps;
    }

    public SunnyAskModel getSunnyAskModel() {
        return sunnyAskModel;
    }

    public CameraFragment.CaptureMode getCaptureMode() {
        return captureMode;
    }

    public String getPostType() {
        return postType;
    }
}
