/*
 * Base class for an ad that loads from a JSON object, shows and is destroyed. Subclasses report
 * display, close, load, load failure and reward through the protected listener field.
 */
package com.facebook;

import org.json.JSONObject;

public abstract class a {
    /**
     * This stays null until setInternalRewardedAdListener is called.
     */
    protected InternalRewardedAdListener listener;

    public interface InternalRewardedAdListener {
        void onAdDisplayed(a baseAd);
        void onAdClosed(a baseAd);
        void onAdLoaded(a baseAd);
        void onAdLoadFailed(a baseAd, int errorCode);
        void onRewardSuccess(a baseAd);
    }

    public void setInternalRewardedAdListener(InternalRewardedAdListener listener) {
        this.listener = listener;
    }

    public abstract void loadAd(JSONObject json);

    public abstract void show();

    public abstract void destroy();
}
