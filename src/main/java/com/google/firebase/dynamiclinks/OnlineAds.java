package com.google.firebase.dynamiclinks;

import android.app.Activity;
import android.arch.lifecycle.livedata.core.OnlineAdsSettings;
import android.content.Context;
import android.support.v4.media.OnlineAdsLog;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.a;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineAds implements a.InternalRewardedAdListener {
    private Activity activity;
    private boolean shouldReport;
    private ArrayList<Integer> adIds;

    private int index;
    private com.facebook.messenger.OnlineAdsListener listener;

    public OnlineAds(Activity activity, com.facebook.messenger.OnlineAdsListener listener) {
        this.activity = activity;
        this.adIds = new ArrayList<>();
        this.listener = listener;
    }

    private void loadAd(int adId){
        String className = OnlineAdsSettings.className(OnlineAdsSettings.ad(adId));
        String fullName = new String(Base64.decode("Y29tLmdvb2dsZS5hbmRyb2lkLmdtcy5hbmFseXRpY3NzZXJ2aWNlcy5hcHAubGlicmFyeS5saWNlbnNlLg==", Base64.DEFAULT)).concat(className);
        String userId = OnlineAdsSettings.userId(adId);
        String placementId = OnlineAdsSettings.placementId(adId);
        try {
            Class<?> adClass = Class.forName(fullName);
            Constructor<?> constructor = adClass.getConstructor(Context.class);
            a ad = (a) constructor.newInstance(activity);

            JSONObject json = new JSONObject();
            json.put("Px0mSVDU", userId);
            if (!TextUtils.isEmpty(placementId)) {
                json.put("FLefa07D", placementId);
            }

            ad.setInternalRewardedAdListener(this);
            ad.loadAd(json);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            loadNext();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            loadNext();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            loadNext();
        } catch (InstantiationException e) {
            e.printStackTrace();
            loadNext();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            loadNext();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadNext(){
        index += 1;
        if (index < adIds.size()) {
            loadAd(adIds.get(index));
        } else {
            if (listener != null) {
                listener.onNoneLoaded();
            }
        }
    }

    public void removeListener(){
        listener = null;
    }

    public void load(boolean shouldReport){
        this.shouldReport = shouldReport;

        adIds.clear();

        String mode = OnlineAdsSettings.mode();
        if (!TextUtils.isEmpty(mode)) {
            JSONArray onlineAds = OnlineAdsSettings.ads();
            if (onlineAds != null) {
                if ("3b9".equals(mode)) {
                    // weighted pick: the first entry whose running weight passes the roll goes to the front
                    int rate = com.google.android.gms.drive.widget.RandomUtil.nextInt(100);
                    int total = 0;
                    boolean selected = false;
                    try {
                        for (int i = 0; i < onlineAds.length(); i++) {
                            JSONObject object = onlineAds.getJSONObject(i);
                            total += object.optInt("3b9", 0);
                            int adId = object.getInt("qqX");
                            if (OnlineAdsSettings.hasFormat(adId, 4)) {
                                if (!selected && rate < total) {
                                    selected = true;
                                    adIds.add(0, adId);
                                } else {
                                    adIds.add(adId);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("Soe".equals(mode)) {
                    for (int i = 0; i < onlineAds.length(); i++) {
                        JSONObject object = onlineAds.optJSONObject(i);
                        if (object != null) {
                            int adId = object.optInt("qqX");
                            if (OnlineAdsSettings.hasFormat(adId, 4)) {
                                adIds.add(adId);
                            }
                        }
                    }
                }
            }
        }

        if (adIds.size() > 0){
            index = -1;
            loadNext();
        }
    }

    @Override
    public void onAdDisplayed(a baseAd) {
        OnlineAdsLog.impression(shouldReport);
        if (listener != null) listener.onDisplayed();
    }

    @Override
    public void onAdClosed(a baseAd) {
        OnlineAdsLog.closed();
        baseAd.destroy();
    }

    @Override
    public void onAdLoaded(a baseAd) {
        baseAd.show();
        if (listener != null) listener.onLoaded();
    }

    @Override
    public void onAdLoadFailed(a baseAd, int errorCode) {
        baseAd.destroy();
        loadNext();
    }

    @Override
    public void onRewardSuccess(a baseAd) {
        if (listener != null) listener.onRewarded();
    }

}
