// Stand-in for the outside ad SDK, which no registry serves: only the members the plug-in calls.
package com.yumi.android.sdk.ads.publish.listener;

import com.yumi.android.sdk.ads.publish.enumbean.LayerErrorCode;

public interface IYumiInterstititalListener {

    void onInterstitialPreparedFailed(LayerErrorCode error);

    void onInterstitialPrepared();

    void onInterstitialExposure();

    void onInterstitialClosed();

    void onInterstitialClicked();

    void onInterstitialExposureFailed();
}
