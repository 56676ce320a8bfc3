/*
 * Answers the multi-process question with a fixed false.
 */
package com.bytedance.sdk.openadsdk.core.process;

/** Whether the ad code runs in more than one process of the app (here it runs in one). */
public final class ProcessHelper {

    private ProcessHelper() {
    }

    public static boolean isMultiProcess() {
        return false;
    }
}
