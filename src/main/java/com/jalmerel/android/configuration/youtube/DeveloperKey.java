/*
 * Hands out YouTube API keys in round-robin order from a singleton. getInstance builds the
 * instance and fills the static key list on its first call, and getDeveloperKey returns the key at
 * indexToGet and advances it, wrapping at the end of the list.
 */
package com.jalmerel.android.configuration.youtube;

import java.util.ArrayList;

public class DeveloperKey {
    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY_1";
    public static final String DEVELOPER_KEY1 = "YOUR_YOUTUBE_API_KEY_2";
    public static final String INTERSTITIAL_GOOGLE_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static DeveloperKey instance;
    static ArrayList<String> youtubeKeys;
    int indexToGet = 0;

    private DeveloperKey() {}

    public static DeveloperKey getInstance() {
        if (instance == null) {
            instance = new DeveloperKey();
            youtubeKeys = new ArrayList<>();
            youtubeKeys.add("YOUR_YOUTUBE_API_KEY_1");
            youtubeKeys.add("YOUR_YOUTUBE_API_KEY_2");
            youtubeKeys.add("YOUR_YOUTUBE_API_KEY_3");
        }
        return instance;
    }


    /**
     * With three keys, successive calls return positions 0, 1, 2 and then 0 again, since the index
     * resets once it reaches 3.
     */
    public String getDeveloperKey() {
        try {
            String keyToReturn = youtubeKeys.get(indexToGet);
            indexToGet++;
            if (indexToGet >= youtubeKeys.size())
                indexToGet = 0;
            return keyToReturn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return youtubeKeys.get(0);
    }
}
