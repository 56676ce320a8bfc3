package com.prirato.strategy.base.root;

import static com.prirato.strategy.base.strings.StringDecoder.decode;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import com.taurusx.ads.core.api.utils.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 检测是否存在 Hook
 */
public class HookDetector {

    public static String tag = "com.prirato.strategy.base.m8.a";

    /**
     * 综合判断设备是否被 Hook
     * @param context 上下文
     * @return true 如果检测到 Hook
     */
    public static boolean isHooked(Context context) {
        return checkInstalledPackages(context) || checkStackTrace(context) ||
                scanProcessFile();
    }


    /**
     * 检测已安装的应用中是否有指定包名
     * @param context 上下文
     * @return true 如果找到指定包名
     */
    public static boolean checkInstalledPackages(Context context) {
        boolean result = false;
        try {
            final PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            if (apps == null) {
                return false;
            }

            for (ApplicationInfo app : apps) {
                if (app.packageName.equals(decode(""))) {
                    LogUtil.d(
                            tag,
                            decode("")
                    );
                    result = true;
                }
                if (app.packageName.equals(decode(""))) {
                    LogUtil.d(
                            tag,
                            decode("")
                    );
                    result = true;
                }
            }
        } catch (Exception e) {
            LogUtil.e(
                    tag,
                    decode("")
            );
        }
        return result;
    }

    /**
     * 通过抛出异常获取当前栈信息，检查其中是否出现指定的类或方法
     * @param context 上下文
     * @return true 如果检测到可疑调用栈
     */
    public static boolean checkStackTrace(Context context) {
        boolean result = false;
        try {
            throw new Exception(
                    decode("")
            );
        } catch (Exception e) {
            StackTraceElement[] stackTraceElement = e.getStackTrace();
            int num = 0;
            for (StackTraceElement stack : stackTraceElement) {
                if (stack.getClassName().equals(decode(""))) {
                    num++;
                    if (num == 2) {
                        LogUtil.d(
                                tag,
                                decode("")
                        );
                        result = true;
                    }
                }
                if (stack.getClassName().equals(decode(""))) {
                    if(stack.getMethodName().equals(decode("" ))){
                        LogUtil.d(
                                tag,
                                decode("")
                        );
                        result = true;
                    }
                }
                if (stack.getClassName().equals(decode(""))) {
                    if(stack.getMethodName().equals(decode(""))){
                        LogUtil.d(
                                tag,
                                decode("")
                        );
                        result = true;
                    }
                }
                if (stack.getClassName().equals(decode(""))) {
                    if (stack.getMethodName().equals(decode(""))) {
                        LogUtil.d(
                                tag,
                                decode("")
                        );
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 读取当前进程相关的文件，检查其中是否有指定名称的条目
     * @return true 如果检测到指定条目
     */
    public static boolean scanProcessFile() {
        boolean result = false;
        try {
            Set<String> entries = new HashSet<>();
            String filePath = decode("") + Process.myPid() + decode("");
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            String line;

            while ((line = reader.readLine()) != null) {
                if (line.endsWith(decode("")) || line.endsWith(decode(""))) {
                    int n = line.lastIndexOf(" ") + 1;
                    entries.add(line.substring(n));
                }
            }

            for (String entry : entries) {
                if (entry.contains(decode(""))) {
                    LogUtil.d(tag, decode("" ) + entry);
                    result = true;
                }

                if (entry.contains(decode(""))) {
                    LogUtil.d(tag, decode("" ) + entry);
                    result = true;
                }

            }

            reader.close();
        } catch (Exception e) {
            LogUtil.e(tag, decode(""));
        }
        return result;
    }

}
