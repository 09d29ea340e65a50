// Stand-in for Facebook Audience Network.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void showing() {
        // Dismissal follows display immediately here.
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
