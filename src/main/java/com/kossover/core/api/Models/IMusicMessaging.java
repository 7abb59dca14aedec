/*
 * Callback a host implements to take videos to play; MainActivity opens them on YouTube.
 */
package com.kossover.core.api.Models;

import java.util.ArrayList;

public interface IMusicMessaging {
    void serviceStartUp(ArrayList<YouTubeProps> videos);
}
