/*
 * Chooses a settings-based source for a device id. create stores the given context in a static
 * field and returns a reader for either System or Secure settings, depending on the platform
 * level. getDeviceId on either reader fetches one settings entry through that stored context.
 * create must run before getDeviceId, and the latest call to create sets the context that every
 * provider uses.
 */
package com.prirato.strategy.base.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.prirato.strategy.base.strings.StringDecoder;

/**
 * 设备id的获取类
 */
public abstract class DeviceIdProvider {

  /**
   * Shared by all providers and overwritten by every call to create.
   */
  public static Context appContext;

  /**
   * 创建DeviceIdProvider对象
   */
  public static DeviceIdProvider create(Context context) {
    appContext = context;
      // Only API levels below CUPCAKE use Settings.System; every later level uses Settings.Secure.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.CUPCAKE) {
        return new SystemSettingsProvider();
      } else {
        return new SecureSettingsProvider();
      }
  }

  /**
   * abstract方法，获取设备id
   */
  public abstract String getDeviceId();

  /**
   * 通过Settings.System获取设备id
   */
  public static class SystemSettingsProvider extends DeviceIdProvider {
    public SystemSettingsProvider() {
    }

    @Override
    public String getDeviceId() {
      // Settings.getString returns null when the entry is not set.
      return Settings.System.getString(appContext.getContentResolver(),
                                       StringDecoder.decode("")
      );
    }
  }

  /**
   * 通过Settings.Secure获取设备id
   */
  public static class SecureSettingsProvider extends DeviceIdProvider {
    public SecureSettingsProvider() {
    }

    @Override
    public String getDeviceId() {
      return Settings.Secure.getString(appContext.getContentResolver(),
                                       StringDecoder.decode("")
      );
    }
  }
}
