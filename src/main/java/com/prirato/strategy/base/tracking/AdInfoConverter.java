/*
 * Turns a TaurusX tracker callback into an AdRecord for reporting, and tells which ad networks are
 * handled. Six network ids are read once from the SDK's Network enum when the class loads.
 * isSupportedNetwork compares a given id against them. buildAdRecord copies the ad's content
 * fields into an AdContentData and fills the ad, app and device parts through AdUtils.
 */
package com.prirato.strategy.base.tracking;

import android.content.Context;

import com.prirato.strategy.base.ad.AdUtils;
import com.prirato.strategy.base.record.AdContentData;
import com.prirato.strategy.base.record.AdRecord;
import com.taurusx.ads.core.api.model.Network;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

import java.util.ArrayList;

public class AdInfoConverter {

    /**
     * These are set in the static block from the SDK at runtime, so they match whatever ids the
     * Network enum returns.
     */
    public static final int TOUTIAO_NETWORK_ID;
    public static final int KUAISHOU_NETWORK_ID;
    public static final int GDT_NETWORK_ID;
    public static final int BAIDU_NETWORK_ID;
    public static final int MOBRAIN_NETWORK_ID;
    public static final int YKY_NETWORK_ID;

    static {
        TOUTIAO_NETWORK_ID = Network.TOUTIAO.getNetworkId();
        KUAISHOU_NETWORK_ID = Network.KUAISHOU.getNetworkId();
        GDT_NETWORK_ID      = Network.GDT.getNetworkId();
        BAIDU_NETWORK_ID    = Network.BAIDU.getNetworkId();
        MOBRAIN_NETWORK_ID    = Network.MOBRAIN.getNetworkId();
        YKY_NETWORK_ID    = Network.YKY.getNetworkId();
    }

    /**
     * True only when networkId equals one of the six ids above; any other id gives false. The
     * checks are independent, so their order does not change the result.
     */
    public static boolean isSupportedNetwork(int networkId) {
        if (networkId == TOUTIAO_NETWORK_ID) {
            return true;
        }
        if (networkId == GDT_NETWORK_ID) {
            return true;
        }
        if (networkId == KUAISHOU_NETWORK_ID) {
            return true;
        }
        if (networkId == BAIDU_NETWORK_ID) {
            return true;
        }
        if (networkId == MOBRAIN_NETWORK_ID) {
            return true;
        }
        if (networkId == YKY_NETWORK_ID) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when context or info is null, or when any step inside the outer try throws, so
     * callers must check for null.
     */
    public static AdRecord buildAdRecord(Context context,
                                         TrackerInfo info, String adActionType) {
        if (info == null || context == null) {
            return null;
        }
        try {
            AdRecord adRecord = new AdRecord();
            AdContentData adContentData = new AdContentData();
            // If this content info is null, the next line throws and the outer catch turns it into
            // a null result.
            AdContentInfo adContentInfo = info.getAdContentInfo();
            adContentData.title = adContentInfo.getTitle();
            adContentData.subTitle = adContentInfo.getSubTitle();
            adContentData.body = adContentInfo.getBody();
            adContentData.advertiser = adContentInfo.getAdvertiser();
            adContentData.callToAction = adContentInfo.getCallToAction();
            adContentData.pkgName = adContentInfo.getPkgName();
            // Maps the three-way value to ints: YES gives 1, NO gives 2, anything else, including
            // null, gives 0.
            adContentData.isApp = adContentInfo.getIsApp() ==
                    AdContentInfo.IsApp.YES ? 1 :
                    (adContentInfo.getIsApp() == AdContentInfo.IsApp.NO ? 2 : 0);
            // Both enums are stored as ordinals, so the values depend on declaration order in the
            // SDK enums. A null type throws and drops the whole record.
            adContentData.contentType = adContentInfo.getContentType().ordinal();
            adContentData.renderType = adContentInfo.getRenderType().ordinal();
            adContentData.adMode = adContentInfo.getAdMode();
            adContentData.iconUrl = adContentInfo.getIconUrl();
            // Only the single image URL is kept, and the list may hold a null element.
            ArrayList<String> lstImg = new ArrayList<>();
            lstImg.add(adContentInfo.getImageUrl());
            adContentData.imageUrls = lstImg;
            adContentData.videoUrl = adContentInfo.getVideoUrl();
            adContentData.clickUrl = adContentInfo.getClickUrl();
            adContentData.videoDuration = adContentInfo.getVideoDuration();
            adContentData.rating = adContentInfo.getRatinig();
            adContentData.price = adContentInfo.getPrice();
            adContentData.store = adContentInfo.getStore();
            adRecord.content = adContentData;
            adRecord.adInfo = AdUtils.getAdInfo(info);
            adRecord.appInfo = AdUtils.getAppInfo(context,info);
            adRecord.deviceInfo = AdUtils.getDeviceInfo(context);
            adRecord.actionType = adActionType;
            // Has its own try, so a failing duration read leaves duration at its default and the
            // record is still returned.
            try {
                adRecord.duration = (int) info.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return adRecord;
        } catch (Exception e) {
        }
        // Reached only after an exception in the outer try, which is swallowed without logging.
        return null;
    }
}
