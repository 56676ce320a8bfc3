/*
 * Turns the bid server's OpenRTB JSON answer into a DownloadRequest. parse walks to the first bid
 * of the first seat, and parseBid fills the request: the price, the native assets decoded from the
 * adm string, the landing link with its trackers, and from ext the action type, the app's package
 * and file details, and the download-stage tracker lists. Missing price, adm, native or assets
 * throws JSONException, while missing optional parts are skipped and keep the request's defaults.
 */
package com.prirato.strategy.base.response;

import com.prirato.strategy.base.model.DownloadRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the bid server's answer (OpenRTB: seatbid[0].bid[0], whose adm is a native response, and
 * whose ext names the action type, the app to download and its download trackers).
 */
public class BidResponseParser {

    public static BidResponse parse(JSONObject json) throws JSONException {
        BidResponse response = new BidResponse();
        JSONArray seatBids = json.optJSONArray("seatbid");
        // Only seatbid[0].bid[0] is read and further seats and bids are ignored; with no seatbid
        // or an empty bid array the response's bid stays null.
        if (seatBids != null && seatBids.length() > 0) {
            JSONArray bids = seatBids.getJSONObject(0).optJSONArray("bid");
            if (bids != null && bids.length() > 0) {
                response.seatBid.bid = parseBid(bids.getJSONObject(0));
            }
        }
        return response;
    }

    private static DownloadRequest parseBid(JSONObject bid) throws JSONException {
        DownloadRequest ad = new DownloadRequest();
        // getDouble throws when price is missing or not numeric, which ends the whole parse.
        ad.price = (float) bid.getDouble("price");
        // adm carries the native response as a string, so it is parsed again as JSON of its own.
        JSONObject nativeJson = new JSONObject(bid.getString("adm")).getJSONObject("native");
        NativeAsset nativeAsset = new NativeAsset();
        JSONArray assets = nativeJson.getJSONArray("assets");
        for (int i = 0; i < assets.length(); i++) {
            JSONObject asset = assets.getJSONObject(i);
            // An asset is sorted by the first of title, img, data or video that it has; an asset
            // with several of these counts only as the first.
            if (asset.has("title")) {
                nativeAsset.title = asset.getJSONObject("title").optString("text");
            } else if (asset.has("img")) {
                JSONObject img = asset.getJSONObject("img");
                // image type 1 is the icon, the others are images of the ad
                if (img.optInt("type") == 1) {
                    // If several type-1 images arrive, the last URL is the icon.
                    ad.iconUrl = img.optString("url");
                } else {
                    ImageAsset image = new ImageAsset();
                    image.url = img.optString("url");
                    nativeAsset.images.add(image);
                }
            } else if (asset.has("data")) {
                JSONObject data = asset.getJSONObject("data");
                // data type 2 is the description, 12 the call to action
                if (data.optInt("type") == 2) {
                    nativeAsset.description = data.optString("value");
                } else if (data.optInt("type") == 12) {
                    ad.callToAction = data.optString("value");
                }
            } else if (asset.has("video")) {
                // Only the vasttag text is kept, so a video asset without one leaves video empty.
                nativeAsset.video = asset.getJSONObject("video").optString("vasttag");
            }
        }
        ad.nativeAsset = nativeAsset;
        // Without a link object, landingUrl and the click trackers keep their defaults.
        JSONObject link = nativeJson.optJSONObject("link");
        if (link != null) {
            ad.landingUrl = link.optString("url");
            addAll(ad.clickTrackers, link.optJSONArray("clicktrackers"));
        }
        addAll(ad.impressionTrackers, nativeJson.optJSONArray("imptrackers"));
        JSONObject ext = bid.optJSONObject("ext");
        if (ext != null) {
            // optInt gives 0 when action_type is missing.
            ad.actionType = ext.optInt("action_type");
            JSONObject app = ext.optJSONObject("app");
            if (app != null) {
                ad.app.packageName = app.optString("package_name");
                // The package name is copied into both app and info, so the download step sees the
                // same name.
                ad.info.packageName = ad.app.packageName;
                ad.info.fileName = app.optString("file_name");
                ad.info.downloadUrl = app.optString("download_url");
            }
            JSONObject trackers = ext.optJSONObject("trackers");
            if (trackers != null) {
                addAll(ad.info.startTrackers, trackers.optJSONArray("start"));
                addAll(ad.info.downloadedTrackers, trackers.optJSONArray("downloaded"));
                addAll(ad.info.installedTrackers, trackers.optJSONArray("installed"));
            }
        }
        return ad;
    }

    private static void addAll(List<String> list, JSONArray urls) {
        // A null array adds nothing; each element is added through optString, so a non-string
        // element is stored as its text.
        for (int i = 0; urls != null && i < urls.length(); i++) {
            list.add(urls.optString(i));
        }
    }

    /** The answer: its first seat bid, empty when nothing was bid. */
    public static class BidResponse {
        /**
         * Created with the response, so getSeatBid never returns null even when nothing was bid.
         */
        private final SeatBid seatBid = new SeatBid();

        public SeatBid getSeatBid() {
            return seatBid;
        }
    }

    /** The first bid of a seat, or null. */
    public static class SeatBid {
        private DownloadRequest bid;

        public DownloadRequest getBid() {
            return bid;
        }
    }
}
