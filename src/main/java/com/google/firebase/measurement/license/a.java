package com.google.firebase.measurement.license;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class a implements IUnityAdsListener {
    private static volatile a a;

    public static a a() {
        if (a == null) {
            synchronized (a.class) {
                if (a == null) a = new a();
            }
        }
        return a;
    }

    private a(){
    }

    public interface a_2 {
        void a(String placementId);
        void b(String placementId);
        void a(String placementId, UnityAds.FinishState finishState);
        void a(UnityAds.UnityAdsError unityAdsError, String message);
    }

    private a_2 b;

    public void a(a_2 listener){
        this.b = listener;
    }

    public void a(Activity activity, String gameId) {
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(activity, gameId, this);
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if(b != null) b.a(placementId);
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        if(b != null) b.b(placementId);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if(b != null) b.a(placementId, finishState);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        if(b != null) b.a(unityAdsError, message);
    }
}
