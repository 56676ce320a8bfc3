/*
 * Decodes Base64 text into a String using a charset name that is held as a decoded constant.
 */
package com.prirato.strategy.base.device;

import android.util.Base64;

import com.prirato.strategy.base.strings.StringDecoder;

import java.io.UnsupportedEncodingException;

/**
 * Base64操作类
 */
public class Base64Utils {

  /**
   * base64解码
   */
  public static String decodeBase64(String str) {
    // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
    // here.
    byte[] data = Base64.decode(str, Base64.DEFAULT);
    String res = StringDecoder.decode("");
    // If the charset name is rejected, the fallback value assigned just above is returned instead.
    try {
      res = new String(data, StringDecoder.decode(""));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return res;
  }
}
