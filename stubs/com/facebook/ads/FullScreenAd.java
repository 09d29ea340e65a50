// Stand-in for Facebook Audience Network.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final String placementId;
    protected L listener;
    private boolean loaded;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean valid = !TextUtils.isEmpty(placementId);
        // Loading here makes no network request; an empty id fails after 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = valid;
            if (valid) listener.onAdLoaded(this);
            else listener.onError(this, new AdError());
        }, valid ? 0 : 1000);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        showing();
    }

    abstract void showing();
}
