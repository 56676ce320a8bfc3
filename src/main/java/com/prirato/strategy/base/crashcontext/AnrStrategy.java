/*
 * Fills reports for ANR crashes. After the inherited fill step, it builds a header from the
 * configured custom data, the settings and the shared device info, and attaches it to the report.
 * It then records the current process name and passes the report, header and crash type to
 * ReportUtils.fill.
 */
package com.prirato.strategy.base.crashcontext;

import android.content.Context;

import com.prirato.strategy.base.crash.CrashDeps;
import com.prirato.strategy.base.crash.CrashType;
import com.prirato.strategy.base.entity.CrashReport;
import com.prirato.strategy.base.entity.ReportHeader;
import com.prirato.strategy.base.util.ProcessUtils;
import com.prirato.strategy.base.util.ReportUtils;

public class AnrStrategy extends CrashStrategy {

    public AnrStrategy(Context context, CrashInfo crashInfo, BatteryMonitor batteryMonitor) {
        super(CrashType.ANR, context, crashInfo, batteryMonitor);
    }

    @Override
    public CrashReport fillReport(CrashReport report) {
        // The report returned by the base fill is used from here on, not the argument.
        report = super.fillReport(report);
        ReportHeader header = ReportHeader.create(context);
        header.addData(CrashDeps.getConfigManager().getCustomData());
        header.addData(CrashDeps.getSettingManager().getSettings());
        header.setDeviceInfo(info.getDeviceInfo());
        report.setHeader(header);
        report.put("process_name", ProcessUtils.getProcessName(context));
        ReportUtils.fill(report, header, crashType);
        return report;
    }
}
