package com.sollaza.sdk;

/**
 * The ad calls a game makes; isSupportMethod tells which of the others an adapter offers.
 */
public interface IAd {

    boolean isSupportMethod(String methodName);

    void initBanner();

    void loadBanner();

    void showBanner();

    void hideBanner();

    boolean getBannerFlag();

    void initInters();

    void fetchInters();

    void showInters();

    boolean getIntersFlag();

    void initSplash();

    void fetchSplash();

    void showSplash();

    boolean getSplashFlag();

    void initVideo();

    void fetchVideo();

    void showVideo();

    boolean getVideoFlag();
}
