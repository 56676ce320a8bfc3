/*
 * Gives the ad code's version name and version code, both fixed in this class.
 */
package com.bytedance.sdk.openadsdk.core;

/** The ad code's own version. */
public final class SdkInfo {
    public static final String VERSION_NAME = "1.0.0";

    private SdkInfo() {
    }

    public static int getVersionCode() {
        return 100;
    }
}
