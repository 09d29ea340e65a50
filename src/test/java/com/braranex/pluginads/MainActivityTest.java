/*
 * Robolectric tests build MainActivity, press its interstitial and video buttons, and check the
 * results in two ways. loaded() returns a five-letter y/n string showing which ad units are ready,
 * and logged() looks for messages under the controller's tag. The library classes are replaced by
 * stubs whose loads complete on the main looper, at once for a non-empty id and after 1000 ms for
 * an empty one. Tests advance the looper to let pending reloads finish.
 */
package com.braranex.pluginads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.braranex.pluginads.controller.AdsController;
import com.unity3d.ads.UnityAds;

import java.time.Duration;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Unity Ads starts once per process: the test with empty ids runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    private void start() {
        // test2 expects every unit to be loaded right after this returns, so the zero-delay load
        // callbacks have already run once setup completes.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean logged(String message) {
        // A message must equal the text exactly; a substring does not count.
        return ShadowLog.getLogsForTag("ADSDEMO-AdsController").stream().anyMatch(item -> item.msg.equals(message));
    }

    // y or n for FAN inter, FAN video, Unity, AdMob inter, AdMob video
    private String loaded() {
        AdsController ads = activity.adsController;
        // The letters follow this order; for example, "nyyyy" means only the FAN interstitial is
        // not loaded.
        boolean[] units = {ads.fanInterstitialAd.isAdLoaded(), ads.fanRewardedVideoAd.isAdLoaded(), UnityAds.isReady(),
                ads.admobManager.isAdmobInterLoaded(), ads.admobManager.isAdmobVideoLoaded()};
        String letters = "";
        for (boolean unit : units) letters += unit ? "y" : "n";
        return letters;
    }

    @Test
    public void test1EmptyIdsLoadNothingAndVideoEndsInTheOnlineList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The overridden initAds replaces every id with an empty string but keeps the rest of the
        // initialization. It is assigned before setup so that the assertions below can observe the
        // empty ids.
        controller.get().adsController = new AdsController() {
            @Override
            public void initAds(Activity a, String fanInter, String fanVideo, String game, String inter, String video) {
                super.initAds(a, "", "", "", "", "");
            }
        };
        activity = controller.setup().get();
        // Loads with empty ids fail after a 1000 ms delay, so idling for 3 seconds lets every
        // failure callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("nnnnn", loaded());
        // The Unity error comes straight from initialize, because the game id is empty.
        assertTrue(logged("onAdmobVideoLoadFalse") && logged("onUnityAdsError: INVALID_ARGUMENT empty game id"));
        click(R.id.btn_inter);
        click(R.id.btn_video);
        // The interstitial button finds no unit and logs that. The video button falls through to
        // the online list, which reports that none could be loaded.
        assertTrue(logged("callShowInter: no inter loaded") && logged("none of the online ads could be loaded"));
    }

    @Test
    public void test2StartLoadsTheFiveUnits() {
        start();
        assertEquals("yyyyy", loaded());
        assertTrue(logged("onUnityAdsReady: video"));
    }

    @Test
    public void test3InterShowsOneInterstitialAtATimeThatLoadsAgain() {
        start();
        click(R.id.btn_inter);
        // The first click shows the FAN interstitial; its reload is posted, so it still reads "n"
        // here.
        assertEquals("nyyyy", loaded());
        click(R.id.btn_inter);
        click(R.id.btn_inter);
        // The second click finds FAN not yet reloaded and shows Unity. The third finds FAN and
        // Unity both unready and shows the AdMob interstitial, which gives "nynny".
        assertEquals("nynny", loaded());
        assertTrue(logged("onUnityAdsStart: video") && logged("onAdmobInterClosed"));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the posted reloads, which return every unit to "y".
        assertEquals("yyyyy", loaded());
    }

    @Test
    public void test4VideoShowsOneRewardedVideoAndReportsTheReward() {
        start();
        click(R.id.btn_video);
        assertEquals("ynyyy", loaded());
        assertTrue(logged("onRewarded: fan video"));
        click(R.id.btn_video);
        click(R.id.btn_video);
        // The second click shows Unity and the third shows the AdMob video, leaving "ynnyn".
        assertEquals("ynnyn", loaded());
        // The Unity reward is logged with its placement name, "video".
        assertTrue(logged("onRewarded: unity video") && logged("onRewarded: admob video"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yyyyy", loaded());
    }
}
