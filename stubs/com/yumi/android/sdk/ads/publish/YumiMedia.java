// Stand-in for the outside ad SDK, which no registry serves: only the members the plug-in calls.
// A request is prepared at once; a shown video rewards and closes at once. With no slot id a
// request prepares nothing (the media listener has no failure callback).
package com.yumi.android.sdk.ads.publish;

import android.app.Activity;

import com.yumi.android.sdk.ads.publish.listener.IYumiMediaListener;

public class YumiMedia extends YumiAd {

    private IYumiMediaListener listener;

    private boolean prepared;

    public YumiMedia(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setMediaEventListner(IYumiMediaListener listener) {
        this.listener = listener;
    }

    public boolean isMediaPrepared() {
        return prepared;
    }

    public void requestYumiMedia() {
        prepared = !noSlot();
    }

    public void showMedia() {
        if (prepared) {
            prepared = false;
            listener.onMediaExposure();
            listener.onMediaIncentived();
            listener.onMediaClosed();
        }
    }

    public void onDestory() {
        prepared = false;
    }
}
