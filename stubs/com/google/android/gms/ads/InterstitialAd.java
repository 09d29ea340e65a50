// Stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        boolean valid = !TextUtils.isEmpty(adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = valid;
            if (valid) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(1);
        }, valid ? 0 : 1000);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        adListener.onAdOpened();
        // Closes right after opening, whereas the real ad closes only when the user dismisses it.
        adListener.onAdClosed();
    }
}
