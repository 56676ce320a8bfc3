/*
 * Reads an asset file fully into a String; closeQuietly releases the stream without letting close
 * failures escape.
 */
package com.prirato.strategy.base.device;

import android.content.Context;

import com.prirato.strategy.base.strings.StringDecoder;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;

/**
 * asset文件操作类
 */
public class AssetUtils {

  public static String readAssetAsString(Context context, String fileName) {
    BufferedInputStream in = null;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      // read file
      in = new BufferedInputStream(context.getAssets().open(fileName));
      // Copies the file in 4 KiB chunks. read returns -1 at the end of the stream, which ends the
      // loop.
      byte[] buffer = new byte[1024 * 4];
      int readLen;
      while ((readLen = in.read(buffer)) > 0) {
        out.write(buffer, 0, readLen);
      }
    } catch (Exception | Error e) {
      // Failures are logged, not thrown, so the caller gets whatever was copied so far, which is
      // an empty string if nothing was read.
      LogUtil.e("", StringDecoder.decode("") + e.getMessage());
    } finally {
      closeQuietly(in);
    }
    // The bytes are turned into text with the platform default charset.
    return out.toString();
  }

  /**
   * A null argument is ignored, and any exception or error from close is swallowed.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (Exception | Error e) {
    }
  }
}
