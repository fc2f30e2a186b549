// Stand-in for the outside ad SDK, which no registry serves: only the members the plug-in calls.
// A request shows a solid placeholder in the container at once.
package com.yumi.android.sdk.ads.publish;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.yumi.android.sdk.ads.publish.enumbean.AdSize;
import com.yumi.android.sdk.ads.publish.enumbean.LayerErrorCode;
import com.yumi.android.sdk.ads.publish.listener.IYumiBannerListener;

public class YumiBanner extends YumiAd {

    private FrameLayout container;

    private IYumiBannerListener listener;

    private View shown;

    public YumiBanner(Activity activity, String slotId, boolean autoRefresh) {
        super(activity, slotId);
    }

    public void setBannerContainer(FrameLayout container, AdSize size, boolean fit) {
        this.container = container;
    }

    public void setBannerEventListener(IYumiBannerListener listener) {
        this.listener = listener;
    }

    public void requestYumiBanner() {
        if (noSlot()) {
            listener.onBannerPreparedFailed(LayerErrorCode.ERROR_INVALID_SLOT_ID);
            return;
        }
        if (shown == null) {
            float dp = activity.getResources().getDisplayMetrics().density;
            shown = placeholder(Color.rgb(30, 90, 200));
            container.addView(shown, new FrameLayout.LayoutParams((int) (320 * dp), (int) (50 * dp)));
        }
        listener.onBannerPrepared();
        listener.onBannerExposure();
    }

    public void onDestroy() {
        container.removeView(shown);
        shown = null;
    }
}
