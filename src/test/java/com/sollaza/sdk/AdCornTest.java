/*
 * Drives the AdCorn adapter through MainActivity under Robolectric: each test restarts the app
 * with fresh SDK singletons, sets the ad switches straight into ASCSDK instead of pulling them,
 * and checks what the show calls do to the views, the ASCSDK log, the started activities and the
 * SDK listener. AdControlTest shares the start and logged helpers.
 */
package com.sollaza.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.norbevik.localnotif.project.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCornTest {

    /**
     * Every switch on; tests set it just before a show call that must go through.
     */
    static final String ALL_ON = "{\"ad_banner\":true,\"ad_inters\":true,\"ad_splash\":true,\"ad_video\":true}";

    ActivityController<MainActivity> controller;

    MainActivity activity;

    IAd ad;

    /**
     * The banner's parent view, taken in setUp as the first child of the activity's content view.
     */
    ViewGroup bannerContainer;

    /** Starts the app afresh: the SDK singletons outlive a test. */
    static ActivityController<MainActivity> start() throws Exception {
        // Clears the static instance field of both singletons by reflection, so the next
        // getInstance builds a new one and the new activity initialises the SDK again.
        for (Class<?> type : new Class<?>[] {ASCSDK.class, AdCornSDK.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // setup runs create, start and resume, so MainActivity.onCreate has built its adapter
        // before this returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static long logged(String text) {
        // Counts messages under tag ASCSDK that start with text; tests use these counts to see how
        // often a callback ran.
        return ShadowLog.getLogsForTag("ASCSDK").stream().filter(log -> log.msg.startsWith(text)).count();
    }

    static void switches(String json) throws Exception {
        ASCSDK.getInstance().setAdSwitches(new JSONObject(json));
    }

    @Before
    public void setUp() throws Exception {
        controller = start();
        activity = controller.get();
        ad = activity.ad;
        bannerContainer = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startPreparesAdsFromSettingsAndDestroyReleasesThem() throws Exception {
        assertEquals("banner-slot", ASCSDK.getInstance().getSDKParams().getString("CORN_AD_BANNER"));
        assertTrue(AdCornSDK.getInstance().isIntersOk);
        assertTrue(ad.getVideoFlag());
        switches(ALL_ON);
        ad.showBanner();
        assertEquals(1, bannerContainer.getChildCount());
        // Destroying the activity goes through ASCSDK.onDestroy, which must leave the container
        // empty.
        controller.destroy();
        assertEquals(0, bannerContainer.getChildCount());
    }

    @Test
    public void bannerShowsHidesAndShowsAgainOnlyWhenSwitchedOn() throws Exception {
        switches("{\"ad_banner\":false}");
        ad.showBanner();
        assertEquals(0, bannerContainer.getChildCount());
        switches(ALL_ON);
        ad.showBanner();
        assertTrue(ad.getBannerFlag());
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        ad.hideBanner();
        assertFalse(ad.getBannerFlag());
        assertEquals(View.GONE, bannerContainer.getVisibility());
        ad.showBanner();
        assertTrue(ad.getBannerFlag());
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        // initBanner is expected to detach and empty the old container; the next show builds a new
        // one, so content ends with one container holding one banner.
        ad.initBanner();
        assertNull(bannerContainer.getParent());
        assertEquals(0, bannerContainer.getChildCount());
        ad.showBanner();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }

    @Test
    public void failedBannerIsRetriedOnceAfterThreeSeconds() throws Exception {
        // Blanks CORN_AD_BANNER and builds another AdCorn before showing, so the banner requests
        // made here carry an empty slot id and fail.
        ASCSDK.getInstance().getSDKParams().properties.setProperty("CORN_AD_BANNER", "");
        new AdCorn(activity);
        switches(ALL_ON);
        ad.showBanner();
        assertEquals(1, logged("on banner prepared failed"));
        // Exactly one retry: one failure at once, a second after idling the main looper 3 s, and
        // no third after 3 s more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, logged("on banner prepared failed"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, logged("on banner prepared failed"));
    }

    @Test
    public void intersShowsClosesAndIsFetchedAgainOnlyWhenSwitchedOn() throws Exception {
        assertTrue(ad.getIntersFlag());
        switches("{\"ad_inters\":false}");
        ad.showInters();
        assertEquals(0, logged("on interstitial closed"));
        switches(ALL_ON);
        ad.showInters();
        assertEquals(1, logged("on interstitial closed"));
        // The close is expected to fetch the next interstitial and initInters to keep one ready,
        // so the later show closes a second time.
        assertTrue(AdCornSDK.getInstance().isIntersOk);
        ad.initInters();
        ad.showInters();
        assertEquals(2, logged("on interstitial closed"));
    }

    @Test
    public void videoRewardReachesTheListenerAndTheNextIsFetched() throws Exception {
        List<String> results = new ArrayList<>();
        ASCSDK.getInstance().setSDKListener((code, msg) -> results.add(code + ":" + msg));
        switches(ALL_ON);
        assertTrue(ad.getVideoFlag());
        ad.showVideo();
        // The reward reaches the listener once, as code 36 with message 1; the second fetchVideo
        // log is the fetch after the video closes.
        assertEquals(List.of("36:1"), results);
        assertEquals(2, logged("fetchVideo"));
    }

    @Test
    public void supportsExactlyTheIAdMethods() {
        for (Method method : IAd.class.getDeclaredMethods()) {
            String name = method.getName();
            // Each IAd method but isSupportMethod itself must be reported as supported; the method
            // name is the assertion message.
            assertEquals(name, !name.equals("isSupportMethod"), ad.isSupportMethod(name));
        }
        assertFalse(ad.isSupportMethod("showReward"));
    }

    @Test
    public void splashActivityStartsOnlyWhenSwitchedOnAndFinishesAfterTheAd() throws Exception {
        switches("{\"ad_splash\":false}");
        ad.showSplash();
        assertNull(shadowOf(activity).getNextStartedActivity());
        switches(ALL_ON);
        ad.showSplash();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CornSplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("splash-slot", intent.getStringExtra("SplashId"));
        // setup runs onCreate, which requests the splash for the splash-slot id from the intent;
        // the activity must be finishing once it returns.
        assertTrue(Robolectric.buildActivity(CornSplashActivity.class, intent).setup().get().isFinishing());
        assertEquals(1, logged("on splash closed"));
    }
}
