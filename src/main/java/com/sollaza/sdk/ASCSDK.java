package com.sollaza.sdk;

import android.app.Activity;

import com.sollaza.sdk.log.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * Singleton that holds the game's activity, the SDK settings, the ad switches and the listeners.
 */
public class ASCSDK {

    private static ASCSDK instance;

    private Activity context;

    private SDKParams sdkParams;

    private ActivityCallbackAdapter activityCallback;

    private IASCSDKListener listener;

    // Set from a background thread by ASCAd.reqAdControlJugde.
    private volatile JSONObject adSwitches;

    public static ASCSDK getInstance() {
        if (instance == null)
            instance = new ASCSDK();
        return instance;
    }

    /**
     * Keeps the activity and loads the settings from assets/ascsdk_config.properties.
     */
    public void init(Activity activity) {
        context = activity;
        sdkParams = new SDKParams();
        try (InputStream in = activity.getAssets().open("ascsdk_config.properties")) {
            sdkParams.properties.load(in);
        } catch (IOException e) {
            Log.d("ASCSDK", "no ascsdk_config.properties " + e);
        }
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
    }

    public void setSDKListener(IASCSDKListener sdkListener) {
        listener = sdkListener;
    }

    public void setAdSwitches(JSONObject switches) {
        adSwitches = switches;
    }

    /**
     * True only when the switches received hold key as true; false before any answer.
     */
    public boolean getAdInfoMsg(String key) {
        JSONObject switches = adSwitches;
        return switches != null && switches.optBoolean(key);
    }

    public void onResult(int code, String msg) {
        Log.d("ASCSDK", "onResult " + code + " " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }
}
