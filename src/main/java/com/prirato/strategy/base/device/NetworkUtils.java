/*
 * Reports whether the active network is connected and classifies it into a small integer code,
 * both by asking ConnectivityManager for the active NetworkInfo. getNetworkType maps Wi-Fi to 2
 * and mobile subtypes to 4 through 7 by generation. It returns 0 for no connection, other
 * transport types, unmatched subtypes or any failure.
 */
package com.prirato.strategy.base.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.prirato.strategy.base.strings.StringDecoder;

/**
 * 网络类型获取类
 */
public class NetworkUtils {
  /**
   * A null result from getActiveNetworkInfo, which is also what a failure gives, counts as not
   * connected.
   */
  public static boolean isNetworkConnected(Context context) {
    NetworkInfo activeNetwork = getActiveNetworkInfo(context);
    return activeNetwork != null && activeNetwork.isConnected();
  }
  /**
   * 返回网络类型:
   *   0-UNKNOWN
   *   2-WIFI
   *   4-NETWORK_2G
   *   5-NETWORK_3G
   *   6-NETWORK_4G
   *   7-NETWORK_5G
   */
  public static int getNetworkType(Context context) {
    int nNetType = 0; // UNKNOWN
    NetworkInfo networkInfo;
    try {
      // The service name comes from a decoded constant. A null manager throws on the next line,
      // and the catch then returns 0.
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
      networkInfo = manager.getActiveNetworkInfo();
      // A network that exists but is not connected also gives 0.
      if (networkInfo == null || !networkInfo.isConnected()) {
        return 0; // UNKNOWN
      }
      if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) { //WIFI
        nNetType = 2;
      } else if ( networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) { // NOT WIFI
        // Read before the switch but consulted only in the default branch.
        String subname = networkInfo.getSubtypeName();
        switch (networkInfo.getSubtype()) {
          case TelephonyManager.NETWORK_TYPE_1xRTT:
          case TelephonyManager.NETWORK_TYPE_CDMA:
          case TelephonyManager.NETWORK_TYPE_EDGE:
          case TelephonyManager.NETWORK_TYPE_GPRS:
          case TelephonyManager.NETWORK_TYPE_IDEN:
            nNetType = 4; //NETWORK_2G;
            break;
          case TelephonyManager.NETWORK_TYPE_UMTS:
          case TelephonyManager.NETWORK_TYPE_HSDPA:
          case TelephonyManager.NETWORK_TYPE_HSUPA:
          case TelephonyManager.NETWORK_TYPE_HSPA:
          case TelephonyManager.NETWORK_TYPE_EVDO_0:
          case TelephonyManager.NETWORK_TYPE_EVDO_A:
          case TelephonyManager.NETWORK_TYPE_EVDO_B:
          case TelephonyManager.NETWORK_TYPE_EHRPD:
          case TelephonyManager.NETWORK_TYPE_HSPAP:
            nNetType = 5; //NETWORK_3G;
            break;
          case TelephonyManager.NETWORK_TYPE_LTE:
          case TelephonyManager.NETWORK_TYPE_IWLAN:
          // Subtype value 19 is matched by its number and grouped with LTE.
          case 19:
            nNetType = 6;  //NETWORK_4G;
            break;
          case TelephonyManager.NETWORK_TYPE_NR:
            nNetType = 7;  //NETWORK_5G;
            break;
          default:
            // Unlisted subtypes count as 3G only when the subtype name matches one of three names,
            // ignoring case; otherwise the result stays 0. A null subtype name throws here, and 0
            // is returned.
            if (subname.equalsIgnoreCase(StringDecoder.decode("")) ||
                subname.equalsIgnoreCase(StringDecoder.decode("")) ||
                subname.equalsIgnoreCase(StringDecoder.decode(""))
            ) {
              nNetType = 5; //NETWORK_3G;
            }
            break;
        }
      }
    } catch (Exception | Error ex) {
      // Exceptions and errors are printed, and the code set so far is returned.
      ex.printStackTrace();
    }
    return nNetType;
  }

  /**
   * The same lookup as in getNetworkType, but any failure returns null instead of a code.
   */
  public static NetworkInfo getActiveNetworkInfo(Context context) {
    try {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
      return cm.getActiveNetworkInfo();
    } catch (Exception | Error e) {
      e.printStackTrace();
      return null;
    }
  }
}
