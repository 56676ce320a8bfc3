/*
 * Reads the settings-based device id once at construction through DeviceIdProvider.create and
 * returns that cached value afterwards.
 */
package com.prirato.strategy.base.device;

import android.content.Context;

/**
 * 设备id的值获取类
 */
public class SettingsDeviceId extends DeviceIdProvider {

  public String deviceId = null;
  public SettingsDeviceId(Context context) {
    this.deviceId = create(context).getDeviceId();
  }

  @Override
  public String getDeviceId() {
    return deviceId;
  }
}
