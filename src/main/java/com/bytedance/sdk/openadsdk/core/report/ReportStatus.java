/*
 * Keeps the last report's code in a static field that update overwrites.
 */
package com.bytedance.sdk.openadsdk.core.report;

/** The code of the last report: the server's when its signature matched, else 1. */
public final class ReportStatus {

    /**
     * Volatile, so a write from a report thread is seen at once by readers on other threads.
     */
    public static volatile int code;

    private ReportStatus() {
    }

    public static void update(int newCode) {
        code = newCode;
    }
}
