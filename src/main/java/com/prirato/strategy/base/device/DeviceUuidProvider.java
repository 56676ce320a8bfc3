/*
 * Derives a UUID string from the device id, the package name and the app id, and keeps it in the
 * SpUtil store. loadOrCreateUuid regenerates the UUID on every call and replaces the stored one
 * when its hash differs. The stored value therefore follows changes to any of the three inputs.
 */
package com.prirato.strategy.base.device;

import android.content.Context;
import android.text.TextUtils;

import com.prirato.strategy.base.strings.StringDecoder;
import com.taurusx.ads.core.api.TaurusXAds;
import com.taurusx.ads.core.internal.utils.SpUtil;

import java.util.UUID;

/**
 * 设备uuid的生成与缓存
 */
public class DeviceUuidProvider {

  public static String getUuid(Context context) {
    return loadOrCreateUuid(context);
  }

  /**
   *  由设备id、包名和app_id生成uuid
   */
  public static synchronized String generateUuid(Context context) {

    String device_id = new SettingsDeviceId(context).getDeviceId();
    String package_name = context.getPackageName();
    String app_id = TaurusXAds.getDefault().getAppId();

    // Null or empty parts become empty strings, so the hashCode calls below never see null.
    if (TextUtils.isEmpty(device_id)) {
      device_id = "";
    }

    if (TextUtils.isEmpty(package_name)) {
      package_name = "";
    }

    if (TextUtils.isEmpty(app_id)) {
      app_id = "";
    }

    // High 64 bits: the Java hashCode of the hex digest of the joined inputs, widened from int to
    // long with sign extension.
    long mostSigBits = HashUtils.hash(device_id + StringDecoder.decode("") +
                                package_name + StringDecoder.decode("") + app_id).hashCode();
    // Low 64 bits: the device id hash fills the top 32 bits, and the package hash shifted left 16
    // overlaps them. The next line ORs the app id hash into the bottom 32 bits. Example: hashes
    // 0x1, 0x2 and 0x3 give 0x0000000100020003.
    long leastSigBits = (long) device_id.hashCode() << 32 | (package_name.hashCode() & 0xFFFFFFFFL) << 16;
    leastSigBits = (app_id.hashCode() & 0xFFFFFFFFL) | leastSigBits;
    return new UUID(mostSigBits, leastSigBits).toString();
  }

  public static String loadOrCreateUuid(Context context) {
    String uuid = SpUtil.getDefault().getString(StringDecoder.decode(""));
    if (TextUtils.isEmpty(uuid)) {
      uuid = generateUuid(context);
      //写入配置文件
      SpUtil.getDefault().putString(StringDecoder.decode(""), uuid);
    } else {
      String new_uuid = generateUuid(context);
      // Compares the digests of the stored and the fresh UUID. When they differ, the fresh one is
      // returned and stored.
      if (!HashUtils.hash(uuid).equals(HashUtils.hash(new_uuid))) {
        uuid = new_uuid;
        //写入配置文件
        SpUtil.getDefault().putString(StringDecoder.decode(""), uuid);
      }
    }
    return uuid;
  }
}
