/*
 * Loads and shows ads in two independent ways. The first is a splash ad that reports its lifecycle
 * to an AdCallback and falls back to a failure callback after a five-second timeout. The second is
 * feed ads, where only the first loaded item is inflated into a container. loadFeedAd turns the
 * container's pixel size into dp and passes it to loadFeedAdWithSize. That method's load listener
 * fetches the cached feed list and hands it through showFeedAds to renderFeedAds. The feed methods
 * are static and share no state with the lazily created instance used for splash loading.
 */
package com.prirato.strategy.base.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.prirato.strategy.base.analytics.AdShowInterval;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.util.DebugLog;
import com.prirato.strategy.base.util.DisplayUtils;
import com.prirato.strategy.base.util.Logger;
import com.prirato.strategy.base.util.ThreadUtils;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.ad.SplashAd;
import com.taurusx.ads.core.api.ad.config.AdSize;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;
import com.taurusx.ads.core.api.listener.newapi.FeedAdListener;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.model.Network;

import java.util.HashMap;
import java.util.List;

public class AdLoader {
    public static AdLoader instance;
    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /**
     * Starts loading a splash ad into the container and returns it at once; results arrive later
     * through callBack, which may be null. trackId is written to AdTracker.lastTrackedId before
     * loading begins.
     */
    public SplashAd loadSplashAd(Context context, final String placementId, ViewGroup container, final String trackId, final AdCallback callBack) {
        // A one-element array lets the anonymous listener and the delayed timeout lambda share a
        // mutable flag. Every listener callback sets it, which tells the timeout that the SDK has
        // already responded.
        final boolean[] called = new boolean[1];
        AdTracker.lastTrackedId = trackId;
        final SplashAd ad = new SplashAd(context);
        ad.setAdUnitId(placementId);
        ad.setContainer(container);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                called[0] = true;
                // Any exception while reading the ready line item, such as a null item, is logged
                // through DebugLog and not rethrown.
                try {
                    ILineItem lineItem = ad.getReadyLineItem();
                    lineItem.getNetwork().getNetworkId();
                } catch (Exception e) {
                    DebugLog.print("开屏PF 失败 "
                            + Log.getStackTraceString(e));
                }
            }
            @Override
            public void onAdClicked() {
                called[0] = true;
                if (callBack != null) {
                    callBack.onClick();
                }
            }

            @Override
            public void onAdClosed() {
                called[0] = true;
                if (callBack != null) {
                    callBack.onClose();
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                called[0] = true;
                Log.e("WeSdkManager", "Splash load ad failed: " + adError);
                if (callBack != null) {
                    callBack.onLoadFailed();
                }
                // The analytics event carries the unit id, error code and message. Concatenating
                // with an empty string turns a null message into the text "null" instead of
                // throwing. A null adError would throw at getCode, and the catch absorbs it.
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("unit", placementId);
                    map.put("code", "" + adError.getCode());
                    map.put("msg", "" + adError.getMessage());
                    AnalyticsManager.getInstance().trackEventWithProps("ad_splash_failed_report", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShown() {
                called[0] = true;
                if (callBack != null) {
                    callBack.onShow();
                }
                try {
                    // Only shows whose line item comes from the one network constant checked here
                    // are counted by AdShowInterval.reportAdShow. Exceptions while reading the
                    // line item are ignored.
                    ILineItem lineItem = ad.getReadyLineItem();
                    if (lineItem.getNetwork() == Network.TOUTIAO) {
                        AdShowInterval.reportAdShow();
                    }
                } catch (Exception e) {

                }
            }
        });
        ad.loadAd();

        // Give up on the splash if nothing has happened after 5 seconds
        ThreadUtils.postDelayed(() -> {
            // The timeout does nothing if the ad is ready or any callback has fired. Otherwise it
            // detaches the listener, so SDK events arriving after this point no longer reach
            // callBack, and then it reports the load as failed.
            if (ad.isReady()) {
                return;
            }
            if (called[0]) {
                return;
            }
            ad.setAdListener(null);
            if (callBack != null) {
                callBack.onLoadFailed();
            }
        }, 5000L);
        return ad;
    }

    /**
     * Splash lifecycle hooks; onLoadFailed can come either from the SDK failure callback or from
     * the five-second timeout.
     */
    public interface AdCallback {
        void onLoadFailed();

        void onClick();

        void onClose();

        void onShow();
    }

    /**
     * Reads the container's current pixel size, so it needs to run after layout; before layout
     * both sizes are 0 and the ad is requested at 0x0 dp. trackId is passed on as the ad unit id.
     */
    public static void loadFeedAd(Context context, ViewGroup container, String trackId) {
        int feedWidth = container.getWidth();
        int feedHeight = container.getHeight();
        loadFeedAdWithSize(context, DisplayUtils.pxToDp(context, feedWidth),
                DisplayUtils.pxToDp(context, feedHeight),
                container, trackId);
    }

    public static void loadFeedAdWithSize(Context context, int widthDp, int heightDp,
                                          ViewGroup container, String unitId) {

        // The listener is attached before the express size is set and the load starts, so it is in
        // place when results return.
        TaurusXAdLoader.getFeedList(context, unitId).setADListener(new FeedAdListener() {
            @Override
            public void onAdLoaded(ILineItem ad) {
                super.onAdLoaded(ad);
                Logger.log("loadAndShowExFLAd onAdLoaded");
                // The line item argument is not used; the whole cached feed list for the unit is
                // fetched instead.
                List<Feed> nativeAdList = TaurusXAdLoader.getFeedListAds(unitId);
                showFeedAds(nativeAdList, container);
            }
        });
        AdSize adSize = new AdSize(widthDp, heightDp);
        TaurusXAdLoader.getFeedList(context, unitId).setExpressAdSize(adSize);
        TaurusXAdLoader.loadFeedList(context, unitId);
    }

    /**
     * Accepts a raw List and forwards it unchecked, so its elements are treated as Feed.
     */
    public static void showFeedAds(List list, ViewGroup container) {
        renderFeedAds(list, container);
    }

    /**
     * Renders only the first feed, using the small native layout; a null or empty list leaves the
     * container untouched. When a view is produced, old children are removed and the container is
     * made visible, with the ad matching its width and wrapping its height.
     */
    public static void renderFeedAds(List<Feed> list, ViewGroup container) {
        if (list == null || list.size() == 0) {
            return;
        }
        Feed nativeAd = list.get(0);
        View feedAdView = nativeAd.getView(NativeAdLayout.getSmallLayout());

        if (feedAdView != null) {
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(feedAdView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
