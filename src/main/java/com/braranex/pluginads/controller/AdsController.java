/*
 * Sets up ad units from Facebook Audience Network, Unity Ads and AdMob, and for each show request
 * picks the first unit that is ready, in the order FAN, Unity, AdMob. The Unity and AdMob
 * callbacks arrive through UnityAdsManager and AdmobManager, while the FAN callbacks come from
 * inline listeners that reload the unit after a dismissal or an error. When a video request finds
 * nothing loaded, it falls back to an OnlineAds list that reports back through the online-ads
 * callbacks. initAds must run before any init or show method, because those read the stored
 * activity and ids and the AdmobManager that initAds creates.
 */
package com.braranex.pluginads.controller;

import android.app.Activity;
import android.util.Log;

import com.braranex.pluginads.manager.AdmobManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.firebase.measurement.license.UnityAdsManager;
import com.unity3d.ads.UnityAds;

public class AdsController implements AdmobManager.OnAdmobListener,
        UnityAdsManager.Listener, com.facebook.messenger.OnlineAdsListener {
    private static final String TAG = "ADSDEMO-AdsController";
    /**
     * These fields are filled by initAds and read by the init and show methods; the tests also
     * read the ad fields directly.
     */
    public Activity activity;
    public String fanInterId;
    public String fanVideoId;
    public String unityGameId;
    public String admobInterId;
    public String admobVideoId;
    public AdmobManager admobManager;
    public InterstitialAd fanInterstitialAd;
    public RewardedVideoAd fanRewardedVideoAd;

    public void initAds(Activity activity, String fanInterId, String fanVideoId, String unityGameId,
                        String admobInterId, String admobVideoId) {
        this.activity = activity;
        this.fanInterId = fanInterId;
        this.fanVideoId = fanVideoId;
        this.unityGameId = unityGameId;
        this.admobInterId = admobInterId;
        this.admobVideoId = admobVideoId;
        // Until this line runs, admobManager is null, so callShowInter and callShowVideo would
        // throw a NullPointerException.
        admobManager = new AdmobManager();
        admobManager.setOnAdmobListener(this);
    }

    public void initInterFAN() {
        fanInterstitialAd = new InterstitialAd(activity, fanInterId);
        fanInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(TAG, "onInterstitialDisplayed: fan inter");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d(TAG, "onInterstitialDismissed: fan inter");
                // Reloading after a dismissal keeps one interstitial queued for the next
                // callShowInter; it reads as loaded again only once the load callback has run.
                fanInterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError: fan inter");
                // A failed load is requested again right away, and this repeats for as long as
                // loading keeps failing.
                fanInterstitialAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "onAdLoaded: fan inter");
            }
        });
        // isAdLoaded stays false until onAdLoaded arrives, so a callShowInter made before then
        // moves on to Unity.
        fanInterstitialAd.loadAd();
    }

    public void initVideoFAN() {
        fanRewardedVideoAd = new RewardedVideoAd(activity, fanVideoId);
        fanRewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "onRewarded: fan video");
            }

            @Override
            public void onRewardedVideoClosed() {
                Log.d(TAG, "onRewardedVideoClosed: fan video");
                fanRewardedVideoAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError: fan video");
                fanRewardedVideoAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "onAdLoaded: fan video");
            }
        });
        fanRewardedVideoAd.loadAd();
    }

    public void initUnityAds() {
        // The listener is set before init because UnityAdsManager drops callbacks while its
        // listener is null. The singleton holds one listener, so only the most recently
        // initialized controller receives Unity callbacks.
        UnityAdsManager.getInstance().setListener(this);
        UnityAdsManager.getInstance().init(activity, unityGameId);
    }

    public void initInterAdmob() {
        admobManager.initAdmobInter(activity, admobInterId);
    }

    public void initVideoAdmob() {
        admobManager.initAdmobVideo(activity, admobVideoId);
    }

    public void callShowInter() {
        // The null check covers the case where initInterFAN never ran. Only the first ready unit
        // is shown, so each call shows at most one ad: with all units loaded, the first call shows
        // FAN, and a second call made before FAN reloads shows Unity.
        if (fanInterstitialAd != null && fanInterstitialAd.isAdLoaded()) {
            fanInterstitialAd.show();
        } else if (UnityAds.isReady()) {
            UnityAds.show(activity);
        } else if (admobManager.isAdmobInterLoaded()) {
            admobManager.showAdmobInter();
        } else {
            Log.d(TAG, "callShowInter: no inter loaded");
        }
    }

    public void callShowVideo() {
        if (fanRewardedVideoAd != null && fanRewardedVideoAd.isAdLoaded()) {
            fanRewardedVideoAd.show();
        } else if (UnityAds.isReady()) {
            UnityAds.show(activity);
        } else if (admobManager.isAdmobVideoLoaded()) {
            admobManager.showAdmobVideo();
        } else {
            Log.d(TAG, "callShowVideo: no video loaded, trying the online ads");
            // A new OnlineAds list is built on every fallback. Because this controller is its
            // listener, the outcome arrives as onLoaded or onNoneLoaded.
            new com.google.firebase.dynamiclinks.OnlineAds(activity, this).load(true);
        }
    }

    @Override
    public void onAdmobInterLoaded() {
        Log.d(TAG, "onAdmobInterLoaded");
    }

    @Override
    public void onAdmobInterLoadFalse() {
        Log.d(TAG, "onAdmobInterLoadFalse");
    }

    @Override
    public void onAdmobVideoLoaded() {
        Log.d(TAG, "onAdmobVideoLoaded");
    }

    @Override
    public void onAdmobVideoLoadFalse() {
        Log.d(TAG, "onAdmobVideoLoadFalse");
    }

    @Override
    public void onAdmobInterClosed() {
        Log.d(TAG, "onAdmobInterClosed");
    }

    @Override
    public void onAdmobVideoClosed() {
        Log.d(TAG, "onAdmobVideoClosed");
    }

    @Override
    public void onAdmobVideoRewarded() {
        Log.d(TAG, "onRewarded: admob video");
    }

    @Override
    public void onReady(String placementId) {
        Log.d(TAG, "onUnityAdsReady: " + placementId);
    }

    @Override
    public void onStart(String placementId) {
        Log.d(TAG, "onUnityAdsStart: " + placementId);
    }

    @Override
    public void onFinish(String placementId, UnityAds.FinishState finishState) {
        Log.d(TAG, "onUnityAdsFinish: " + placementId + " " + finishState);
        // A reward is logged only for a COMPLETED finish; any other finish state is logged only as
        // a finish.
        if (finishState == UnityAds.FinishState.COMPLETED) Log.d(TAG, "onRewarded: unity " + placementId);
    }

    @Override
    public void onError(UnityAds.UnityAdsError unityAdsError, String message) {
        Log.d(TAG, "onUnityAdsError: " + unityAdsError + " " + message);
    }

    /**
     * The online-ads callbacks only log, so a reward from the fallback list is recorded only as a
     * log line.
     */
    @Override
    public void onLoaded() {
        Log.d(TAG, "online ad loaded and shown");
    }

    @Override
    public void onNoneLoaded() {
        Log.d(TAG, "none of the online ads could be loaded");
    }

    @Override
    public void onDisplayed() {
        Log.d(TAG, "online ad displayed");
    }

    @Override
    public void onRewarded() {
        Log.d(TAG, "onRewarded: online ad");
    }
}
