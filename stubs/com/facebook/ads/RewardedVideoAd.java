// Stand-in for Facebook Audience Network.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void showing() {
        // Completes and closes at once, without playback.
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
