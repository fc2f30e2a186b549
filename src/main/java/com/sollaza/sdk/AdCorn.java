/*
 * Adapts the IAd interface to the AdCornSDK singleton: each ad call is passed straight through, so
 * every AdCorn shares one set of ad objects and flags. Constructing one starts that SDK with the
 * parameters held by ASCSDK. Callers can use isSupportMethod to check a method name against the
 * seventeen names handled here before invoking it.
 */
package com.sollaza.sdk;

import android.app.Activity;

import com.sollaza.sdk.utils.Arrays;

public class AdCorn implements IAd {
	
    /**
     * Names checked by isSupportMethod, one for each IAd method overridden below; a new ad method
     * is reported as supported only once it is added here.
     */
    private String[] supportedMethods = new String[] { 
            "initBanner", "loadBanner", "showBanner", "hideBanner", "getBannerFlag",
            "initInters", "fetchInters", "showInters", "getIntersFlag", 
            "initSplash", "fetchSplash", "showSplash", "getSplashFlag",
            "initVideo", "fetchVideo", "showVideo", "getVideoFlag"
            };
    
    public AdCorn(Activity activity) {
    	// Each new AdCorn runs initSDK again, which calls every init method and replaces the
    	// banner, interstitial and video objects created before.
    	AdCornSDK.getInstance().initSDK(ASCSDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void initBanner() {
    	AdCornSDK.getInstance().initBanner();
    }

    @Override
    public void loadBanner() {
    	// Passes retry 0, for which AdCornSDK.loadBanner sends no request; the banner is requested
    	// by showBanner or by the retry after a failed load.
    	AdCornSDK.getInstance().loadBanner(0);
    }

    @Override
    public void showBanner() {
    	AdCornSDK.getInstance().showBanner();
    }

    @Override
    public void hideBanner() {
    	AdCornSDK.getInstance().hideBanner();
    }

    @Override
    public boolean getBannerFlag() {
        return AdCornSDK.getInstance().getBannerFlag();
    }
    
    
    @Override
    public void initInters() {
    	AdCornSDK.getInstance().initInters();
    }

    @Override
    public void fetchInters() {
    	AdCornSDK.getInstance().fetchInters();
    }

    @Override
    public void showInters() {
    	AdCornSDK.getInstance().showInters();
    }

    @Override
    public boolean getIntersFlag() {
        return AdCornSDK.getInstance().getIntersFlag();
    }

    @Override
    public void initSplash() {
    	AdCornSDK.getInstance().initSplash();
    }

    @Override
    public void fetchSplash() {
    	AdCornSDK.getInstance().fetchSplash();
    }

    @Override
    public void showSplash() {
    	AdCornSDK.getInstance().showSplash();
    }

    @Override
    public boolean getSplashFlag() {
        return AdCornSDK.getInstance().getSplashFlag();
    }
    
    @Override
    public void initVideo() {
    	AdCornSDK.getInstance().initVideo();
    }

    @Override
    public void fetchVideo() {
    	AdCornSDK.getInstance().fetchVideo();
    }

    @Override
    public void showVideo() {
    	AdCornSDK.getInstance().showVideo();
    }

    @Override
    public boolean getVideoFlag() {
        return AdCornSDK.getInstance().getVideoFlag();
    }
    
}
