/*
 * Reads a Base64-encoded JSON asset, extracts four string values by fixed keys and stores them in
 * the SpUtil preferences store under the same keys. getConfigValue reads the store first and falls
 * back to loadConfig only when the stored value is empty. The asset name and the keys are produced
 * once, in the static initializer.
 */
package com.prirato.strategy.base.device;

import android.content.Context;
import android.text.TextUtils;

import com.prirato.strategy.base.strings.StringDecoder;
import com.taurusx.ads.core.internal.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置文件操作类
 */
public class ConfigLoader {

  public static final String configFile;
  public static final String firstKey;
  public static final String secondKey;
  public static final String thirdKey;
  public static final String fourthKey;

  static {
    // The result of this first decode is discarded; only the five assignments below keep values.
    StringDecoder.decode("");
    configFile = StringDecoder.decode("");
    firstKey = StringDecoder.decode("");
    secondKey = StringDecoder.decode("");
    thirdKey = StringDecoder.decode("");
    fourthKey = StringDecoder.decode("");
  }

  public static void loadConfig(Context context) {
    String configData = AssetUtils.readAssetAsString(context, configFile);
    JSONObject json;
    try {
      //base64解码asset配置文件，并转换为json对象
      json = new JSONObject(Base64Utils.decodeBase64(configData));
      // A missing key yields an empty string instead of throwing.
      String first = json.optString(firstKey, "");
      String second = json.optString(secondKey, "");
      String third = json.optString(thirdKey, "");
      String fourth = json.optString(fourthKey, "");
      //如果配置信息为空，则直接返回
      if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second) ||
          TextUtils.isEmpty(third) || TextUtils.isEmpty(fourth)) {
        // All four values must be present. If any is empty, nothing is written, and values stored
        // earlier stay as they were.
        return;
      }
      try {
        // The store is initialized with the context before any write.
        SpUtil.getDefault().init(context);
        //写入SetPreferences配置文件中
        SpUtil.getDefault().putString(firstKey, first);
        SpUtil.getDefault().putString(secondKey, second);
        SpUtil.getDefault().putString(thirdKey, third);
        SpUtil.getDefault().putString(fourthKey, fourth);
      } catch (Exception | Error e) {
        e.printStackTrace();
      }
    } catch (JSONException e) {
      // Content that is not valid JSON, including an empty read from a missing asset, is printed
      // and ignored.
      e.printStackTrace();
    }
  }

  //获取third_value参数值
  public static String getThirdValue(Context context) {
    return getConfigValue(context, thirdKey);
  }

  //获取fourth_value参数值
  public static String getFourthValue(Context context) {
    return getConfigValue(context, fourthKey);
  }

  /**
   * Example: if the stored value for thirdKey is empty, loadConfig runs and the store is read
   * again. The result is whatever loadConfig wrote, or the one-argument getString result when
   * nothing was written.
   */
  public static String getConfigValue(Context context, String key) {
    String value = SpUtil.getDefault().getString(key, "");
    //如果获取到的配置信息为空，则重新加载配置文件，并从配置文件中进行获取
    if (TextUtils.isEmpty(value)) {
      //加载配置文件
      loadConfig(context);
      return SpUtil.getDefault().getString(key);
    } else {
      return value;
    }
  }
}
