/*
 * Lets the app deny the ad code Wi-Fi state, location and phone state, though every check here
 * returns true.
 */
package com.bytedance.sdk.openadsdk;

/** What the app lets the ad code read; each is allowed unless the app says otherwise. */
public class TTCustomController {

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}
