/*
 * Keeps click-limiting state for mixed ads and listens on the main thread for MixAdClickEvent
 * through the default EventBus. The singleton registers itself when constructed. Each non-null
 * click event counts against the current tier's maxClicks.
 */
package com.prirato.strategy.base.ads;

import android.app.Activity;

import com.prirato.strategy.base.event.MixAdClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MixAdController {
    public static MixAdController instance;
    /**
     * While tier is null, click events are ignored and clickCount stays put.
     */
    public AdTier tier;
    public int clickCount;
    public boolean adTouched;
    public boolean pendingShow;
    /**
     * register is called only when isRegistered returns false; any exception is swallowed, so
     * construction always completes.
     */
    public MixAdController() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {

        }
    }

    public static MixAdController getInstance() {
        if (instance == null) {
            instance = new MixAdController();
        }
        return instance;
    }

    public void tryShowAd(Activity activity) {
        if (!adTouched && pendingShow) {
        }
    }

    public void onActivityDestroyed(Activity activity) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMixAdClickEvent(MixAdClickEvent event) {
        if (event == null) {
            return;
        }
        // A click is counted only below the tier's limit. Example: with maxClicks 3, the fourth
        // and later events are ignored.
        if (tier != null && clickCount < tier.maxClicks) {
            event.getAd();
            clickCount++;
        }
    }
}
