package com.norbevik.localnotif.project;

import android.app.Activity;
import android.os.Bundle;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.AdCorn;
import com.sollaza.sdk.IAd;

/**
 * The launcher: starts the SDK and keeps the ad adapter for the game's calls.
 */
public class MainActivity extends Activity {

    public IAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ASCSDK.getInstance().init(this);
        ad = new AdCorn(this);
    }

    @Override
    protected void onDestroy() {
        ASCSDK.getInstance().onDestroy();
        super.onDestroy();
    }
}
