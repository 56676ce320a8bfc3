/*
 * Base for fillers of one crash type. The constructor stores the type, context, device info and
 * battery monitor. fillReport adds the battery level and returns the same report it was given, so
 * calls can be chained. fillExtraInfo adds the Runtime memory figures, and subclasses build on
 * both.
 */
package com.prirato.strategy.base.crashcontext;

import android.content.Context;

import com.prirato.strategy.base.crash.CrashType;
import com.prirato.strategy.base.entity.CrashReport;

/** Fills a crash report for one crash type; the base fields are the same for every type. */
public abstract class CrashStrategy {
    protected CrashType crashType;
    protected Context context;
    protected CrashInfo info;
    protected BatteryMonitor batteryMonitor;

    public CrashStrategy(CrashType crashType, Context context, CrashInfo info, BatteryMonitor batteryMonitor) {
        this.crashType = crashType;
        this.context = context;
        this.info = info;
        this.batteryMonitor = batteryMonitor;
    }

    public CrashReport fillReport(CrashReport report) {
        report.put("battery", batteryMonitor.getBatteryLevel());
        return report;
    }

    /** The app's memory at the time of the crash. */
    public void fillExtraInfo(CrashReport report) {
        Runtime runtime = Runtime.getRuntime();
        // All three values are in bytes. Total minus free gives the heap in use: 64 MB total and
        // 20 MB free means 44 MB used.
        report.put("max_memory", runtime.maxMemory());
        report.put("total_memory", runtime.totalMemory());
        report.put("free_memory", runtime.freeMemory());
    }
}
