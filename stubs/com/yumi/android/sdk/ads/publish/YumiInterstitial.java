// Stand-in for the outside ad SDK, which no registry serves: only the members the plug-in calls.
// A request is ready at once; a shown interstitial closes at once.
package com.yumi.android.sdk.ads.publish;

import android.app.Activity;

import com.yumi.android.sdk.ads.publish.enumbean.LayerErrorCode;
import com.yumi.android.sdk.ads.publish.listener.IYumiInterstititalListener;

public class YumiInterstitial extends YumiAd {

    private IYumiInterstititalListener listener;

    private boolean ready;

    public YumiInterstitial(Activity activity, String slotId, boolean autoReload) {
        super(activity, slotId);
    }

    public void setInterstitialEventListener(IYumiInterstititalListener listener) {
        this.listener = listener;
    }

    public void requestYumiInterstitial() {
        if (noSlot()) {
            listener.onInterstitialPreparedFailed(LayerErrorCode.ERROR_INVALID_SLOT_ID);
            return;
        }
        ready = true;
        listener.onInterstitialPrepared();
    }

    public void showInterstitial(boolean delay) {
        if (!ready) {
            listener.onInterstitialExposureFailed();
            return;
        }
        ready = false;
        listener.onInterstitialExposure();
        listener.onInterstitialClosed();
    }

    public void onDestory() {
        ready = false;
    }
}
