package com.prirato.strategy.base.device;

import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Proxy;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.prirato.strategy.base.strings.StringDecoder;
import com.prirato.strategy.base.root.EmulatorChecker;
import com.prirato.strategy.base.root.EnvironmentChecker;
import com.prirato.strategy.base.root.HookDetector;
import com.prirato.strategy.base.root.RootDetector;
import com.prirato.strategy.base.root.RootDetector2;

import com.taurusx.ads.core.api.utils.LogUtil;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DeviceInfo {
    public static final String logTag = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String signatureHashAlgo1 = StringDecoder.decode("");
    public static final String signatureHashAlgo2 = StringDecoder.decode("");
    public static final String signatureHashAlgo3 = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String systemHttpAgent = System.getProperty(StringDecoder.decode(""));

    public static String userAgent = null;
    public static Boolean emulator = null;
    public static Boolean rootDetected = null;
    public static String cpuAbis = null;
    public static String networkOperatorInfo = null;
    public static Boolean sensorPresent = null;
    public static HashMap<String, ArrayList<String>> signatureCache = new HashMap<>();

    public static boolean hasSensors(Context context) {
        if (sensorPresent == null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
            List<Sensor> lightSensors =  sensorManager.getSensorList(Sensor.TYPE_LIGHT);
            sensorPresent =  lightSensors != null && lightSensors.size() > 0;
        }
        return sensorPresent;
    }


    public static boolean isAdbEnabled(Context context) {
        int adbFlag = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
        return (adbFlag > 0);
    }


    public static boolean isAppDebuggable(Context context) {
        return  (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isEnvironmentSuspicious() {
        return EnvironmentChecker.checkBuildProps() || EnvironmentChecker.checkFiles() || EnvironmentChecker.checkProcesses();
    }

    public static boolean isSuspiciousDevice(Context context) {
        return isAdbEnabled(context) ||  isAppDebuggable(context) || isEnvironmentSuspicious();
    }

    public static boolean isRooted(Context context) {
        if (rootDetected == null) {
            rootDetected = RootDetector2.isDeviceRooted(context);
        }
        return rootDetected;
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean hasSuspiciousAccess(Context context) {
        return  isNotificationAccessGranted(context) || hasPermissionHoldingApps(context);
    }

    public static boolean isVpnConnected(Context context) {

        return HookDetector.isHooked(context);

    }

    public static boolean isProxyEnabled(Context context) {
        String proxyHost;
        int proxyPort;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty(StringDecoder.decode(""));
            String portProperty = System.getProperty(StringDecoder.decode(""));
            proxyPort = Integer.parseInt(portProperty != null ? portProperty : StringDecoder.decode(""));
        } else {
            proxyHost = Proxy.getHost(context);

            proxyPort = Proxy.getPort(context);
        }
        return !TextUtils.isEmpty(proxyHost) && proxyPort != -1;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationAccessGranted(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
        boolean isGranted = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int mode = appOpsManager.checkOp(StringDecoder.decode("")
                        , android.os.Process.myUid(), StringDecoder.decode(""));
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    isGranted = true;
                }
            } else {
                String list = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
                isGranted = !list.equals(StringDecoder.decode(""));
            }
        } catch (Exception e) {
            LogUtil.d(logTag, StringDecoder.decode(""));
        }
        return isGranted;
    }


    public static boolean hasPermissionHoldingApps(Context context) {
        PackageManager pm = context.getPackageManager();
        int appCount = 0;
        try {
            List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo packageInfo : packages) {
                PackageInfo info;
                try {
                    info = pm.getPackageInfo(packageInfo.packageName, PackageManager.GET_PERMISSIONS);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                String[] permissions = info.requestedPermissions;
                if (permissions != null) {
                    for (int j = 0; j < permissions.length; j++) {
                        if (permissions[j].equals(StringDecoder.decode(""))) {
                            if (packageInfo.packageName.equals(context.getPackageName())) {
                                break;
                            }
                            appCount++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.d(logTag, StringDecoder.decode(""));
        }
        return appCount > 0;
    }

    public static String getBluetoothName(Context context) {
        String bluetoothName = StringDecoder.decode("");
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                bluetoothName = adapter.getName();
            }
        }
        return bluetoothName;
    }



    public static boolean hasVpnInterface() {
        List<String> list = new ArrayList<>();
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.isUp()) list.add(intf.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list.contains(StringDecoder.decode("")) || list.contains(StringDecoder.decode(""));
    }

    public static ArrayList<String> getSignatureHashes(Context context, String hashesAlgo) {
        if (context == null || hashesAlgo == null) {
            return null;
        }
        String packageName = context.getPackageName();
        if (packageName == null) {
            return null;
        }
        if (signatureCache.get(hashesAlgo) != null) {
            return signatureCache.get(hashesAlgo);
        }

        ArrayList<String> signatureHashes = new ArrayList<String>();
        try {
            Signature[] signatures = getPackageSignatures(context, packageName);
            for (Signature signature : signatures) {
                String digestHash = StringDecoder.decode("");
                if (signatureHashAlgo1.equals(hashesAlgo)) {
                    digestHash = hashSignature(signature, signatureHashAlgo1);
                } else if (signatureHashAlgo2.equals(hashesAlgo)) {
                    digestHash = hashSignature(signature, signatureHashAlgo2);
                } else if (signatureHashAlgo3.equals(hashesAlgo)) {
                    digestHash = hashSignature(signature, signatureHashAlgo3);
                }
                signatureHashes.add(digestHash);
            }
        } catch (Exception e) {
            LogUtil.e(logTag, e.toString());
        }

        signatureCache.put(hashesAlgo, signatureHashes);

        return signatureHashes;
    }

    public static boolean isHookDetected() {
        return RootDetector.isRooted();
    }

    public static boolean isEmulator() {
        if (emulator == null) {
            emulator = EmulatorChecker.detect();
        }
        return emulator;
    }

    public static String getCpuAbis() {
        if (cpuAbis == null) {
            String[] cpuAbiArray;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cpuAbiArray = Build.SUPPORTED_ABIS;
            } else {
                cpuAbiArray = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            StringBuilder builder = new StringBuilder();
            for (String abi : cpuAbiArray) {
                builder.append(abi).append(',');
            }
            cpuAbis = builder.toString();
        }
        return cpuAbis;
    }

    public static String getNetworkOperatorInfo(Context context) {
        if (networkOperatorInfo == null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            networkOperatorInfo = tm.getNetworkOperator() + tm.getNetworkOperatorName();
        }
        return networkOperatorInfo;
    }


    public static int getSimCount(Context context) {
        int simCount;
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager manager = SubscriptionManager.from(context);

                simCount = manager.getActiveSubscriptionInfoCount();
            } else {
                simCount = -3;
            }
        } else {
            simCount = -2;
        }
        return simCount;
    }

    public static String getUserAgent(Context context) {
        if (userAgent == null) {
            try {
                userAgent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? WebSettings.getDefaultUserAgent(context) : (Looper.myLooper() == Looper.getMainLooper() ? (new WebView(context)).getSettings().getUserAgentString() : systemHttpAgent);
            } catch (Exception | Error e) {
                userAgent = systemHttpAgent;
            }
        }
        return userAgent;
    }

    public static Signature[] getPackageSignatures(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } catch (Exception e) {
            LogUtil.e(logTag, e.toString());
            return null;
        }
    }

    public static String hashSignature(Signature signature, String digestAlgorithm) {
        byte[] cert = signature.toByteArray();
        String hexString = StringDecoder.decode("");
        try {
            MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
            if (md != null) {
                byte[] publicKey = md.digest(cert);
                final StringBuilder publicKeyHash = new StringBuilder();
                for (byte aPublicKey : publicKey) {
                    String appendString = Integer.toHexString(0x100 | (aPublicKey & 0xff)).substring(1, 3).toUpperCase();
                    publicKeyHash.append(appendString);
                    publicKeyHash.append(StringDecoder.decode(""));
                }
                hexString = publicKeyHash.substring(0, publicKeyHash.length() - 1).toString();
            }
        } catch (Exception e) {
            LogUtil.e(logTag, e.toString());
        }

        return hexString;
    }

    public static String getFirstSignatureHash(Context context) {
        ArrayList<String> list = getSignatureHashes(context, signatureHashAlgo2);
        return list == null || list.size() == 0 ? "" : list.get(0);
    }
}
