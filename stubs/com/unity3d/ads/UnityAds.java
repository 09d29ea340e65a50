// Stand-in for Unity Ads.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class UnityAds {
    private static IUnityAdsListener listener;
    private static boolean ready;

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT }

    public static boolean isInitialized() {
        return listener != null;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        if (TextUtils.isEmpty(gameId)) {
            unityAdsListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
            return;
        }
        listener = unityAdsListener;
        prepare();
    }

    private static void prepare() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onUnityAdsReady("video");
        });
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        if (!ready) return;
        ready = false;
        // Finishes COMPLETED instantly on the single placement "video" and becomes ready again on
        // the next looper turn.
        listener.onUnityAdsStart("video");
        listener.onUnityAdsFinish("video", FinishState.COMPLETED);
        prepare();
    }
}
