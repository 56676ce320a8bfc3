// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the loader that keeps one ad object per unit id. Every load fills, unless a
// test sets noFill; a full-screen video is watched to its end unless a test sets skipVideo.
package com.taurusx.ads.core.api;

import android.content.Context;

import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.feedlist.FeedList;
import com.taurusx.ads.core.api.ad.mixfull.MixFullScreenAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaurusXAdLoader {
    public static boolean noFill;
    public static boolean skipVideo;
    private static final Map<String, MixFullScreenAd> mixFullScreenAds = new HashMap<>();
    private static final Map<String, FeedList> feedLists = new HashMap<>();

    public static FeedList getFeedList(Context context, String unitId) {
        FeedList feedList = feedLists.get(unitId);
        if (feedList == null) {
            feedList = new FeedList(context, unitId);
            feedLists.put(unitId, feedList);
        }
        return feedList;
    }

    public static void loadFeedList(Context context, String unitId) {
        getFeedList(context, unitId).load();
    }

    public static List<Feed> getFeedListAds(String unitId) {
        FeedList feedList = feedLists.get(unitId);
        return feedList == null ? null : feedList.feeds;
    }

    public static MixFullScreenAd getMixFullScreenAd(Context context, String unitId) {
        MixFullScreenAd ad = mixFullScreenAds.get(unitId);
        if (ad == null) {
            ad = new MixFullScreenAd(context, unitId);
            mixFullScreenAds.put(unitId, ad);
        }
        return ad;
    }

    public static boolean isMixFullScreenAdReady(String unitId) {
        MixFullScreenAd ad = mixFullScreenAds.get(unitId);
        return ad != null && ad.isReady();
    }
}
