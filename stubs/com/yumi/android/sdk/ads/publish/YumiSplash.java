// Stand-in for the outside ad SDK, which no registry serves: only the members the plug-in calls.
// A request fills the container with a solid placeholder, then reports the splash closed.
package com.yumi.android.sdk.ads.publish;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.yumi.android.sdk.ads.publish.enumbean.LayerErrorCode;
import com.yumi.android.sdk.ads.publish.listener.IYumiSplashListener;

public class YumiSplash extends YumiAd {

    private final FrameLayout container;

    private IYumiSplashListener listener;

    public YumiSplash(Activity activity, FrameLayout container, String slotId) {
        super(activity, slotId);
        this.container = container;
    }

    public void setSplashEventListener(IYumiSplashListener listener) {
        this.listener = listener;
    }

    public void requestYumiSplash() {
        if (noSlot()) {
            listener.onSplashPreparedFailed(LayerErrorCode.ERROR_INVALID_SLOT_ID);
            return;
        }
        container.addView(placeholder(Color.rgb(240, 150, 20)));
        listener.onSplashClosed();
    }
}
