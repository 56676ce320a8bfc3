/*
 * Compresses a string's bytes, encoded in the given charset, into an in-memory GZIP byte array.
 * Returns null for null or empty input and for any failure.
 */
package com.prirato.strategy.base.device;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

  /**
   * gzip压缩，返回byte[]数据
   */
  public static byte[] gzipCompress(String postData, String charSet) {
    if (postData == null || postData.length() == 0) {
      return null;
    }

    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      GZIPOutputStream gzout = new GZIPOutputStream(out);
      gzout.write(postData.getBytes(charSet));
      // close finishes the stream and writes the GZIP trailer, so it must come before toByteArray
      // or the output would be incomplete.
      gzout.close();
      return out.toByteArray();
    } catch (Exception | Error e) {
      e.printStackTrace();
      return null;
    }
  }
}
