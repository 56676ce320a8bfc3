package com.prirato.strategy.base.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.prirato.strategy.base.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

/** The type Mac address provider. */
public class MacAddressProvider {
  /**
   * 获取Mac地址，按系统版本选择获取方式
   */
  public static String getMacAddress(Context context) {
    if (context == null) {
      return "";
    }

    String mac;

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      mac = getWifiMacAddress(context);
    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
      mac = getMacFromInterfaces();
      if (TextUtils.isEmpty(mac)) {
        mac = getMacFromFiles();
      }
    } else { // (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
      mac = getMacFromInterfaces();
      if (TextUtils.isEmpty(mac)) {
        mac = getWifiMacAddress(context);
      }
    }

    return mac;
  }


  /**
   * 通过 WifiManager 获取Mac地址
   */
  public static String getWifiMacAddress(Context context) {
    WifiManager wifiManager =
        (WifiManager)
            context.getApplicationContext().getSystemService(StringDecoder.decode(""));
    if (wifiManager != null) {
      return wifiManager.getConnectionInfo().getMacAddress();
    }
    return "";
  }


  /**
   * 当 6.0 系统，从文件中找到 mac地址
   */
  public static String getMacFromFiles() {
    try {
      String[] filePaths = {
              StringDecoder.decode(""),
              StringDecoder.decode(""),
              StringDecoder.decode("")
      };
      for (String path : filePaths) {
        String result = readFirstLine(path);
        if (result != null) {
          return result;
        }
      }
    } catch (Exception ignored) {
    }
    return null;
  }

  /**
   * 6.0 及以上系统，使用该方法获取mac地址
   */
  public static String getMacFromInterfaces() {
    try {
      Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
      while (networkInterfaceEnumeration.hasMoreElements()) {
        NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
        if (StringDecoder.decode("").equals(networkInterface.getName())
                || StringDecoder.decode("").equals(networkInterface.getName())) {
          byte[] hardwareAddress = networkInterface.getHardwareAddress();
          if (hardwareAddress == null || hardwareAddress.length == 0) {
            continue;
          }
          StringBuilder sb = new StringBuilder();
          for (byte b : hardwareAddress) {
            sb.append(String.format(StringDecoder.decode(""), b));
          }
          if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
          }
          return sb.toString().toLowerCase(Locale.getDefault());
        }
      }
    } catch (Exception ignored) {
    }
    return null;
  }

  /**
   * 读取文件中，第一行内容
   * @param path 文件路径
   */
  public static String readFirstLine(String path) {
    FileReader fileReader = null;
    BufferedReader bufferedReader = null;
    try {
      fileReader = new FileReader(path);
      bufferedReader = new BufferedReader(new FileReader(path), 1024);
      return bufferedReader.readLine();
    } catch (Exception e) {
    } finally {
      if (fileReader != null) {
        try {
          fileReader.close();
        } catch (Exception e) {
        }
      }
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (Exception e) {
        }
      }
    }
    return null;
  }
}
