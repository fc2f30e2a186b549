// Stand-in for the outside ad SDK, which no registry serves: only the members the plug-in calls.
// What its ad objects share: the slot id, channel and version, and the placeholder they show.
package com.yumi.android.sdk.ads.publish;

import android.app.Activity;
import android.view.View;

abstract class YumiAd {

    final Activity activity;

    final String slotId;

    String channelID;

    String versionName;

    YumiAd(Activity activity, String slotId) {
        this.activity = activity;
        this.slotId = slotId;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /** A request with no slot id fails. */
    boolean noSlot() {
        return slotId == null || slotId.isEmpty();
    }

    View placeholder(int color) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        return view;
    }
}
