/*
 * Tests AttrManager's attribution request against an AttrServer started once for the class; its
 * URL reaches the code through the punch.attr.url system property. The app's start already asks
 * the server with the device's OpenUDID. Each test first waits until that request is seen and its
 * answer is kept as true. Tests then reset the kept answer under key_get_attr and the static
 * requestCount, call requestAttrIfNeeded, and count this device's requests to see how retries are
 * spaced and capped.
 */
package com.prirato.strategy.base.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.TestUtil;
import com.prirato.strategy.base.server.AttrServer;
import com.prirato.strategy.base.stat.StatSdk;
import com.prirato.strategy.base.util.Prefs;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AttrManagerTest {

    private static AttrServer server;
    private App app;
    private String device;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set in BeforeClass so the URL is in place before each test's application is created and
        // makes its start-up request.
        server = new AttrServer("1");
        System.setProperty("punch.attr.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("punch.attr.url");
    }

    /** The app's start asks with this device's id; the kept answer is read back. */
    @Before
    public void appStartIsAnswered() throws Exception {
        app = App.getInstance();
        device = OpenUDIDClient.getOpenUDID(app);
        // Blocks until this device's start-up request has reached the server and its answer is
        // kept. The tests below rely on that kept state.
        TestUtil.await(() -> server.requests.contains(device) && AttrManager.isAttrTrue());
    }

    /**
     * Counts only requests carrying this device's id, so requests from elsewhere don't change the
     * retry counts.
     */
    private int asked() {
        return Collections.frequency(server.requests, device);
    }

    @Test
    public void theKeptAnswerIsNotAskedAgain() {
        assertTrue(CloudConfigManager.getInstance().isEligible());
        assertFalse(AttrManager.isAttrFalse());
        // With a true answer already kept, requestAttrIfNeeded does not start a request, so the
        // start time reset to 0 here stays 0.
        AttrManager.startTime = 0;
        AttrManager.requestAttrIfNeeded(app);
        assertEquals(0, AttrManager.getStartTime());
    }

    @Test
    public void anotherBodyOrAFailureIsAskedAgainAfter2s() throws Exception {
        Prefs.putBoolean("pref_agree_privacy_policy", true);
        // The server's answer for this device is changed to one that is not true. Clearing
        // key_get_attr and requestCount then forces a fresh request with the full retry budget.
        server.answer(device, "pending", null, "0");
        Prefs.putString("key_get_attr", "");
        AttrManager.requestCount = 0;
        int before = asked();
        long start = System.currentTimeMillis();
        AttrManager.requestAttrIfNeeded(app);
        JSONObject reported = null;
        // Polls up to 400 times at 25 ms, about 10 s, for an n_get_attr_param event whose
        // parameters contain "0".
        for (int i = 0; i < 400 && reported == null; i++) {
            Thread.sleep(25);
            for (int e = 0; e < StatSdk.events.size(); e++) {
                String[] event = StatSdk.events.get(e);
                if (event[0].equals("n_get_attr_param") && event[1].contains("\"0\"")) {
                    reported = new JSONObject(event[1]);
                }
            }
        }
        assertTrue(AttrManager.isAttrFalse());
        // One first request plus two retries 2 s apart gives three requests and at least 4 s.
        // get_attr_time must read 0:04 or 0:05, matching that elapsed time.
        assertTrue(System.currentTimeMillis() - start >= 4000);
        assertEquals(before + 3, asked());
        assertTrue(reported.getString("get_attr_time").matches("0:0[45]"));
    }

    @Test
    public void noRetryOnceTwentyRetriesAreUsed() throws Exception {
        server.answer(device, (String) null);
        Prefs.putString("key_get_attr", "");
        // A requestCount of 20 means the retry budget is used up. The one failed request is
        // followed by nothing for 2.5 s, which is longer than the 2 s retry gap.
        AttrManager.requestCount = 20;
        int before = asked();
        AttrManager.requestAttrIfNeeded(app);
        TestUtil.await(() -> asked() == before + 1);
        Thread.sleep(2500);
        assertEquals(before + 1, asked());
    }
}
