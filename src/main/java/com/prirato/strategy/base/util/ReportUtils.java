/*
 * Completes a crash report by recording the CrashType's name, filling in the current process's
 * name when the report has none, and copying whatever name the report ends up with into the
 * header. Finding the name needs CrashContextAssembly to already hold a context.
 */
package com.prirato.strategy.base.util;

import com.prirato.strategy.base.crash.CrashType;
import com.prirato.strategy.base.crashcontext.CrashContextAssembly;
import com.prirato.strategy.base.entity.CrashReport;
import com.prirato.strategy.base.entity.ReportHeader;

import java.util.Collections;

/**
 * The last step of filling a crash report: its type, and its process (this one where the report
 * has none), also in the header.
 */
public final class ReportUtils {

    private ReportUtils() {
    }

    public static void fill(CrashReport report, ReportHeader header, CrashType type) {
        report.put("crash_type", type.name());
        // opt returns null for an absent key, so a process name the report already carries is
        // kept.
        if (report.json.opt("process_name") == null) {
            report.put("process_name", ProcessUtils.getProcessName(CrashContextAssembly.getInstance().context));
        }
        // Read back from the JSON, so the header gets exactly what the report holds, and nothing
        // when no name is there.
        Object processName = report.json.opt("process_name");
        if (processName != null) {
            header.addData(Collections.singletonMap("process_name", processName));
        }
    }
}
