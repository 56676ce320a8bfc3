/*
 * A single process-wide holder for the main screen's Listener. Tabs use it to open withdrawals or
 * show or hide the wallet guide without keeping a reference to the main screen.
 */
package com.prirato.strategy.base.ui;

/**
 * Lets the tabs reach the main screen: the main screen sets itself as the listener while it lives.
 */
public class MainNavigator {

    private static final MainNavigator instance = new MainNavigator();

    private Listener listener;

    public static MainNavigator getInstance() {
        return instance;
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Until the main screen sets itself, and after it passes null, getListener returns null, so
     * callers must check it.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void openCoinWithdraw();

        /** After the first successful withdrawal, while the wallet guide was never shown. */
        void showWalletGuide();

        /** The wallet tab was hidden. */
        void hideWalletGuide();

        void openCashWithdraw();
    }
}
