/*
 * Decides whether the device should be treated as rooted by layering checks, from Build field
 * tests up to process and package queries. isDeviceRooted first asks hasSuspiciousBuild, which
 * tests a system property and Build fields against decoded strings. It then computes a score from
 * groups of Build fields plus one file under external storage, and only if that score is 3 or less
 * hands off to the shared RootChecker instance. RootChecker runs its own Build comparisons, then
 * path, file-content, property and command probes, then looks for launchable packages from a list.
 * Every literal comes from StringDecoder.decode at run time, and the score is kept in a static
 * field that all callers share.
 */
package com.prirato.strategy.base.root;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.prirato.strategy.base.strings.StringDecoder;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RootDetector2 {

    /**
     * Log tag for the outer class's LogUtil calls; RootChecker reaches it through getTag for its
     * error logs.
     */
    public static final String TAG = "";
    /**
     * -1 marks the score as not yet computed. Any computed score is at least 0, so scoring runs
     * only while no score has been stored.
     */
    public static int rootScore = -1;

    /**
     * Returns true at the first stage that fires: hasSuspiciousBuild, then a cached score above 3,
     * then RootChecker.isRooted. Example: a device matching two Build groups scores 2 and goes on
     * to RootChecker, while one with the marker file scores at least 10 and returns true without
     * it. hasSuspiciousBuild runs on every call, but the score is computed only once.
     */
    public static boolean isDeviceRooted(Context context) {
        if (hasSuspiciousBuild(context)) {
            return true;
        }

        if (rootScore < 0) {
            // each matching build property group adds one point, the marker file adds ten
            int score = 0;
            // Each group is an OR chain, so it adds at most one point however many of its strings
            // match. The seven groups give at most 7 points.
            if (Build.PRODUCT.contains(StringDecoder.decode("")) ||
                    Build.PRODUCT.contains(StringDecoder.decode("")) ||
                    Build.PRODUCT.contains(StringDecoder.decode("")) ||
                    Build.PRODUCT.contains(StringDecoder.decode("")) ||
                    Build.PRODUCT.contains(StringDecoder.decode("")) ||
                    Build.PRODUCT.contains(StringDecoder.decode("")) ||
                    Build.PRODUCT.contains(StringDecoder.decode("")) ||
                    Build.PRODUCT.contains(StringDecoder.decode("")) ||
                    Build.PRODUCT.contains(StringDecoder.decode("")) ||
                    Build.PRODUCT.contains(StringDecoder.decode(""))) {
                score++;
            }
            if (Build.MANUFACTURER.equals(StringDecoder.decode("")) ||
                    Build.MANUFACTURER.equals(StringDecoder.decode("")) ||
                    Build.MANUFACTURER.contains(StringDecoder.decode("")) ||
                    Build.MANUFACTURER.contains(StringDecoder.decode("")) ||
                    Build.MANUFACTURER.contains(StringDecoder.decode("")) ||
                    Build.MANUFACTURER.contains(StringDecoder.decode(""))) {
                score++;
            }
            if (Build.BRAND.equals(StringDecoder.decode("")) ||
                    Build.BRAND.equals(StringDecoder.decode("")) ||
                    Build.BRAND.equals(StringDecoder.decode("")) ||
                    Build.BRAND.contains(StringDecoder.decode(""))) {
                score++;
            }
            if (Build.DEVICE.contains(StringDecoder.decode("")) ||
                    Build.DEVICE.contains(StringDecoder.decode("")) ||
                    Build.DEVICE.contains(StringDecoder.decode("")) ||
                    Build.DEVICE.contains(StringDecoder.decode("")) ||
                    Build.DEVICE.contains(StringDecoder.decode("")) ||
                    Build.DEVICE.contains(StringDecoder.decode("")) ||
                    Build.DEVICE.contains(StringDecoder.decode("")) ||
                    Build.DEVICE.contains(StringDecoder.decode("")) ||
                    Build.DEVICE.contains(StringDecoder.decode(""))) {
                score++;
            }
            if (Build.MODEL.equals(StringDecoder.decode("")) ||
                    Build.MODEL.contains(StringDecoder.decode("")) ||
                    Build.MODEL.equals(StringDecoder.decode("")) ||
                    Build.MODEL.contains(StringDecoder.decode("")) ||
                    Build.MODEL.contains(StringDecoder.decode("")) ||
                    Build.MODEL.contains(StringDecoder.decode("")) ||
                    Build.MODEL.equals(StringDecoder.decode("")) ||
                    Build.MODEL.equals(StringDecoder.decode(""))) {
                score++;
            }
            if (Build.HARDWARE.equals(StringDecoder.decode("")) ||
                    Build.HARDWARE.equals(StringDecoder.decode("")) ||
                    Build.HARDWARE.contains(StringDecoder.decode("")) ||
                    Build.HARDWARE.contains(StringDecoder.decode(""))) {
                score++;
            }
            if (Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                    Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                    Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                    Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                    Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                    Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                    Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                    Build.FINGERPRINT.contains(StringDecoder.decode(""))) {
                score++;
            }
            // The try wraps building the path as well as the exists check. A failure while getting
            // the external storage directory is therefore logged and only skips the ten points,
            // rather than aborting the score.
            try {
                File file = new File(Environment.getExternalStorageDirectory().toString() +
                        File.separatorChar + StringDecoder.decode("") + File.separatorChar + StringDecoder.decode(""));
                if (file.exists()) {
                    score += 10;
                }
            } catch (Exception e) {
                LogUtil.e(TAG, StringDecoder.decode(""));
            }
            // Stored even when zero, so later calls skip the scoring block and reuse this value.
            rootScore = score;
        }
        // Build info is logged on every call that gets past hasSuspiciousBuild, whether or not the
        // score was just computed.
        logBuildInfo();
        // With a threshold of 3, four of the seven Build groups must match, or the file alone (10
        // points) is enough.
        if (rootScore > 3) {
            return true;
        }
        // The shared instance is reconfigured on every call, so these settings overwrite whatever
        // another caller set on it.
        RootChecker checker = RootChecker.getInstance(context);
        checker.setDebug(false);
        checker.setCheckLaunchers(true);
        return checker.isRooted();
    }

    /**
     * Holds the path, marker and property tables used by checkRootIndicators and the package list
     * used by checkRootApps. isRooted is the entry point. TargetApi only tells lint the class
     * targets ICE_CREAM_SANDWICH and does not gate execution.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static class RootChecker {
        /**
         * Created lazily by getInstance and kept in a static field. It stores the application
         * context, which is why the lint warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        public static RootChecker instance;
        /**
         * A substring that checkSuCommand requires on an output line, in addition to one of three
         * other decoded substrings.
         */
        public static final String suMarker = StringDecoder.decode("");
        public static final String[] rootBinaryPaths = {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
        };
        /**
         * Substrings searched for in the bytes that checkSuspiciousFiles reads from each file.
         */
        public static final String[] rootMarkers = {
                StringDecoder.decode("")
        };
        public static final String[] rootPaths = {
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
        /**
         * Consulted only when checkPropertyRules also passes, so an existing path here never flags
         * the device on its own.
         */
        public static final String[] dangerousPaths = {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
        };
        public static final String[] magiskPaths = {
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
        public static final String[] superuserPaths = {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
        /**
         * Fifteen rules, of which checkPropertyRules needs five to match.
         */
        public static final PropertyRule[] propertyRules = {
                new PropertyRule(StringDecoder.decode(""), null),
                new PropertyRule(StringDecoder.decode(""), null),
                new PropertyRule(StringDecoder.decode(""), null),
                new PropertyRule(StringDecoder.decode(""), null),
                new PropertyRule(StringDecoder.decode(""), null),
                new PropertyRule(StringDecoder.decode(""), StringDecoder.decode("")),
                new PropertyRule(StringDecoder.decode(""), StringDecoder.decode("")),
                new PropertyRule(StringDecoder.decode(""), StringDecoder.decode("")),
                new PropertyRule(StringDecoder.decode(""), null),
                new PropertyRule(StringDecoder.decode(""), null),
                new PropertyRule(StringDecoder.decode(""), StringDecoder.decode("")),
                new PropertyRule(StringDecoder.decode(""), StringDecoder.decode("")),
                new PropertyRule(StringDecoder.decode(""), StringDecoder.decode("")),
                new PropertyRule(StringDecoder.decode(""), StringDecoder.decode("")),
                new PropertyRule(StringDecoder.decode(""), null),
        };
        /**
         * Gates only logDebug output; detection results do not depend on it.
         */
        public boolean debug = false;
        /**
         * When false, checkRootApps returns false without querying the package manager.
         */
        public boolean checkLaunchers = true;
        /**
         * The constructor fills it with three decoded package names. It is public and mutable, so
         * entries can be added or cleared before isRooted runs.
         */
        public List<String> rootAppPackages = new ArrayList<>();
        public Context context;

        /**
         * Throws on a null context. Otherwise it builds the instance once from the application
         * context, so an Activity passed here is not retained, and later calls return that same
         * instance whatever context they pass.
         */
        public static RootChecker getInstance(Context context) {
            if (context == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            if (instance == null) {
                instance = new RootChecker(context.getApplicationContext());
            }

            return instance;
        }

        /**
         * The context is stored exactly as given. Only getInstance converts it to the application
         * context.
         */
        public RootChecker(Context context) {
            this.context = context;
            rootAppPackages.add(StringDecoder.decode(""));
            rootAppPackages.add(StringDecoder.decode(""));
            rootAppPackages.add(StringDecoder.decode(""));
        }

        public RootChecker setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public RootChecker setCheckLaunchers(boolean checkLaunchers) {
            this.checkLaunchers = checkLaunchers;
            return this;
        }

        /**
         * Stops at the first stage that reports true: Build comparisons, then path, file, property
         * and command probes, then installed packages. Each stage's result goes to logDebug, which
         * prints only when debug is set.
         */
        public boolean isRooted() {
            boolean isRooted = false;

            if (checkBuildProps() || checkBuildValues()) {
                isRooted = true;
            }
            logDebug(StringDecoder.decode("") + isRooted);

            if (!isRooted) {
                isRooted = checkRootIndicators();
                logDebug(StringDecoder.decode("") + isRooted);
            }

            if (!isRooted) {
                isRooted = checkRootApps();
                logDebug(StringDecoder.decode("") + isRooted);
            }
            return isRooted;
        }

        /**
         * Returns true if the fingerprint starts with a decoded prefix, if any of the chained
         * model, manufacturer, hardware, product, board, bootloader or serial tests hits, if brand
         * and device both start with their prefixes, or if the product equals a final string. Only
         * the tests that call toLowerCase ignore the field's case.
         */
        public final boolean checkBuildProps() {
            boolean checkTest = Build.FINGERPRINT.startsWith(StringDecoder.decode(""));
            boolean checkEmulator = Build.MODEL.contains(StringDecoder.decode("")) ||
                    Build.MODEL.toLowerCase().contains(StringDecoder.decode("")) ||
                    Build.MODEL.contains(StringDecoder.decode("")) ||
                    Build.MODEL.contains(StringDecoder.decode("")) ||
                    Build.MANUFACTURER.contains(StringDecoder.decode("")) ||
                    Build.HARDWARE.equals(StringDecoder.decode("")) ||
                    Build.HARDWARE.equals(StringDecoder.decode("")) ||
                    Build.PRODUCT.equals(StringDecoder.decode("")) ||
                    Build.PRODUCT.equals(StringDecoder.decode("")) ||
                    Build.PRODUCT.equals(StringDecoder.decode("")) ||
                    Build.PRODUCT.equals(StringDecoder.decode("")) ||
                    Build.BOARD.toLowerCase().contains(StringDecoder.decode("")) ||
                    Build.BOOTLOADER.toLowerCase().contains(StringDecoder.decode("")) ||
                    Build.HARDWARE.toLowerCase().contains(StringDecoder.decode("")) ||
                    Build.PRODUCT.toLowerCase().contains(StringDecoder.decode("")) ||
                    Build.SERIAL.toLowerCase().contains(StringDecoder.decode(""));
            if (checkTest || checkEmulator) {
                return true;
            }
            // Both prefixes must hold together; either one alone does not count.
            checkEmulator = Build.BRAND.startsWith(StringDecoder.decode("")) && Build.DEVICE.startsWith(StringDecoder.decode(""));
            if (checkEmulator) {
                return true;
            }
            return StringDecoder.decode("").equals(Build.PRODUCT);
        }

        /**
         * Short-circuit order means later probes, including starting a process in checkSuCommand,
         * run only when every earlier test fails. The last term needs both the property quorum and
         * an existing dangerous path. The second argument of checkPathsExist only labels the debug
         * message.
         */
        public final boolean checkRootIndicators() {
            return checkPathsExist(rootBinaryPaths, StringDecoder.decode(""))
                    || checkPathsExist(magiskPaths, StringDecoder.decode(""))
                    || checkPathsExist(superuserPaths, StringDecoder.decode(""))
                    || checkSuspiciousFiles()
                    || checkPathsExist(rootPaths, StringDecoder.decode(""))
                    || checkSuCommand()
                    || (checkPropertyRules() && checkPathsExist(dangerousPaths, StringDecoder.decode("")));
        }

        /**
         * A package counts only if it has a launch intent and that intent resolves to at least one
         * activity under MATCH_DEFAULT_ONLY. Packages without a launch intent are skipped.
         */
        public final boolean checkRootApps() {
            if (!checkLaunchers || rootAppPackages.isEmpty()) {
                return false;
            }
            PackageManager pm = context.getPackageManager();
            for (String root : rootAppPackages) {
                Intent intent = pm.getLaunchIntentForPackage(root);
                if (intent == null) {
                    continue;
                }
                List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (!list.isEmpty()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Only files that exist and are readable are opened. A single read fills at most 1024
         * bytes, and the rest of the buffer stays zero. If the read throws, the buffer is still
         * converted with the default charset and searched as it stands.
         */
        public final boolean checkSuspiciousFiles() {
            File[] files = new File[] {
                    new File(StringDecoder.decode("")),
                    new File(StringDecoder.decode(""))
            };
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.exists() && file.canRead()) {
                    byte[] by = new byte[1024];
                    try {
                        InputStream in = new FileInputStream(file);
                        in.read(by);
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String text = new String(by);
                    for (String marker : rootMarkers) {
                        if (text.contains(marker)) {
                            logDebug(StringDecoder.decode(""));
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Each rule adds at most one, because one if needs a null expected value and the other a
         * non-null one. A null value from getSystemProperty never counts. Example: 5 of the 15
         * rules matching returns true, while 4 returns false.
         */
        public final boolean checkPropertyRules() {
            // a rule matches when the property is present or, if given, contains the expected value
            int found = 0;
            for (PropertyRule propertyRule : propertyRules) {
                String value = getSystemProperty(context, propertyRule.name);
                if (propertyRule.expectedValue == null && value != null) {
                    found++;
                }
                if (propertyRule.expectedValue != null && value != null && value.contains(propertyRule.expectedValue)) {
                    found++;
                }
            }
            if (found >= 5) {
                logDebug(StringDecoder.decode(""));
                return true;
            }
            return false;
        }

        /**
         * Returns false without running anything unless a decoded permission is granted. Otherwise
         * it runs one decoded command in a decoded working directory and reads its whole output.
         * It flags the device if any line contains suMarker together with one of three other
         * substrings.
         */
        public final boolean checkSuCommand() {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            String[] commands = { StringDecoder.decode("") };
            StringBuilder log = new StringBuilder();
            Process process = null;
            try {
                ProcessBuilder builder = new ProcessBuilder(commands);
                builder.directory(new File(StringDecoder.decode("")));
                // Merging stderr into stdout means error text is read through the same stream and
                // scanned like normal output.
                builder.redirectErrorStream(true);
                process = builder.start();
                InputStream stream = process.getInputStream();
                byte[] buffer = new byte[1024];
                int length;
                // Reads until end of stream, so all output is collected before the finally block
                // destroys the process.
                while ((length = stream.read(buffer)) != -1) {
                    log.append(new String(buffer, 0, length));
                }
                stream.close();
            } catch (Exception e) {
                LogUtil.e(getTag(), StringDecoder.decode(""));
            } finally {
                // destroy also closes the process's streams
                if (process != null) {
                    process.destroy();
                }
            }
            // If an exception interrupted reading, whatever output was gathered before it is still
            // scanned.
            String response = log.toString();
            logDebug(StringDecoder.decode("") + response);
            if (!TextUtils.isEmpty(response)) {
                for (String line : response.split("\n")) {
                    if ((line.contains(StringDecoder.decode("")) || line.contains(StringDecoder.decode("")) || line.contains(StringDecoder.decode("")))
                            && (line.contains(suMarker))) {
                        logDebug(StringDecoder.decode(""));
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Compares six Build fields for exact equality with decoded strings (compareTo returning
         * 0); any single match is enough.
         */
        public final boolean checkBuildValues() {
            final String board = Build.BOARD;
            final String brand = Build.BRAND;
            final String deviceName = Build.DEVICE;
            final String hardware = Build.HARDWARE;
            final String model = Build.MODEL;
            final String product = Build.PRODUCT;

            return (board.compareTo(StringDecoder.decode("")) == 0)
                    || (brand.compareTo(StringDecoder.decode("")) == 0)
                    || (deviceName.compareTo(StringDecoder.decode("")) == 0)
                    || (model.compareTo(StringDecoder.decode("")) == 0)
                    || (product.compareTo(StringDecoder.decode("")) == 0)
                    || (hardware.compareTo(StringDecoder.decode("")) == 0);
        }

        /**
         * Returns at the first path that exists, so later paths are not checked. An empty array
         * returns false.
         */
        public final boolean checkPathsExist(String[] paths, String type) {
            for (String path : paths) {
                File file = new File(path);
                if (file.exists()) {
                    logDebug(StringDecoder.decode("") + type + StringDecoder.decode(""));
                    return true;
                }
            }
            return false;
        }

        // reads a system property through reflection
        public final String getSystemProperty(Context context, String property) {
            try {
                Class<?> clazz = context.getClassLoader().loadClass(StringDecoder.decode(""));
                Method method = clazz.getMethod(StringDecoder.decode(""), String.class);
                return (String) method.invoke(clazz, property);
            } catch (Exception e) {
                LogUtil.e(getTag(), StringDecoder.decode(""));
            }
            return null;
        }

        /**
         * Tags messages with RootChecker's class name, not TAG.
         */
        public final void logDebug(String message) {
            if (debug) {
                LogUtil.d(RootChecker.class.getName(), message);
            }
        }

        /**
         * Plain holder read by checkPropertyRules. Its fields are public and not final, so entries
         * in propertyRules can be changed after the class loads.
         */
        public static class PropertyRule {
            public String name;
            public String expectedValue;

            public PropertyRule(String name, String value) {
                this.name = name;
                this.expectedValue = value;
            }
        }

    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Reads one decoded property and calls equals on the decoded constant. A null result from a
     * failed lookup therefore gives false instead of throwing.
     */
    public static boolean isBuildDebuggable(Context context) {
        String debuggable = getSystemProperty(context, StringDecoder.decode(""));
        LogUtil.d(TAG, StringDecoder.decode("") + debuggable);
        return StringDecoder.decode("").equals(debuggable);
    }

    /**
     * Any single hit returns true at once, with no scoring. The checks run in order: the
     * debuggable property, then product and manufacturer, then brand, then a combined device,
     * model, hardware and fingerprint chain. isDeviceRooted calls this first, so these single-hit
     * tests take precedence over its scored groups.
     */
    public static boolean hasSuspiciousBuild(Context context) {
        if (isBuildDebuggable(context)) {
            return true;
        }
        if (Build.PRODUCT.contains(StringDecoder.decode("")) ||
                Build.PRODUCT.contains(StringDecoder.decode("")) ||
                Build.PRODUCT.contains(StringDecoder.decode("")) ||
                Build.PRODUCT.contains(StringDecoder.decode("")) ||
                Build.PRODUCT.contains(StringDecoder.decode("")) ||
                Build.PRODUCT.contains(StringDecoder.decode("")) ||
                Build.PRODUCT.contains(StringDecoder.decode("")) ||
                Build.PRODUCT.contains(StringDecoder.decode("")) ||
                Build.MANUFACTURER.equals(StringDecoder.decode("")) ||
                Build.MANUFACTURER.contains(StringDecoder.decode("")) ||
                Build.MANUFACTURER.contains(StringDecoder.decode("")) ||
                Build.MANUFACTURER.contains(StringDecoder.decode(""))) {
            return true;
        }
        if (Build.BRAND.contains(StringDecoder.decode(""))) {
            return true;
        }
        if (Build.DEVICE.contains(StringDecoder.decode("")) ||
                Build.DEVICE.contains(StringDecoder.decode("")) ||
                Build.DEVICE.contains(StringDecoder.decode("")) ||
                Build.DEVICE.contains(StringDecoder.decode("")) ||
                Build.DEVICE.contains(StringDecoder.decode("")) ||
                Build.MODEL.contains(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.contains(StringDecoder.decode("")) ||
                Build.MODEL.contains(StringDecoder.decode("")) ||
                Build.MODEL.contains(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.HARDWARE.equals(StringDecoder.decode("")) ||
                Build.HARDWARE.contains(StringDecoder.decode("")) ||
                Build.HARDWARE.contains(StringDecoder.decode("")) ||
                Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                Build.FINGERPRINT.contains(StringDecoder.decode("")) ||
                Build.FINGERPRINT.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    /**
     * Concatenates eight Build fields, each after a decoded label, and ends with a newline.
     * logBuildInfo writes this to the debug log.
     */
    public static String getBuildInfo() {
        return StringDecoder.decode("") + Build.PRODUCT
                + StringDecoder.decode("") + Build.MANUFACTURER
                + StringDecoder.decode("") + Build.BRAND
                + StringDecoder.decode("") + Build.DEVICE
                + StringDecoder.decode("") + Build.MODEL
                + StringDecoder.decode("") + Build.HARDWARE
                + StringDecoder.decode("") + Build.FINGERPRINT
                + StringDecoder.decode("") + Build.TAGS + "\n";
    }

    // reads a system property through reflection
    public static String getSystemProperty(Context context, String property) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""), String.class);
            return (String) method.invoke(clazz, property);
        } catch (Exception e) {
            LogUtil.e(TAG, StringDecoder.decode(""));
        }
        return null;
    }

    /**
     * isDeviceRooted calls this on every call that gets past hasSuspiciousBuild.
     */
    public static void logBuildInfo() {
        LogUtil.d(TAG, getBuildInfo());
    }
}
