/*
 * Drives the in-app web screen through its real entry point: start() is called on a main activity,
 * and the intent it fires is captured and used to build the web activity. The tests check the
 * title bar, the loaded URL and the mixed content setting. They also check that back presses use
 * up WebView history before the screen finishes.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    /**
     * The main activity only serves as the caller of start(), whose started intent carries the
     * title and URL to the web screen.
     */
    private static CommonWebActivity open(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonWebActivity.start(main, title, "https://docs.example/app/withdraw_agreement.html", 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    @Test
    public void pageOpensWithItsTitleAndBackWalksItsHistoryBeforeClosing() {
        CommonWebActivity web = open("结算协议");
        assertEquals("结算协议", web.commonWebNavTitleText.getText().toString());
        ShadowWebView page = shadowOf(web.webView);
        assertEquals("https://docs.example/app/withdraw_agreement.html", page.getLastLoadedUrl());
        // a secure page loads no plain-HTTP content
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView.getSettings().getMixedContentMode());

        // With history available, both the toolbar back and the system back go back in the page,
        // giving two goBack calls and no finish.
        page.setCanGoBack(true);
        web.back.performClick();
        web.onBackPressed();
        assertEquals(2, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With history now empty, the next accepted back tap finishes the screen instead.
        page.setCanGoBack(false);
        // the back button ignores taps until the main looper has run once since its last tap
        shadowOf(Looper.getMainLooper()).idle();
        web.back.performClick();
        assertTrue(web.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageWithoutTitleHidesTheTitleBar() {
        // A null title hides the title view rather than showing blank text.
        CommonWebActivity web = open(null);
        assertEquals(View.GONE, web.commonWebNavTitleText.getVisibility());
    }
}
