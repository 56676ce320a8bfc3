/*
 * Tests DeviceInfoReporter against a local ReportServer whose URL is passed in through the
 * punch.report.url system property. setUp resets the reporter's static state and replaces
 * SettingsNotifier's listeners with a counter, so each test gets a new reporter and counts only
 * its own notifications. The tests cover the ten-minute limit on reports, keeping the stored
 * settings when the server fails, and ignoring response codes without a valid signature.
 */
package com.bytedance.sdk.openadsdk.core.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.event.SettingsNotifier;
import com.bytedance.sdk.openadsdk.params.ReportParams;
import com.melrilin.punch.app.TestUtil;
import com.prirato.strategy.base.server.ReportServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoReporterTest {

    // The app's start reports too; while no test sets settings, the server refuses (500).
    private static ReportServer server;
    private final AtomicInteger notified = new AtomicInteger();
    private DeviceInfoReporter reporter;

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts with null settings; each test sets server.settings to choose the reply.
        server = new ReportServer(null);
        System.setProperty("punch.report.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("punch.report.url");
    }

    @Before
    public void setUp() {
        server.settings = null;
        // Nulling the singleton and the last report time makes getInstance build a new reporter
        // and lets the next reportIfDue send at once.
        DeviceInfoReporter.instance = null;
        DeviceInfoReporter.lastReportTime.set(0);
        SettingsNotifier.getInstance().listeners.clear();
        SettingsNotifier.getInstance().listeners.add(notified::incrementAndGet);
        reporter = DeviceInfoReporter.getInstance(null);
    }

    @Test
    public void aReportIsSentAtMostEveryTenMinutesAndItsAnswerKept() throws Exception {
        server.settings = "{\"ad_switch\":1}";
        reporter.reportIfDue();
        // The report goes out off the calling thread, so the test polls until the settings have
        // arrived and the listener has fired.
        TestUtil.await(() -> reporter.store.settings.optInt("ad_switch") == 1 && notified.get() >= 1);
        assertTrue(server.reports.get(0).has("app_version_code"));
        assertTrue(ReportParams.firstReportDone && DeviceInfoReporter.isReported());

        // A second call within the interval must leave the time unchanged, meaning no new report
        // was sent.
        long last = DeviceInfoReporter.lastReportTime.get();
        reporter.reportIfDue();
        assertEquals(last, DeviceInfoReporter.lastReportTime.get());
    }

    @Test
    public void aFailedReportKeepsTheKeptSettings() throws Exception {
        // Seeds the stored settings, which the failing report must leave as they are.
        reporter.store.update(new org.json.JSONObject("{\"ad_switch\":0}"));
        reporter.reportIfDue();
        TestUtil.await(() -> DeviceInfoReporter.lastReportTime.get() > 0);
        // The extra wait gives a late listener call time to show up before the test asserts that
        // none happened.
        Thread.sleep(500);
        assertEquals(0, notified.get());
        assertEquals(0, reporter.store.settings.getInt("ad_switch"));
    }

    @Test
    public void onlyASignedCodeIsTaken() {
        ReportStatus.update(0);
        // The header names are hidden (blank): code, time and signature are the one value, which
        // can't be the digest of the body with them.
        DeviceInfoReporter.applyResponse(reporter, "{}", Collections.singletonMap("", "7"));
        assertEquals(1, ReportStatus.code);
        // A null body and null headers must be ignored without throwing and without changing the
        // code.
        DeviceInfoReporter.applyResponse(reporter, null, null);
        assertEquals(1, ReportStatus.code);
    }
}
