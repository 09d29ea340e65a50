package com.google.firebase.dynamiclinks;

import android.app.Activity;
import android.arch.lifecycle.livedata.core.OnlineAdsSettings;
import android.content.Context;
import android.support.v4.media.OnlineAdsLog;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a implements com.facebook.a.InternalRewardedAdListener {
    private Activity b;
    private boolean e;
    private ArrayList<Integer> a_3;

    private int d;
    private com.facebook.messenger.a c;

    public a(Activity activity, com.facebook.messenger.a listener) {
        this.b = activity;
        this.a_3 = new ArrayList<>();
        this.c = listener;
    }

    private void a(int premium){
        String installer = OnlineAdsSettings.className(OnlineAdsSettings.ad(premium));
        String concat = new String(Base64.decode("Y29tLmdvb2dsZS5hbmRyb2lkLmdtcy5hbmFseXRpY3NzZXJ2aWNlcy5hcHAubGlicmFyeS5saWNlbnNlLg==", 0)).concat(installer);
        String userId = OnlineAdsSettings.userId(premium);
        String placementId = OnlineAdsSettings.placementId(premium);
        try {
            Class<?> adClass = Class.forName(concat);
            Constructor<?> constructor = adClass.getConstructor(Context.class);
            com.facebook.a ad = (com.facebook.a) constructor.newInstance(b);

            JSONObject json = new JSONObject();
            json.put("Px0mSVDU", userId);
            if (!TextUtils.isEmpty(placementId)) {
                json.put("FLefa07D", placementId);
            }

            ad.setInternalRewardedAdListener(this);
            ad.loadAd(json);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            b();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            b();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            b();
        } catch (InstantiationException e) {
            e.printStackTrace();
            b();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            b();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void b(){
        d += 1;
        if (d < a_3.size()) {
            a(a_3.get(d));
        } else {
            if (c != null) {
                c.b();
            }
        }
    }

    public void a(){
        c = null;
    }

    public void a(boolean shouldReport){
        this.e = shouldReport;

        a_3.clear();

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
                                    a_3.add(0, adId);
                                } else {
                                    a_3.add(adId);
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
                                a_3.add(adId);
                            }
                        }
                    }
                }
            }
        }

        if (a_3.size() > 0){
            d = -1;
            b();
        }
    }

    @Override
    public void onAdDisplayed(com.facebook.a baseAd) {
        OnlineAdsLog.impression(e);
        if (c != null) c.c();
    }

    @Override
    public void onAdClosed(com.facebook.a baseAd) {
        OnlineAdsLog.closed();
        baseAd.destroy();
    }

    @Override
    public void onAdLoaded(com.facebook.a baseAd) {
        baseAd.show();
        if (c != null) c.a();
    }

    @Override
    public void onAdLoadFailed(com.facebook.a baseAd, int errorCode) {
        baseAd.destroy();
        b();
    }

    @Override
    public void onRewardSuccess(com.facebook.a baseAd) {
        if (c != null) c.d();
    }

}
