/*
 * Holds a single constant shared by the ad code's reports; the class can't be instantiated.
 */
package com.bytedance.sdk.openadsdk.core.device;

public final class DeviceConstants {
    /** Marks a report as coming from an Android phone or tablet. */
    public static final int DEVICE_FLAG = 1;

    private DeviceConstants() {
    }
}
