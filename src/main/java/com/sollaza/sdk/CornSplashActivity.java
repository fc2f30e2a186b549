/*
 * Shows one splash ad full screen: a bare FrameLayout becomes the content view and is handed, with
 * the slot id from the SplashId extra, to a YumiSplash; either callback, a failed load or a close,
 * finishes the activity.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.sollaza.sdk.log.Log;
import com.yumi.android.sdk.ads.publish.YumiSplash;
import com.yumi.android.sdk.ads.publish.enumbean.LayerErrorCode;
import com.yumi.android.sdk.ads.publish.listener.IYumiSplashListener;

/**
 * Shows the splash ad for the "SplashId" extra, and finishes when it closes or fails to load.
 */
public class CornSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        YumiSplash splash = new YumiSplash(this, container, getIntent().getStringExtra("SplashId"));
        splash.setSplashEventListener(new IYumiSplashListener() {

            @Override
            public void onSplashPreparedFailed(LayerErrorCode error) {
                Log.d("ASCSDK", "on splash prepared failed " + error);
                finish();
            }

            @Override
            public void onSplashClosed() {
                Log.d("ASCSDK", "on splash closed ");
                finish();
            }
        });
        // The listener is set before the request, so a result reported during the request still
        // finishes the activity.
        splash.requestYumiSplash();
    }
}
