/*
 * Drives OnlineAds through its ad callbacks directly, using a listener that records its calls and
 * an ad that records show and destroy. The expected string fixes the order in which the list
 * destroys, shows and reports.
 */
package com.google.firebase.dynamiclinks;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineAdsTest {
    private final StringBuilder calls = new StringBuilder();
    private final OnlineAds list = new OnlineAds(null, new com.facebook.messenger.OnlineAdsListener() {
        public void onLoaded() { calls.append("loaded "); }
        public void onNoneLoaded() { calls.append("none "); }
        public void onDisplayed() { calls.append("displayed "); }
        public void onRewarded() { calls.append("reward "); }
    });
    private final com.facebook.a ad = new com.facebook.a() {
        // loadAd is left empty because the test raises the load results itself.
        public void loadAd(JSONObject json) { }
        public void show() { calls.append("show "); }
        public void destroy() { calls.append("destroy "); }
    };

    @Test
    public void aFailedAdIsDestroyedAndALoadedOneShownAndReportedUntilTheListenerIsDetached() {
        // Tracing the sequence: a failed load gives "destroy none", a load gives "show loaded",
        // displayed and reward are passed through, and a close gives "destroy".
        list.onAdLoadFailed(ad, 0);
        list.onAdLoaded(ad);
        list.onAdDisplayed(ad);
        list.onRewardSuccess(ad);
        list.onAdClosed(ad);
        // After detaching, a loaded ad is still shown ("show"), but neither it nor the later
        // reward reaches the listener.
        list.removeListener();
        list.onAdLoaded(ad);
        list.onRewardSuccess(ad);
        assertEquals("destroy none show loaded displayed reward destroy show ", calls.toString());
    }
}
