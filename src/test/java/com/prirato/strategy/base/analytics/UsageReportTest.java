/*
 * Tests AdShowInterval and AppUseStat reporting, with consent given and the static event lists and
 * timing fields reset before each test. AdShowInterval reports the gap between consecutive ad
 * shows. AppUseStat reports usage time by bucket, adds a first-use variant once, and adds an
 * invite-code variant once per recorded invite start.
 */
package com.prirato.strategy.base.analytics;

import static org.junit.Assert.assertEquals;

import com.prirato.strategy.base.stat.StatSdk;
import com.prirato.strategy.base.util.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import we.studio.embed.EmbedSDK;

@RunWith(RobolectricTestRunner.class)
public class UsageReportTest {

    @Before
    public void setUp() {
        Prefs.putBoolean("pref_agree_privacy_policy", true);
        StatSdk.events.clear();
        EmbedSDK.events.clear();
        // A lastAdShowTime of 0 means no earlier show, and an inviteStartTime of -1 means no
        // invite start is pending.
        AdShowInterval.lastAdShowTime = 0;
        AppUseStat.inviteStartTime = -1;
    }

    private List<String> stat() {
        List<String> list = new ArrayList<>();
        for (String[] event : StatSdk.events) {
            // Joins each event's name and parameter JSON, so a whole run can be compared as one
            // list of strings.
            list.add(event[0] + event[1]);
        }
        return list;
    }

    @Test
    public void adShowReportsTheGapFromTheSecondShow() {
        // The first show has no earlier show to measure from, so nothing is sent. Moving the last
        // show 61 s back makes the second show report a gap.
        AdShowInterval.reportAdShow();
        assertEquals(0, EmbedSDK.events.size());
        AdShowInterval.lastAdShowTime -= 61000;
        AdShowInterval.reportAdShow();
        assertEquals(Arrays.asList("ad_show_interval_v2"), EmbedSDK.events);
    }

    @Test
    public void intervalBuckets() {
        // Gaps are in ms and each lower bound is inclusive: 2999 falls in 0_3, 59999 in 30_60, and
        // 60000 starts 60_300. A negative gap gets the undefined placeholder.
        assertEquals("0_3", AdShowInterval.intervalBucket(2_999));
        assertEquals("30_60", AdShowInterval.intervalBucket(59_999));
        assertEquals("60_300", AdShowInterval.intervalBucket(60_000));
        assertEquals("未定义", AdShowInterval.intervalBucket(-1));
    }

    @Test
    public void firstUseIsReportedOnce() {
        // Times in ms are cut to whole seconds: 3999 gives 3 and bucket 0_3, while 4000 gives 4
        // and bucket 3_10. Only the first call adds the first_use events.
        AppUseStat.reportAppUse(3_999);
        AppUseStat.reportAppUse(4_000);
        assertEquals(Arrays.asList("first_use_app_0_3{}", "first_use_app_time{\"time\":\"3\"}",
                "use_app_0_3{}", "use_app_time{\"time\":\"3\"}",
                "use_app_3_10{}", "use_app_time{\"time\":\"4\"}"), stat());
    }

    @Test
    public void inviteStayIsReportedOncePerStart() {
        Prefs.putBoolean("has_record_first_use_time", true);
        // An invite start 12 s ago puts the stay in 10_30, and 1801000 ms, which is 1801 s, lands
        // in the open-ended 1800_ bucket. After reporting, inviteStartTime resets to -1, so the
        // second call sends only the plain use events.
        AppUseStat.inviteStartTime = System.currentTimeMillis() - 12_000;
        AppUseStat.reportAppUse(1_801_000);
        AppUseStat.reportAppUse(0);
        assertEquals(Arrays.asList("use_app_1800_", "use_app_time", "input_invite_code_use_app_1800_",
                "input_invite_code_use_app_time", "input_invite_code_stay_app_10_30",
                "input_invite_code_stay_app_time", "use_app_0_3", "use_app_time"), EmbedSDK.events);
        assertEquals(-1, AppUseStat.inviteStartTime);
    }
}
