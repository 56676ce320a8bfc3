/*
 * Checks the about screen: it shows the version and shows a hidden info text only on the fifth tap
 * of the version row. That text is built from the session id, the OpenUDID value and a stored
 * pref, and the back icon closes the screen.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.util.SessionId;
import com.prirato.strategy.base.util.Prefs;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void fiveTapsOnTheVersionShowTheExtraInfoAndBackCloses() {
        // Storing "1" under key_get_attr is what makes the info text end its attr line with true.
        Prefs.putString("key_get_attr", "1");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.2", about.aboutVersionTv.getText().toString());
        // Four taps leave the info hidden, so the reveal happens exactly at five.
        for (int i = 0; i < 4; i++) {
            about.aboutVersionLayout.performClick();
        }
        assertEquals(View.GONE, about.aboutExtInfoTv.getVisibility());
        about.aboutVersionLayout.performClick();
        assertEquals(View.VISIBLE, about.aboutExtInfoTv.getVisibility());
        assertEquals("ssid: " + SessionId.get() + "\nopenudid: " + OpenUDIDClient.getOpenUDID(about) + "\nattr: true\nchannel:local",
                about.aboutExtInfoTv.getText().toString());

        about.findViewById(R.id.about_back_iv).performClick();
        assertTrue(about.isFinishing());
        // Runs main-thread work still pending after the finish, before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
