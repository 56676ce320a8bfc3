/*
 * Helpers that create, write and read files, reporting failure by returning null or doing nothing
 * instead of throwing. writeBytes relies on resolveFile to build the target and create it if
 * needed, and writeString delegates to writeBytes. readFileAsString follows the same pattern of
 * swallowing every exception and error.
 */
package com.prirato.strategy.base.device;

import com.prirato.strategy.base.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * 文件处理类，主要是对将byte[]写入文件
 */
public final class FileUtils {
  private static final String TAG = StringDecoder.decode("");

  /**
   * 生成 File
   *
   * @param file     parent file
   * @param name     filename
   * @param create If true, create a new empty file.
   */
  public static synchronized File resolveFile(File file, String name, boolean create) {
    // A null name yields null.
    if (name == null) {
      return null;
    }
    File child = null;
    // A parent that is a directory gets the name appended, and a null parent makes the name its
    // own path. A non-null parent that is not a directory leaves child null.
    if (file != null && file.isDirectory()) {
      child = new File(file, name);
    } else if (file == null) {
      child = new File(name);
    }
    // With create set, a null child makes ensureFileExists throw internally and report false, so
    // null is returned.
    if (create && !ensureFileExists(child)) {
      return null;
    }
    return child;
  }

  /**
   * 若文件不存在，则创建
   */
  public static boolean ensureFileExists(File file) {
    try {
      // True if the file already exists or createNewFile makes it. createNewFile does not create
      // missing parent directories, so a missing parent gives false or an exception, both reported
      // as false.
      if (file.exists() || file.createNewFile()) {
        return true;
      } else {
        return false;
      }
    } catch (Exception | Error e) {
      return false;
    }
  }

  /**
   * 将byte[]写进文件中
   */
  public static void writeBytes(byte[] bytes, File dir, String filename, boolean append) {
    FileOutputStream fos = null;
    try {
      // If resolveFile returns null, the FileOutputStream constructor throws and nothing is
      // written. append chooses between adding to the end and truncating.
      fos = new FileOutputStream(resolveFile(dir, filename, true), append);
      fos.write(bytes);
      fos.flush();
    } catch (Exception | Error e) {
    } finally {
      // When the stream was never opened, fos is null, and the resulting exception is swallowed
      // like any close failure.
      try {
        fos.close();
      } catch (Exception | Error e) {
      }
    }
  }

  public static void writeString(String str, File dir, String filename, boolean append) {
    // Uses the platform default charset.
    writeBytes(str.getBytes(), dir, filename, append);
  }

  public static String readFileAsString(File file) {
    FileInputStream fis = null;
    StringBuilder sb = new StringBuilder();
    BufferedReader bufferedReader = null ;
    try {
      fis = new FileInputStream(file);
      bufferedReader = new BufferedReader(new InputStreamReader(fis));
      String line;
      // readLine strips line terminators, so lines are joined with no separator: a file with the
      // lines a and b reads as ab.
      while ((line = bufferedReader.readLine()) != null) {
        sb.append(line);
      }
      return sb.toString();
    } catch (Exception | Error e) {
      // Any failure, including a missing file, returns null rather than partial content.
      return null;
    } finally {
      try {
        fis.close();
      } catch (Exception | Error e) {
      }
      try {
        bufferedReader.close();
      } catch (Exception | Error e) {
      }
    }
  }
}
