/*
 * Fills reports for the CUSTOM_JAVA type, which is marked deprecated. It builds a header from
 * custom config data, settings and device info. It adds no process name and, unlike the JAVA and
 * ANR strategies, skips ReportUtils.fill.
 */
package com.prirato.strategy.base.crashcontext;

import android.content.Context;

import com.prirato.strategy.base.crash.CrashDeps;
import com.prirato.strategy.base.crash.CrashType;
import com.prirato.strategy.base.entity.CrashReport;
import com.prirato.strategy.base.entity.ReportHeader;

@Deprecated
public class CustomJavaStrategy extends CrashStrategy {

    public CustomJavaStrategy(Context context, CrashInfo crashInfo, BatteryMonitor batteryMonitor) {
        super(CrashType.CUSTOM_JAVA, context, crashInfo, batteryMonitor);
    }

    @Override
    public CrashReport fillReport(CrashReport report) {
        // The report returned by the base fill is the one that receives the header.
        report = super.fillReport(report);
        ReportHeader header = ReportHeader.create(context);
        header.addData(CrashDeps.getConfigManager().getCustomData());
        header.addData(CrashDeps.getSettingManager().getSettings());
        header.setDeviceInfo(info.getDeviceInfo());
        report.setHeader(header);
        return report;
    }
}
