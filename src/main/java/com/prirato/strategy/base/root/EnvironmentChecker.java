/*
 * Groups RootDetector checks under three names; checkFiles is true when either file check is, and
 * the second check is skipped once the first returns true.
 */
package com.prirato.strategy.base.root;

/** The environment checks DeviceInfo runs; each is one of RootDetector's checks. */
public final class EnvironmentChecker {

    private EnvironmentChecker() {
    }

    public static boolean checkBuildProps() {
        return RootDetector.checkBuildTags();
    }

    public static boolean checkFiles() {
        return RootDetector.checkFileExists() || RootDetector.checkFileInPaths();
    }

    public static boolean checkProcesses() {
        return RootDetector.checkProcessExitCode();
    }
}
