package com.prirato.strategy.base.ui;

/**
 * Lets a tab ask the main screen to open the withdraw pages. The main screen sets the listener.
 */
public class MainNavigator {
    public static MainNavigator instance;
    public Listener listener;

    public static MainNavigator getInstance() {
        if (instance == null) {
            instance = new MainNavigator();
        }
        return instance;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void openCoinWithdraw();

        void openCashWithdraw();
    }
}
