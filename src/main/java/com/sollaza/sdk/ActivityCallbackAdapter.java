package com.sollaza.sdk;

/**
 * Activity events handed on by ASCSDK; override the ones you need.
 */
public class ActivityCallbackAdapter {

    public void onDestroy() {
    }
}
