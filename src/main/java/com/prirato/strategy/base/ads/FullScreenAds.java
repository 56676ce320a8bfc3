/*
 * Wraps the SDK's mixed full-screen ad for a placement. loadAd requests an ad and showAd shows it
 * once it is ready. Both route SDK events to caller callbacks through a single FullScreenListener
 * kept on the ad object. The listener holds the load and show callbacks in separate fields, so a
 * load followed by a show ends with both set, and each later call replaces only its own callback.
 * It also records whether a reward was granted during the current showing and passes that flag to
 * onClosed.
 */
package com.prirato.strategy.base.ads;

import android.app.Activity;

import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.scene.AdScene;
import com.prirato.strategy.base.util.Logger;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.ad.mixfull.MixFullScreenAd;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

public class FullScreenAds {

    /**
     * Returns without calling either callback when the SDK gives no ad for the placement.
     */
    public static void loadAd(Activity activity, String placementId, LoadCallback loadCallback) {
        MixFullScreenAd mixFullScreenAd = TaurusXAdLoader.getMixFullScreenAd(activity, placementId);

        if (mixFullScreenAd == null) {
            return;
        }

        // A listener of any other type is replaced. An existing FullScreenListener is reused, so a
        // show callback set earlier survives.
        if (mixFullScreenAd.getADListener() == null || !(mixFullScreenAd.getADListener() instanceof FullScreenListener)) {
            mixFullScreenAd.setADListener(new FullScreenListener(loadCallback, null));
        } else {
            ((FullScreenListener) mixFullScreenAd.getADListener()).loadCallback = loadCallback;
        }

        mixFullScreenAd.loadAd();
    }

    /**
     * Returns silently, with no callback, when the ad isn't ready, so callers need to load first
     * or check isAdReady.
     */
    public static void showAd(Activity activity, String placementId, AdScene adScene, ShowCallback showCallback) {
        if (!isAdReady(placementId)) {
            return;
        }

        MixFullScreenAd mixFullScreenAd = TaurusXAdLoader.getMixFullScreenAd(activity, placementId);
        if (mixFullScreenAd.getADListener() == null || !(mixFullScreenAd.getADListener() instanceof FullScreenListener)) {
            mixFullScreenAd.setADListener(new FullScreenListener(null, showCallback));
        } else {
            ((FullScreenListener) mixFullScreenAd.getADListener()).showCallback = showCallback;
        }

        // The video task count goes up on every show attempt that passes the readiness check,
        // before the SDK reports anything shown.
        AnswerHelper.incrementVideoTask();

        // With no scene, the UNKNOWN scene's id is passed.
        mixFullScreenAd.show(activity, adScene != null ? adScene.getSceneId() : AdScene.UNKNOWN.getSceneId(),
                NativeAdLayout.getFullLayout5());
    }

    public static boolean isAdReady(String placementId) {
        return TaurusXAdLoader.isMixFullScreenAdReady(placementId);
    }

    /**
     * Both methods default to no-ops, so a subclass overrides only the events it needs.
     */
    public abstract static class LoadCallback {
        public void onLoaded() {

        }

        public void onFailed() {

        }

    }

    public static class ShowCallback {
        public void onShown() {

        }

        public void onClicked() {

        }

        /**
         * rewarded is true only if onRewarded fired after the last onAdShown. tid is the closed
         * line item's TId, or an empty string when the SDK passes no line item.
         */
        public void onClosed(boolean rewarded, String tid) {

        }
    }

    /**
     * Each SDK callback calls super first, then forwards to whichever of the two caller callbacks
     * is set.
     */
    public static class FullScreenListener extends RewardedVideoAdListener {
        public ShowCallback showCallback;
        public LoadCallback loadCallback;
        /**
         * Reset in onAdShown and set in onRewarded, so it reflects only the current showing.
         */
        public boolean rewarded = false;

        public FullScreenListener(LoadCallback loadCallback, ShowCallback showCallback) {
            this.showCallback = showCallback;
            this.loadCallback = loadCallback;
        }


        @Override
        public void onAdLoaded(ILineItem lineItem) {
            super.onAdLoaded(lineItem);
            if (loadCallback != null) {
                loadCallback.onLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            super.onAdFailedToLoad(adError);
            if (loadCallback != null) {
                loadCallback.onFailed();
            }
        }

        @Override
        public void onAdShown(ILineItem lineItem) {
            super.onAdShown(lineItem);
            rewarded = false;
            if (showCallback != null) {
                showCallback.onShown();
            }
        }

        @Override
        public void onAdClosed(ILineItem lineItem) {
            super.onAdClosed(lineItem);
            String tid = "";
            if (lineItem != null) {
                tid = lineItem.getTId();
            }
            Logger.log("MixFullScreenAd onAdClosed " + (lineItem != null ? lineItem.getName() : null));
            if (showCallback != null) {
                showCallback.onClosed(rewarded, tid);
            }
        }

        @Override
        public void onAdClicked(ILineItem lineItem) {
            super.onAdClicked(lineItem);
            if (showCallback != null) {
                showCallback.onClicked();
            }
        }

        @Override
        public void onRewarded(ILineItem lineItem, RewardedVideoAd.RewardItem rewardItem) {
            super.onRewarded(lineItem, rewardItem);
            rewarded = true;
        }


        @Override
        public void onVideoCompleted(ILineItem lineItem) {
            super.onVideoCompleted(lineItem);
        }
    }
}
