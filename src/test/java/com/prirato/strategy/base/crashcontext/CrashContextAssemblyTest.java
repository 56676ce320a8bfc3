/*
 * Tests CrashContextAssembly, a singleton that adds context to a CrashReport's JSON according to
 * the CrashType. Each test clears the static instance and runs init with the application context,
 * and the custom data and settings shared through CrashDeps are cleared afterwards. Every type
 * gets a header with the package name. JAVA adds app count, magic tag, memory, process name and
 * crash type. ANR adds process name and crash type. CUSTOM_JAVA adds none of these.
 */
package com.prirato.strategy.base.crashcontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.prirato.strategy.base.crash.CrashDeps;
import com.prirato.strategy.base.crash.CrashType;
import com.prirato.strategy.base.entity.CrashReport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashContextAssemblyTest {
    private Context context;

    @Before
    public void setUp() {
        // Clearing the static instance makes init build a new assembly, so no strategy or state
        // from an earlier test is reused.
        CrashContextAssembly.instance = null;
        context = RuntimeEnvironment.getApplication();
        CrashContextAssembly.init(context);
    }

    @After
    public void tearDown() {
        // Custom data and settings are shared maps reached through CrashDeps. Clearing them keeps
        // one test's values out of later headers.
        CrashDeps.getConfigManager().getCustomData().clear();
        CrashDeps.getSettingManager().getSettings().clear();
    }

    private JSONObject handle(CrashType type) {
        // Returns only the report's JSON, which is all the assertions read.
        return CrashContextAssembly.getInstance().handle(type, new CrashReport()).json;
    }

    @Test
    public void javaCrash() {
        JSONObject report = handle(CrashType.JAVA);
        assertEquals(context.getPackageName(), report.optJSONObject("header").optString("package"));
        assertEquals("JAVA", report.optString("crash_type"));
    }

    @Test
    public void anrCrash() {
        JSONObject report = handle(CrashType.ANR);
        assertEquals(context.getPackageName(), report.optJSONObject("header").optString("package"));
        assertEquals("ANR", report.optString("crash_type"));
    }

    @Test
    public void customJavaCrash() {
        JSONObject report = handle(CrashType.CUSTOM_JAVA);
        assertEquals(context.getPackageName(), report.optJSONObject("header").optString("package"));
    }

    @Test
    public void javaAddsAppCountMagicTagMemoryAndProcessName() {
        JSONObject report = handle(CrashType.JAVA);
        // One running app gives app_count 1, and max_memory only has to be positive. Here the
        // process name equals the package name, both in the report and in the header.
        assertEquals(1, report.optInt("app_count"));
        assertEquals("ss_app_log", report.optString("magic_tag"));
        assertTrue(report.optLong("max_memory") > 0);
        assertEquals(context.getPackageName(), report.optString("process_name"));
        assertEquals(context.getPackageName(), report.optJSONObject("header").optString("process_name"));
    }

    @Test
    public void anrAddsProcessNameToReportAndHeader() {
        // For ANR the process name only has to be non-empty and match the header's copy. No
        // app_count is added.
        JSONObject report = handle(CrashType.ANR);
        String process = report.optString("process_name");
        assertFalse(process.isEmpty());
        assertEquals(process, report.optJSONObject("header").optString("process_name"));
        assertFalse(report.has("app_count"));
    }

    @Test
    public void customJavaAddsOnlyTheHeader() {
        JSONObject report = handle(CrashType.CUSTOM_JAVA);
        assertFalse(report.has("process_name"));
        assertFalse(report.has("crash_type"));
        assertFalse(report.has("app_count"));
    }

    @Test
    public void headerCarriesCustomDataSettingsAndDevice() {
        CrashDeps.getConfigManager().getCustomData().put("channel", "store");
        CrashDeps.getSettingManager().getSettings().put("upload", true);
        // Custom data and settings entries are merged into the header as top-level keys. os_api is
        // expected to be 35 in this environment.
        JSONObject header = handle(CrashType.ANR).optJSONObject("header");
        assertEquals("store", header.optString("channel"));
        assertTrue(header.optBoolean("upload"));
        assertEquals(35, header.optInt("os_api"));
    }

    @Test
    public void batteryLevelIsPercentOfScale() {
        // With no battery broadcast the level is 0. Once level 45 of scale 50 arrives and the main
        // looper runs the receiver, the level is 45 * 100 / 50 = 90.
        assertEquals(0, handle(CrashType.JAVA).optInt("battery", -1));
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90, handle(CrashType.CUSTOM_JAVA).optInt("battery"));
    }

    @Test
    public void noTypeLeavesReportAsIsAndStrategiesAreKept() {
        CrashReport report = new CrashReport();
        // A null type returns the same report object untouched, with empty JSON. getStrategy
        // returns the same object on each call for a type, so strategies are kept once created.
        assertSame(report, CrashContextAssembly.getInstance().handle(null, report));
        assertEquals(0, report.json.length());
        CrashContextAssembly assembly = CrashContextAssembly.getInstance();
        assertSame(assembly.getStrategy(CrashType.ANR), assembly.getStrategy(CrashType.ANR));
    }

    @Test(expected = IllegalArgumentException.class)
    public void getInstanceBeforeInitThrows() {
        // Without init, getInstance throws IllegalArgumentException instead of returning null.
        CrashContextAssembly.instance = null;
        CrashContextAssembly.getInstance();
    }
}
