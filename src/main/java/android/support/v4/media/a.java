package android.support.v4.media;

import android.util.Log;

public class a {
    private static final String TAG = "ADSDEMO-OnlineAds";

    public static void c(boolean shouldReport) {
        if (shouldReport) Log.d(TAG, "impression: online ad");
    }

    public static void a() {
        Log.d(TAG, "closed: online ad");
    }
}
