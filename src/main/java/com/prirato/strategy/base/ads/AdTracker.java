/*
 * Turns an ad SDK TrackerInfo into a flat string map of line item, network and creative fields and
 * reports it to AnalyticsManager. Each track method builds the map once. It sends a type-specific
 * event when the line item's ad type is splash, interstitial, feed list or rewarded video. It then
 * always sends the matching "ad_all_" event with the same map. Missing or empty fields are
 * reported as a fixed placeholder string rather than left out.
 */
package com.prirato.strategy.base.ads;

import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.util.StringUtils;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

import java.util.HashMap;

public class AdTracker {

    public static String lastTrackedId;

    /**
     * Never returns null. If an exception is thrown inside the try, the map holds only what was
     * put before it, and every put comes after all the getters.
     */
    public static HashMap<String, String> buildParams(TrackerInfo trackerInfo) {
        HashMap<String, String> params = new HashMap<>();
        try {
            String lineItemId;
            String adType;
            String networkId;
            String adMode;
            String title;
            String subTitle;
            String body;
            String advertiser;
            String callToAction;
            String pkgName;
            String isApp;
            String contentType;
            String renderType;
            // A null TrackerInfo sets every field to null, and a null content info sets only the
            // content fields to null. The puts below turn each null into the placeholder.
            if (trackerInfo != null) {
                lineItemId = trackerInfo.getLineItemId();
                // Concatenating with "" turns a null ad type or network id into the string "null"
                // rather than a null reference; adMode is built the same way.
                adType = "" + trackerInfo.getAdType();
                networkId = "" + trackerInfo.getNetworkId();
                if (trackerInfo.getAdContentInfo() != null) {
                    title = trackerInfo.getAdContentInfo().getTitle();
                    subTitle = trackerInfo.getAdContentInfo().getSubTitle();
                    body = trackerInfo.getAdContentInfo().getBody();
                    advertiser = trackerInfo.getAdContentInfo().getAdvertiser();
                    callToAction = trackerInfo.getAdContentInfo().getCallToAction();
                    pkgName = trackerInfo.getAdContentInfo().getPkgName();
                    // The results of getIsApp, getContentType and getRenderType are dereferenced
                    // with toString, so a null from any of them throws. The catch then returns the
                    // map still empty.
                    isApp = trackerInfo.getAdContentInfo().getIsApp().toString();
                    contentType = trackerInfo.getAdContentInfo().getContentType().toString();
                    renderType = trackerInfo.getAdContentInfo().getRenderType().toString();
                    adMode = trackerInfo.getAdContentInfo().getAdMode() + "";
                } else {
                    adMode = title = subTitle = body = advertiser = callToAction = pkgName = isApp = contentType = renderType = null;
                }
            } else {
                adMode = lineItemId = adType = networkId = title = subTitle = body = advertiser = callToAction = pkgName = isApp = contentType = renderType = null;
            }
            // Each put substitutes the placeholder when StringUtils.isEmpty reports the value
            // empty, so all thirteen keys are present whenever this block completes.
            params.put("line_id", StringUtils.isEmpty(lineItemId) ? "未知" : lineItemId);
            params.put("adType", StringUtils.isEmpty(adType) ? "未知" : adType);
            params.put("networkId", StringUtils.isEmpty(networkId) ? "未知" : networkId);
            params.put("title", StringUtils.isEmpty(title) ? "未知" : title);
            params.put("subTitle", StringUtils.isEmpty(subTitle) ? "未知" : subTitle);
            params.put("body", StringUtils.isEmpty(body) ? "未知" : body);
            params.put("advertiser", StringUtils.isEmpty(advertiser) ? "未知" : advertiser);
            params.put("callToAction", StringUtils.isEmpty(callToAction) ? "未知" : callToAction);
            params.put("pkgName", StringUtils.isEmpty(pkgName) ? "未知" : pkgName);
            params.put("isApp", StringUtils.isEmpty(isApp) ? "未知" : isApp);
            params.put("contentType", StringUtils.isEmpty(contentType) ? "未知" : contentType);
            params.put("renderType", StringUtils.isEmpty(renderType) ? "未知" : renderType);
            params.put("adMode", StringUtils.isEmpty(adMode) ? "未知" : adMode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Builds the params first, so the same map goes to both the type-specific event and the
     * ad_all_click event.
     */
    public static void trackClick(TrackerInfo trackerInfo) {
        HashMap<String, String> params = buildParams(trackerInfo);

        // The type-specific events need a line item, and without one only the ad_all_ event below
        // is sent. The type is compared against getLineItem().getAdType(), not the adType string
        // stored in the map.
        if (trackerInfo != null && trackerInfo.getLineItem() != null) {
            if (trackerInfo.getLineItem().getAdType() == AdType.Splash) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_splash_clicked", params);
            }

            if (trackerInfo.getLineItem().getAdType() == AdType.Interstitial) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_interstitial_click", params);
            }

            if (trackerInfo.getLineItem().getAdType() == AdType.FeedList) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_feedlist_click", params);
            }

            if (trackerInfo.getLineItem().getAdType() == AdType.RewardedVideo) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_rewardvideo_click", params);
            }
        }

        // Sent unconditionally, even for a null TrackerInfo, so the ad_all_ events count every
        // call.
        AnalyticsManager.getInstance().trackEventWithProps("ad_all_click", params);
    }

    /**
     * Same flow as trackClick, using the load_failed event names.
     */
    public static void trackLoadFailed(TrackerInfo trackerInfo) {

        HashMap<String, String> params = buildParams(trackerInfo);

        if (trackerInfo != null && trackerInfo.getLineItem() != null) {
            if (trackerInfo.getLineItem().getAdType() == AdType.Splash) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_splash_load_failed", params);
            }

            if (trackerInfo.getLineItem().getAdType() == AdType.Interstitial) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_interstitial_load_failed", params);
            }

            if (trackerInfo.getLineItem().getAdType() == AdType.FeedList) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_feedlist_load_failed", params);
            }

            if (trackerInfo.getLineItem().getAdType() == AdType.RewardedVideo) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_rewardvideo_load_failed", params);
            }
        }

        AnalyticsManager.getInstance().trackEventWithProps("ad_all_load_failed", params);
    }

    /**
     * Same flow as trackClick, using the load_success event names.
     */
    public static void trackLoadSuccess(TrackerInfo trackerInfo) {
        HashMap<String, String> params = buildParams(trackerInfo);

        if (trackerInfo != null && trackerInfo.getLineItem() != null) {
            if (trackerInfo.getLineItem().getAdType() == AdType.Splash) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_splash_load_success", params);
            }

            if (trackerInfo.getLineItem().getAdType() == AdType.Interstitial) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_interstitial_load_success", params);
            }

            if (trackerInfo.getLineItem().getAdType() == AdType.FeedList) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_feedlist_load_success", params);
            }

            if (trackerInfo.getLineItem().getAdType() == AdType.RewardedVideo) {
                AnalyticsManager.getInstance().trackEventWithProps("ad_rewardvideo_load_success", params);
            }
        }

        AnalyticsManager.getInstance().trackEventWithProps("ad_all_load_success", params);
    }
}
