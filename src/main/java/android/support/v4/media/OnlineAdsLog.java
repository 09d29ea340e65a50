/*
 * Writes debug lines under a single tag for online ad impressions and closes; an impression is
 * logged only when its flag is true.
 */
package android.support.v4.media;

import android.util.Log;

public class OnlineAdsLog {
    private static final String TAG = "ADSDEMO-OnlineAds";

    public static void impression(boolean shouldReport) {
        if (shouldReport) Log.d(TAG, "impression: online ad");
    }

    public static void closed() {
        Log.d(TAG, "closed: online ad");
    }
}
