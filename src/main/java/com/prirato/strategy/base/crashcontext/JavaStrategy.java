/*
 * Fills reports for JAVA crashes. After the inherited fill, it adds fixed app_count and magic_tag
 * entries and runs the inherited fillExtraInfo. It then builds and attaches a header from custom
 * config data, settings and device info, and passes the report, header and type to
 * ReportUtils.fill.
 */
package com.prirato.strategy.base.crashcontext;

import android.content.Context;

import com.prirato.strategy.base.crash.CrashDeps;
import com.prirato.strategy.base.crash.CrashType;
import com.prirato.strategy.base.entity.CrashReport;
import com.prirato.strategy.base.entity.ReportHeader;
import com.prirato.strategy.base.util.ReportUtils;

public class JavaStrategy extends CrashStrategy {

    public JavaStrategy(Context context, CrashInfo crashInfo, BatteryMonitor batteryMonitor) {
        super(CrashType.JAVA, context, crashInfo,batteryMonitor);
    }

    @Override
    public CrashReport fillReport(CrashReport report) {
        report = super.fillReport(report);
        report.put("app_count", 1);
        report.put("magic_tag", "ss_app_log");
        fillExtraInfo(report);
        ReportHeader header = ReportHeader.create(context);
        header.addData(CrashDeps.getConfigManager().getCustomData());
        header.addData(CrashDeps.getSettingManager().getSettings());
        header.setDeviceInfo(info.getDeviceInfo());
        report.setHeader(header);
        // This runs last, once the header is populated and attached to the report.
        ReportUtils.fill(report, header, crashType);
        return report;
    }
}
