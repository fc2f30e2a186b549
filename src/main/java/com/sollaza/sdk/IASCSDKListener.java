package com.sollaza.sdk;

/**
 * The game's receiver of the SDK's results, such as code 36 for a rewarded video.
 */
public interface IASCSDKListener {

    void onResult(int code, String msg);
}
