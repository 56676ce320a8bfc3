/*
 * Produces lowercase hex digests of strings. hash encodes the string with a fixed charset and
 * passes the bytes to digest together with a fixed algorithm name, and both return null on failure
 * instead of throwing.
 */
package com.prirato.strategy.base.device;

import android.text.TextUtils;

import com.prirato.strategy.base.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * 摘要工具类，输出十六进制字符串
 */
public class HashUtils {
  private static final String TAG = StringDecoder.decode("");

  public static String hash(String str) {
    // Null or empty input gives null, not the digest of zero bytes.
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    try {
      return digest(str.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));
    } catch (UnsupportedEncodingException e) {
      return null;
    }
  }

  public static String digest(byte[] bytes, String algorithm) {
    MessageDigest digest = null ;
    try {
      digest = MessageDigest.getInstance(algorithm);
      digest.reset();
      digest.update(bytes);
    }catch (Exception ex){
      // An unknown algorithm name ends here with null.
      return null;
    }
    byte[] mb = digest.digest();
    StringBuilder builder = new StringBuilder(mb.length * 2);
    // Each byte becomes exactly two hex digits, high nibble first, and masking with 0xFF keeps
    // negative bytes positive. Byte 0xA3 gives a then 3, and 0x05 gives 0 then 5, so the leading
    // zero is kept.
    for (byte b : mb) {
      int a = (b & 0xFF) >> 4;
      builder.append(Integer.toHexString(a));
      int a2 = (b & 0xFF) & 0x0F;
      builder.append(Integer.toHexString(a2));
    }
    return builder.toString();
  }
}
