/*
 * Reports the outcomes of an online ad list: an ad loaded and shown, none loadable, the ad
 * displayed, and a reward earned.
 */
package com.facebook.messenger;

public interface OnlineAdsListener {
    void onLoaded();
    void onNoneLoaded();
    void onDisplayed();
    void onRewarded();
}
