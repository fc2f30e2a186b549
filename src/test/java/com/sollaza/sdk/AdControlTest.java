/*
 * Checks the pull of ad switches at startup against a local HTTP server, and that the switches
 * stay off when nothing answers at the configured address.
 */
package com.sollaza.sdk;

import static org.junit.Assert.*;

import com.norbevik.localnotif.project.MainActivity;
import com.sun.net.httpserver.HttpServer;

import adcontrol.AdControlServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class AdControlTest {

    @Test
    public void startPullsTheSwitchesFromTheControlServer() throws Exception {
        Properties config = new Properties();
        config.load(RuntimeEnvironment.getApplication().getAssets().open("ascsdk_config.properties"));
        Path file = Files.createTempFile("adcontrol", ".json");
        Files.write(file, "{\"ad_banner\":true,\"ad_inters\":false}".getBytes());
        HttpServer server = AdControlServer.start(new URL(config.getProperty("AD_CONTROL_URL")).getPort(), file.toString());
        try {
            AdCornTest.start();
            // The pull runs on its own thread, so this polls every 50 ms for at most 100 rounds,
            // about 5 s, until ad_banner turns true.
            for (int i = 0; i < 100 && !ASCSDK.getInstance().getAdInfoMsg("ad_banner"); i++) {
                Thread.sleep(50);
            }
            assertTrue(ASCSDK.getInstance().getAdInfoMsg("ad_banner"));
            assertFalse(ASCSDK.getInstance().getAdInfoMsg("ad_inters"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void switchesStayOffWhenNothingAnswers() throws Exception {
        MainActivity activity = AdCornTest.start().get();
        // With no server the switches stay null, so the wait is on the failure log; afterwards
        // showBanner must log nothing.
        for (int i = 0; i < 100 && AdCornTest.logged("reqAdControlJugde failed") == 0; i++) {
            Thread.sleep(50);
        }
        assertFalse(ASCSDK.getInstance().getAdInfoMsg("ad_banner"));
        activity.ad.showBanner();
        assertEquals(0, AdCornTest.logged("showBanner"));
    }
}
