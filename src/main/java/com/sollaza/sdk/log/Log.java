package com.sollaza.sdk.log;

/**
 * The SDK's log; hands on to android.util.Log.
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
