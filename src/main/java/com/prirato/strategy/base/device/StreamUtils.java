/*
 * Reads a whole input stream as text in the given charset, returning null on any failure.
 */
package com.prirato.strategy.base.device;

import com.prirato.strategy.base.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class StreamUtils {
  private static final String TAG = StringDecoder.decode("");

  /**
   * 将输入流读取为string数据
   */
  public static String readStreamAsString(InputStream inputStream, Charset charset) {
    InputStreamReader isr = null;
    try {
      isr = new InputStreamReader(inputStream, charset);
      BufferedReader reader = new BufferedReader(isr);
      StringBuilder sb = new StringBuilder();
      String line;
      // Line terminators are dropped, so the lines a and b come back as ab.
      while ((line = reader.readLine()) != null) {
        sb.append(line);
      }
      return sb.toString();
    } catch (Exception | Error e) {
      e.printStackTrace();
    } finally {
      // Closing the reader also closes the caller's stream. isr is null only if the reader could
      // not be built.
      if (null != isr) {
        try {
          isr.close();
        } catch (IOException ioException) {
          ioException.printStackTrace();
        }
      }
    }
    // Reached only after a caught failure.
    return null;
  }
}
