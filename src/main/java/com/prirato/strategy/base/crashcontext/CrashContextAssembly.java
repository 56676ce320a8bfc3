/*
 * Keeps one process-wide object that owns the Context, a CrashInfo and a BatteryMonitor, and hands
 * crash reports to a strategy chosen by crash type. init must run before getInstance, and a later
 * init is ignored while an instance exists. Strategies are built on first request, all sharing the
 * same context, info and monitor, and are cached per type for later reports.
 */
package com.prirato.strategy.base.crashcontext;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirato.strategy.base.crash.CrashType;
import com.prirato.strategy.base.entity.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class CrashContextAssembly {
    @SuppressLint("StaticFieldLeak")
    public static volatile CrashContextAssembly instance;
    public Context context;
    public CrashInfo info;
    public BatteryMonitor batteryMonitor;
    public Map<CrashType, CrashStrategy> strategies = new HashMap<>();

    public CrashContextAssembly(@NonNull Context context) {
        this.context = context;
        this.info = new CrashInfo(this.context);
        this.batteryMonitor = new BatteryMonitor(this.context);
    }

    public static CrashContextAssembly getInstance() {
        // Calling this before init fails with IllegalArgumentException rather than returning null.
        if(instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        return instance;
    }

    public static void init(Context context) {
        if(instance == null) {
            instance = new CrashContextAssembly(context);
        }
    }

    @Nullable
    public final CrashStrategy getStrategy(CrashType type) {
        CrashStrategy strategy = strategies.get(type);
        if (strategy != null) {
            return strategy;
        }

        // Only JAVA, ANR and CUSTOM_JAVA get a strategy. Other types yield null, which is not
        // cached, so the switch runs again on every request for them.
        switch (type) {
            case JAVA:
                strategy = new JavaStrategy(context, info, batteryMonitor);
                break;
            case ANR:
                strategy = new AnrStrategy(context, info, batteryMonitor);
                break;
            case CUSTOM_JAVA:
                strategy = new CustomJavaStrategy(context, info, batteryMonitor);
                break;
            default:
                break;
        }
        if (strategy != null) {
            strategies.put(type, strategy);
        }
        return strategy;
    }

    public CrashReport handle(CrashType type, CrashReport report) {
        // This check comes first because switching on a null enum in getStrategy would throw.
        if (type == null) {
            return report;
        }
        CrashStrategy strategy = getStrategy(type);
        if (strategy != null) {
            return strategy.fillReport(report);
        }
        return report;
    }
}
