package com.bytedance.sdk.openadsdk.core.device;

public final class DeviceConstants {
    /** Marks a report as coming from an Android phone or tablet. */
    public static final int deviceFlag = 1;

    private DeviceConstants() {
    }
}
