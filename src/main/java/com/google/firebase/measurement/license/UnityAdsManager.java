/*
 * A lazily created singleton initializes Unity Ads with itself as the SDK listener. It passes each
 * SDK callback on to a single replaceable Listener, and drops any callback that arrives while no
 * listener is set.
 */
package com.google.firebase.measurement.license;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsManager implements IUnityAdsListener {
    /**
     * volatile is required by the double-checked locking below, so that no thread can see a partly
     * constructed instance.
     */
    private static volatile UnityAdsManager instance;

    public static UnityAdsManager getInstance() {
        if (instance == null) {
            synchronized (UnityAdsManager.class) {
                // The second null check, made inside the lock, stops two threads that both passed
                // the first check from each creating an instance.
                if (instance == null) instance = new UnityAdsManager();
            }
        }
        return instance;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the manager.
     */
    private UnityAdsManager(){
    }

    public interface Listener {
        void onReady(String placementId);
        void onStart(String placementId);
        void onFinish(String placementId, UnityAds.FinishState finishState);
        void onError(UnityAds.UnityAdsError unityAdsError, String message);
    }

    private Listener listener;

    /**
     * Setting a listener replaces the previous one; a listener set after a callback was delivered
     * does not receive that callback.
     */
    public void setListener(Listener listener){
        this.listener = listener;
    }

    public void init(Activity activity, String gameId) {
        // Once Unity Ads reports that it is initialized, later calls are ignored, including any
        // different gameId passed to them.
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(activity, gameId, this);
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if(listener != null) listener.onReady(placementId);
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        if(listener != null) listener.onStart(placementId);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if(listener != null) listener.onFinish(placementId, finishState);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        if(listener != null) listener.onError(unityAdsError, message);
    }
}
