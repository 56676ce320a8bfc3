/*
 * Tests PrivacyPolicyManager against a local PolicyServer, whose address reaches the code through
 * the punch.api.url system property. Building the manager fetches the config and stores it and its
 * update times in PrivacyPrefs. Opening a page starts WebActivity, whose WebView loads the
 * config's URL, or, with an empty config, a local copy downloaded and then revalidated by ETag.
 * compareUpdateTimes clears the stored consent when either update time changes.
 */
package com.prirato.strategy.base.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.draralia.privacy.policy.R;
import com.draralia.privacy.policy.WebActivity;
import com.melrilin.punch.app.TestUtil;
import com.prirato.strategy.base.server.PolicyServer;
import com.prirato.strategy.base.util.Prefs;
import com.prirato.strategy.base.util.PrivacyPrefs;
import com.prirato.strategy.base.web.WebPageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyManagerTest {

    /**
     * Privacy URL with update time 100, and agreement update time 7 with the user-agreement URL.
     */
    private static final String CONFIG = "{\"data\":{\"Privacy\":{\"PrivacyPolicy\":\"https://p.example/privacy\","
            + "\"UpdateTime\":100},\"Agreements\":{\"UpdateTime\":7,\"user_agreement_url\":\"https://p.example/user\"}}}";
    private PolicyServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Serves CONFIG for app1 and one page body under privacy_policy.html, and counts page
        // requests.
        server = new PolicyServer(CONFIG, "app1", Collections.singletonMap("privacy_policy.html", "<p>policy</p>"));
        // Set before any manager is built so its requests go to this server, and cleared in
        // tearDown so later tests do not pick it up.
        System.setProperty("punch.api.url", server.url());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("punch.api.url");
    }

    /**
     * Calls the chosen open method, takes the intent the activity started, builds the WebActivity
     * from it and returns its WebView for inspection.
     */
    private WebView openPage(PrivacyPolicyManager manager, boolean privacy) {
        if (privacy) {
            manager.openPrivacyPolicy();
        } else {
            manager.openUserAgreement();
        }
        // getNextStartedActivity removes the intent it returns, so each openPage call sees the
        // activity started by its own open call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return page.findViewById(R.id.webview);
    }

    @Test
    public void fetchesTheConfigOnceAndOpensItsPages() throws Exception {
        PrivacyPolicyManager manager = new PrivacyPolicyManager.Builder(activity).build();
        // The fetch runs in the background, so the test waits until agreement time 7 is stored
        // before it reads the other values.
        TestUtil.await(() -> PrivacyPrefs.getAgreementUpdateTime(activity) == 7);
        assertEquals(CONFIG, PrivacyPrefs.getConfig(activity));
        assertEquals(100, PrivacyPrefs.getPrivacyUpdateTime(activity));

        assertEquals("https://p.example/privacy", shadowOf(openPage(manager, true)).getLastLoadedUrl());
        assertEquals("https://p.example/user", shadowOf(openPage(manager, false)).getLastLoadedUrl());
    }

    @Test
    public void withoutConfigThePageIsFetchedAndCachedByETag() throws Exception {
        // An empty JSON config has no page URLs, so the manager must fetch the page itself.
        PrivacyPrefs.saveConfig(activity, "{}");
        PrivacyPolicyManager manager = new PrivacyPolicyManager.Builder(activity).build();
        File local = new File(WebPageType.PRIVACY_POLICY.getLocalPath(activity));
        // The WebView is expected to load the local copy through a file URL.
        String localUrl = "file://" + local.getPath();

        WebView first = openPage(manager, true);
        TestUtil.await(() -> localUrl.equals(shadowOf(first).getLastLoadedUrl()));
        assertTrue(local.exists());

        // The file is deleted before the second open. A 304 reply to the kept ETag writes nothing,
        // so the file stays missing even though the WebView is pointed at its path again.
        local.delete();
        WebView second = openPage(manager, true);
        TestUtil.await(() -> localUrl.equals(shadowOf(second).getLastLoadedUrl()));
        // The server answered 304 to the kept ETag, so the page was not written again.
        assertEquals(2, server.pageRequests);
        assertFalse(local.exists());
    }

    @Test
    public void aChangedUpdateTimeClearsTheConsent() {
        // The consent flag and both times match CONFIG, so comparing against CONFIG must change
        // nothing.
        Prefs.putBoolean("pref_agree_privacy_policy", true);
        PrivacyPrefs.setPrivacyUpdateTime(activity, 100);
        PrivacyPrefs.setAgreementUpdateTime(activity, 7);
        PrivacyPolicyManager.compareUpdateTimes(CONFIG, activity);
        // An empty config string is ignored and leaves the consent in place.
        PrivacyPolicyManager.compareUpdateTimes("", activity);
        assertTrue(Prefs.getBoolean("pref_agree_privacy_policy", false));

        // Only the agreement time moves from 7 to 8. That alone clears consent, the new time is
        // saved, and the privacy time stays 100.
        PrivacyPolicyManager.compareUpdateTimes(CONFIG.replace("\"UpdateTime\":7", "\"UpdateTime\":8"), activity);
        assertFalse(Prefs.getBoolean("pref_agree_privacy_policy", true));
        assertEquals(8, PrivacyPrefs.getAgreementUpdateTime(activity));
        assertEquals(100, PrivacyPrefs.getPrivacyUpdateTime(activity));
    }
}
