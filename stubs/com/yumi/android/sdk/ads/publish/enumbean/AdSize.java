// Stand-in for the outside ad SDK, which no registry serves: only the members the plug-in calls.
package com.yumi.android.sdk.ads.publish.enumbean;

public enum AdSize {
    BANNER_SIZE_AUTO
}
