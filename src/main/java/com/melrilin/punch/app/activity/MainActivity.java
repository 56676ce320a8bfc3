/*
 * Hosts the three tabs and switches between them in selectTab, which hides the old fragment, shows
 * or adds the new one, and marks the tab views. While alive it is the MainNavigator listener, so
 * other screens can open the coin withdraw list, jump to the wallet tab, or show and hide the
 * wallet guide through it. onDestroy gives up that role.
 */
package com.melrilin.punch.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.answer.AnswerFragment;
import com.melrilin.punch.app.answer.CoinWithDrawListDialog;
import com.melrilin.punch.app.task.TaskFragment;
import com.melrilin.punch.app.wallet.WalletFragment;
import com.prirato.strategy.base.ads.CloudConfigManager;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.idiom.RewardTask;
import com.prirato.strategy.base.ui.MainNavigator;
import com.prirato.strategy.base.util.Prefs;

import java.util.List;

/**
 * The main screen: the answer, task and wallet tabs, of which one is shown at a time. Each tab is
 * told when it is shown or hidden through setUserVisibleHint, as under a pager.
 */
public class MainActivity extends BaseActivity implements MainNavigator.Listener {

    public static final int TAB_ANSWER = 0;
    public static final int TAB_TASK = 1;
    public static final int TAB_WALLET = 2;

    // One line per tab; a tab whose fragment is null shows nothing.
    public final Fragment[] fragments = {
            new AnswerFragment(),
            new TaskFragment(),
            new WalletFragment(),
    };

    public View[] tabViews;
    public View walletGuideView;
    /**
     * Stays -1 until the first selectTab, meaning no tab is shown yet.
     */
    public int currentTab = -1;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        walletGuideView = findViewById(R.id.main_wallet_guide);
        tabViews = new View[]{findViewById(R.id.tab_answer), findViewById(R.id.tab_task), findViewById(R.id.tab_wallet)};
        for (int i = 0; i < tabViews.length; i++) {
            // Copied to a final local, so each click lambda keeps its own index.
            final int tab = i;
            tabViews[i].setOnClickListener(v -> selectTab(tab));
        }
        MainNavigator.getInstance().setListener(this);
        // Because currentTab is still -1, this first call always passes the same-tab check and
        // shows the answer tab.
        selectTab(TAB_ANSWER);
    }

    public void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        // On the first call there is no tab to hide, so hidden is null.
        Fragment hidden = currentTab == -1 ? null : fragments[currentTab];
        Fragment shown = fragments[tab];
        if (hidden != null && hidden.isAdded()) {
            // commitNow applies the change at once, so the visibility hint that follows matches
            // what is on screen.
            getFragmentManager().beginTransaction().hide(hidden).commitNow();
            hidden.setUserVisibleHint(false);
        }
        if (shown != null) {
            if (shown.isAdded()) {
                getFragmentManager().beginTransaction().show(shown).commitNow();
            } else {
                // A fragment is added only the first time it is shown; afterwards it is hidden and
                // shown, keeping its state.
                getFragmentManager().beginTransaction().add(R.id.main_container, shown).commitNow();
            }
            shown.setUserVisibleHint(true);
        }
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tab);
        }
        // Updated last, so currentTab still names the old tab while that tab is being hidden.
        currentTab = tab;
    }

    @Override
    public void openCoinWithdraw() {
        // The list shows as claimed the tasks kept in "coin_withdraw_task_state" ("t1,t2,").
        List<RewardTask> tasks = CloudConfigManager.getInstance().getCoinWithdrawConfig();
        String taskData = PrivacyStore.getOrFetchValue("coin_withdraw_task_state", "");
        for (RewardTask task : tasks) {
            // For example, data "a,b," marks task b as claimed but not task c; a null value marks
            // none.
            task.claimed = taskData != null && taskData.contains(task.taskId + ",");
        }
        new CoinWithDrawListDialog(this, tasks).showForActivity(this);
    }

    @Override
    public void openCashWithdraw() {
        selectTab(TAB_WALLET);
    }

    @Override
    public void showWalletGuide() {
        walletGuideView.setVisibility(View.VISIBLE);
        // Records that the guide has been shown; hiding it doesn't change this record.
        Prefs.putBoolean("sp_wallet_guide_show", true);
    }

    @Override
    public void hideWalletGuide() {
        walletGuideView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the listener is still this activity, so a newer MainActivity that set
        // itself isn't removed.
        if (MainNavigator.getInstance().getListener() == this) {
            MainNavigator.getInstance().setListener(null);
        }
        super.onDestroy();
    }
}
