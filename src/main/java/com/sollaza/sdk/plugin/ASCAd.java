package com.sollaza.sdk.plugin;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.log.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

/**
 * Pulls the ad switches from the ad-control server.
 */
public class ASCAd {

    private static ASCAd instance;

    public static ASCAd getInstance() {
        if (instance == null)
            instance = new ASCAd();
        return instance;
    }

    /**
     * GETs the JSON switches at AD_CONTROL_URL on a background thread and hands them to ASCSDK;
     * on any failure the switches stay as they are.
     */
    public void reqAdControlJugde() {
        final String url = ASCSDK.getInstance().getSDKParams().getString("AD_CONTROL_URL");
        new Thread(new Runnable() {
            public void run() {
                try (InputStream in = new URL(url).openConnection().getInputStream()) {
                    ASCSDK.getInstance().setAdSwitches(new JSONObject(new String(in.readAllBytes(), "UTF-8")));
                    Log.d("ASCSDK", "reqAdControlJugde ok");
                } catch (Exception e) {
                    Log.d("ASCSDK", "reqAdControlJugde failed " + e);
                }
            }
        }).start();
    }
}
