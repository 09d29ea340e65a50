/*
 * Runs one AdMob interstitial and one rewarded video for an activity. Each ad loads on the UI
 * thread and loads again by itself after it is closed or fails to load, so a fresh ad is usually
 * waiting. Load, close and reward events go to one OnAdmobListener, which must be set through
 * setOnAdmobListener before any load finishes, because the callbacks call it with no null check.
 * Callers poll isAdmobInterLoaded or isAdmobVideoLoaded before calling the matching show method,
 * since neither show method checks this itself.
 */
package com.braranex.pluginads.manager;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobManager {
    private static final String TAG = "ADSDEMO-AdmobManager";
    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedVideoAd;
    public OnAdmobListener onAdmobListener;

    /**
     * Callback contract for the owner of this manager; the LoadFalse methods mean a load failed,
     * and a new load has already been asked for.
     */
    public interface OnAdmobListener {
        void onAdmobInterLoaded();

        void onAdmobInterLoadFalse();

        void onAdmobVideoLoaded();

        void onAdmobVideoLoadFalse();

        void onAdmobInterClosed();

        void onAdmobVideoClosed();

        void onAdmobVideoRewarded();
    }

    /**
     * Builds a new interstitial for the activity, sets its unit id once, attaches the listener,
     * and then asks for the first load.
     */
    public void initAdmobInter(final Activity activity, String admobInterId) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(admobInterId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed: admob inter");
                // Queues the next load before telling the listener, so the following show has an
                // ad to use.
                reloadAdmobInter(activity);
                onAdmobListener.onAdmobInterClosed();
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d(TAG, "onAdFailedToLoad: admob inter");
                // Every failure asks for another load straight away, with no delay or limit, so
                // loading repeats until one succeeds.
                onAdmobListener.onAdmobInterLoadFalse();
                reloadAdmobInter(activity);
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded: admob inter");
                onAdmobListener.onAdmobInterLoaded();
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        // The load runs through runOnUiThread, so this method can be called from a thread that is
        // not the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Needs initAdmobInter to have run first, because it reuses the interstitialAd field.
     */
    public void reloadAdmobInter(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * The null check lets callers poll this before init, and in that case it returns false.
     */
    public boolean isAdmobInterLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * Does not check whether an ad is loaded, so call isAdmobInterLoaded first.
     */
    public void showAdmobInter() {
        interstitialAd.show();
    }

    public void initAdmobVideo(final Activity activity, final String admobVideoId) {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is attached inside the same runnable, before loadAd, so no load
                // event can arrive before it is in place.
                rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        Log.d(TAG, "onRewardedVideoAdLoaded: admob video");
                        onAdmobListener.onAdmobVideoLoaded();
                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override
                    public void onRewardedVideoStarted() {

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        Log.d(TAG, "onRewardedVideoAdClosed: admob video");
                        onAdmobListener.onAdmobVideoClosed();
                        // The id is captured from initAdmobVideo, so each reload uses the same ad
                        // unit.
                        reloadAdmobVideo(activity, admobVideoId);
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        Log.d(TAG, "onRewarded: admob video");
                        onAdmobListener.onAdmobVideoRewarded();
                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication() {

                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int i) {
                        Log.d(TAG, "onRewardedVideoAdFailedToLoad: admob video");
                        onAdmobListener.onAdmobVideoLoadFalse();
                        reloadAdmobVideo(activity, admobVideoId);
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        Log.d(TAG, "onRewardedVideoCompleted: admob video");
                    }
                });
                rewardedVideoAd.loadAd(admobVideoId, new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Unlike the interstitial, the rewarded video takes its unit id with each loadAd, so the
     * caller must pass it again here.
     */
    public void reloadAdmobVideo(final Activity activity,final String admobVideoId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAd.loadAd(admobVideoId, new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Returns false before initAdmobVideo has run, because rewardedVideoAd is still null then.
     */
    public boolean isAdmobVideoLoaded(){
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    public void showAdmobVideo(){
        rewardedVideoAd.show();
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnAdmobListener(OnAdmobListener onAdmobListener){
        this.onAdmobListener = onAdmobListener;
    }
}
