package com.prirato.strategy.base.root;

import static com.prirato.strategy.base.strings.StringDecoder.decode;

import android.os.Build;

import com.prirato.strategy.base.device.AssetUtils;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * 检测设备是否被 Root
 */
public class RootDetector {

    public static String tag = "com.prirato.strategy.base.m8.b";

    /**
     * 综合判断设备是否被 Root
     * @return true 如果任意一种检测方法返回 true
     */
    public static boolean isRooted() {
        return checkBuildTags() || checkFileExists() || checkFileInPaths()
                || checkCommand() || checkAlternateCommand() || hasFileRoundTrip() || checkProcessExitCode();
    }

    /**
     * 检查构建标签中是否包含指定标记
     * @return true 如果包含
     */
    public static boolean checkBuildTags() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains(decode(""))) {
            LogUtil.d(tag,decode("") + tags);
            return true;
        }
        return false;
    }

    /**
     * 检查指定文件是否存在
     * @return true 如果文件存在
     */
    public static boolean checkFileExists() {
        try {
            if (new File(decode("")).exists()) {
                LogUtil.d(tag, decode(""));
                return true;
            }
        } catch (Exception e) {
            LogUtil.e(tag, decode(""));
        }
        return false;
    }

    /**
     * 在给定目录列表中检查指定文件
     * @return true 如果在任一目录找到该文件
     */
    public static boolean checkFileInPaths() {
        String[] sPaths = new String[]{
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode("")
        };
        try {
            for (int i = 0; i < sPaths.length; i++) {
                if (new File(sPaths[i] + decode("")).exists()) {
                    LogUtil.d(tag, decode("") + sPaths[i]);
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e(tag, decode(""));
        }
        return false;
    }

    /**
     * 执行指定命令，命令能执行即视为检测到
     * @return true 如果命令成功执行
     */
    public synchronized static boolean checkCommand() {
        String[] arg = new String[]{ decode("")
                , decode("")};
        ArrayList<String> cmdResult = runCommand(arg);
        if (cmdResult != null) {
            LogUtil.d(tag, decode("") + cmdResult.toString());
            return true;
        }
        return false;
    }

    /**
     * 启动指定进程并写入命令，根据退出码判断
     * @return true 如果退出码为 0
     */
    public synchronized static boolean checkProcessExitCode() {
        Process process = null;
        DataOutputStream os = null;
        try {
            LogUtil.d(tag, decode(""));
            process = Runtime.getRuntime().exec(decode(""));
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(decode(""));
            os.flush();
            int exitValue = process.waitFor();
            LogUtil.d(tag, decode("") + exitValue);
            if (exitValue == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LogUtil.e(tag, decode(""));
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                process.destroy();
            } catch (Exception e) {
                LogUtil.e(tag, decode(""));
            }
        }
    }

    /**
     * 执行另一条指定命令，命令能执行即视为检测到
     * @return true 如果命令成功执行
     */
    public synchronized static boolean checkAlternateCommand() {
        try {
            LogUtil.d(tag, decode(""));
            ArrayList<String> cmdResult = runCommand(new String[]{decode(""), decode("")});
            if (cmdResult != null) {
                LogUtil.d(tag, decode("") + cmdResult.toString());
                return true;
            }
        } catch (Exception e) {
            LogUtil.e(tag, decode(""));
        }
        return false;
    }

    /**
     * 通过写文件再读文件的方式检测
     * @return true 如果读取内容与写入一致
     */
    public synchronized static boolean hasFileRoundTrip() {
        try {
            LogUtil.d(tag, decode(""));
            String expected = decode("");
            if (writeFile(decode(""), expected)) {
                LogUtil.d(tag, decode(""));
            } else {
                LogUtil.d(tag, decode(""));
            }

            LogUtil.d(tag, decode(""));
            String readValue = readFile(decode(""));

            LogUtil.d(tag, decode("") + readValue);
            if (expected.equals(readValue)) {
                return true;
            }
        } catch (Exception e) {
            LogUtil.e(tag, decode(""));
        }
        return false;
    }

    /**
     * 执行指定命令并返回输出结果列表
     * @param cmd 要执行的命令参数
     * @return 输出结果列表，失败时返回 null
     */
    public synchronized static ArrayList<String> runCommand(String[] cmd) {

        ArrayList<String> output = new ArrayList<String>();
        Process p = null;
        BufferedReader in = null;
        BufferedWriter out = null;
        try {
            LogUtil.d(tag, decode(""));
            p = Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            LogUtil.e(tag, decode(""));
            return null;
        }
        out = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
        in = new BufferedReader(new InputStreamReader(p.getInputStream()));
        try {
            String line = null;

            while ((line = in.readLine()) != null) {
                LogUtil.d(tag, decode("") + line);
                output.add(line);
            }
        } catch (Exception e) {
            LogUtil.e(tag, decode(""));
        } finally {
            // destroy also closes the process's streams
            p.destroy();
        }
        LogUtil.d(tag, decode("") + output);

        return output;
    }

    /**
     * 写入内容到指定文件
     * @param filePath 文件路径
     * @param message 要写入的内容
     * @return true 如果写入成功
     */
    public static Boolean writeFile(String filePath, String message) {
        try {
            FileOutputStream fout = new FileOutputStream(filePath);
            fout.write(message.getBytes());
            fout.close();
        } catch (Exception e) {
            LogUtil.e(tag, decode(""));
            return false;
        }
        return true;
    }

    /**
     * 从指定文件读取内容
     * @param filePath 文件路径
     * @return 文件内容，失败时返回 null
     */
    public static String readFile(String filePath) {

        File mfile = new File(filePath);
        FileInputStream fIn = null;
        ByteArrayOutputStream byteOutputSteam = null;
        try {
            fIn = new FileInputStream(mfile);
            byte[] ch = new byte[1024];

            byteOutputSteam = new ByteArrayOutputStream();
            int length = 0;
            while ((length = fIn.read(ch)) > 0) {
                byteOutputSteam.write(ch, 0, length);
            }
        } catch (Exception e) {
            LogUtil.e(tag, decode(""));
            return null;
        } finally {
            AssetUtils.closeQuietly(fIn);
        }

        return new String(byteOutputSteam.toByteArray());
    }

}
