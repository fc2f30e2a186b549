// Stand-in for the outside ad SDK, which no registry serves: only the members the plug-in calls.
package com.yumi.android.sdk.ads.publish.listener;

public interface IYumiMediaListener {

    void onMediaIncentived();

    void onMediaExposure();

    void onMediaClosed();

    void onMediaClicked();
}
