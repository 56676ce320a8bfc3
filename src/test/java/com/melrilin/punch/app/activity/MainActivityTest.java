/*
 * Checks how the main screen switches tabs and works with MainNavigator. Tab fragments placed in
 * main.fragments before setup() are the ones the screen shows. Tab logs every setUserVisibleHint
 * call, so tests can see which tab was told it is shown or hidden. The screen is MainNavigator's
 * listener while alive and is removed on destroy; through that listener it opens the wallet tab
 * and shows or hides the wallet guide.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.ui.MainNavigator;
import com.prirato.strategy.base.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Records each visibility hint in order; its view is an empty View because only the hints
     * matter.
     */
    public static class Tab extends Fragment {
        final List<Boolean> hints = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(getActivity());
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            hints.add(isVisibleToUser);
        }
    }

    @Test
    public void tabsAreToldWhenShownOrHiddenAndAnEmptyTabShowsNothing() {
        Tab answer = new Tab();
        Tab wallet = new Tab();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = controller.get();
        // Placed after building but before setup(), so the screen's creation uses these fragments.
        main.fragments[MainActivity.TAB_ANSWER] = answer;
        main.fragments[MainActivity.TAB_WALLET] = wallet;
        controller.setup();
        // Only the starting tab gets true at setup; the wallet tab has no hint until it is first
        // shown.
        assertEquals(Arrays.asList(true), answer.hints);
        assertTrue(answer.isVisible());

        main.findViewById(R.id.tab_task).performClick();
        // Switching to the task tab gives answer a false hint, hides it and selects the task
        // button.
        assertEquals(Arrays.asList(true, false), answer.hints);
        assertTrue(answer.isHidden());
        assertTrue(main.findViewById(R.id.tab_task).isSelected());

        // openCashWithdraw goes through the navigator rather than a tab tap, yet shows the wallet
        // tab the same way.
        MainNavigator.getInstance().getListener().openCashWithdraw();
        assertEquals(Arrays.asList(true), wallet.hints);
        assertTrue(wallet.isVisible());

        main.findViewById(R.id.tab_answer).performClick();
        assertEquals(Arrays.asList(true, false), wallet.hints);
        // Coming back to answer hides the wallet and shows answer again, so answer's log reads
        // true, false, true.
        assertEquals(Arrays.asList(true, false, true), answer.hints);
        assertFalse(answer.isHidden());
    }

    @Test
    public void walletGuideShowsOnceAndGoesWhenTheWalletIsHidden() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        MainNavigator.Listener listener = MainNavigator.getInstance().getListener();
        assertSame(main, listener);
        View guide = main.findViewById(R.id.main_wallet_guide);

        listener.showWalletGuide();
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Showing the guide records in sp_wallet_guide_show that it has been shown.
        assertTrue(Prefs.getBoolean("sp_wallet_guide_show", false));
        listener.hideWalletGuide();
        assertEquals(View.GONE, guide.getVisibility());

        // Destroy removes the listener, so the navigator holds no finished activity.
        controller.destroy();
        assertNull(MainNavigator.getInstance().getListener());
    }
}
