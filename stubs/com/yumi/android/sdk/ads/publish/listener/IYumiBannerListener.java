// Stand-in for the outside ad SDK, which no registry serves: only the members the plug-in calls.
package com.yumi.android.sdk.ads.publish.listener;

import com.yumi.android.sdk.ads.publish.enumbean.LayerErrorCode;

public interface IYumiBannerListener {

    void onBannerPreparedFailed(LayerErrorCode errorCode);

    void onBannerPrepared();

    void onBannerExposure();

    void onBannerClosed();

    void onBannerClicked();
}
