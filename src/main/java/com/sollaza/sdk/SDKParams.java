package com.sollaza.sdk;

import java.util.Properties;

/**
 * The SDK settings, as ASCSDK.init reads them from assets/ascsdk_config.properties.
 */
public class SDKParams {

    final Properties properties = new Properties();

    /**
     * A missing key gives null.
     */
    public String getString(String key) {
        return properties.getProperty(key);
    }
}
