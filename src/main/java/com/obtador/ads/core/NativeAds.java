/*
 * Requests one native ad from a bid endpoint and turns the winning bid into a Data object that a
 * host app renders and wires to touch events. fetchData builds a bid request with a single native
 * impression for the unit and posts it through AdHttpClient. On success it parses the seat bid,
 * stamps placement, unit and mute settings onto it, reports code 310 with the elapsed time and
 * passes the result of parseJsonResponse to the FetchCallback. After delivery,
 * registerViewForInteraction hooks impression detection and touch handling, which fire the
 * tracking URLs and open the landing page or download flow. Transport, no-bid and parse failures
 * all end in onFetchFailed with a NathAdError.
 */
package com.obtador.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obtador.ads.NathAdError;
import com.obtador.ads.widget.NathCustomVideoView;
import com.prirato.strategy.base.imp.Imp;
import com.prirato.strategy.base.model.DownloadRequest;
import com.prirato.strategy.base.net.AdHttpClient;
import com.prirato.strategy.base.request.BidRequest;
import com.prirato.strategy.base.request.BidRequestFactory;
import com.prirato.strategy.base.request.RequestConfig;
import com.prirato.strategy.base.response.BidResponseParser;
import com.prirato.strategy.base.response.ImageAsset;
import com.prirato.strategy.base.response.NativeAsset;
import com.prirato.strategy.base.tracking.CoordinateInfo;
import com.prirato.strategy.base.tracking.DownloadHandler;
import com.prirato.strategy.base.tracking.DownloadReporter;
import com.prirato.strategy.base.tracking.EventTracker;
import com.prirato.strategy.base.tracking.LandingPageHandler;
import com.prirato.strategy.base.util.AppUtils;
import com.prirato.strategy.base.util.Logger;
import com.prirato.strategy.base.util.MacroReplacer;
import com.prirato.strategy.base.util.ResourceUtils;
import com.prirato.strategy.base.video.VideoInfo;
import com.prirato.strategy.base.video.VideoParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAds {
    private String placementId;
    private String unitId;
    private Context context;
    /**
     * Sent on the impression as its bid floor.
     */
    private float bidFloor;
    /**
     * Read when the response arrives, not when the request is sent, so setMute called before the
     * response comes back still applies to the ad.
     */
    private boolean muted;
    
    
    public NativeAds(Context context, String placementId, String unitId, float bidFloor) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
        this.bidFloor = bidFloor;
    }

    public void setMute(boolean mute) {
        this.muted = mute;
    }

    /**
     * startTime is the caller's System.currentTimeMillis() when loading began; the 310 report
     * sends now minus it, e.g. started at 1000 and answered at 1450 reports 450.
     */
    public void fetchData(
        final FetchCallback callback, final long startTime) {
        Logger.log("ExchangeNativeAd", "the bid url is " + RequestConfig.getBidUrl(context));
        AdHttpClient.Callback httpCallback = new AdHttpClient.Callback() {
            @Override
            public void onSuccess (String response) {
                DownloadRequest adResponse = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBid() yields a single DownloadRequest; null means the response carried no
                    // bid and is reported as "NO BID".
                    adResponse = BidResponseParser.parse(jsonObject).getSeatBid().getBid();
                    if (adResponse != null) {
                        adResponse.placementId = placementId;
                        adResponse.unitId = unitId;
                        adResponse.muted = muted;
                        DownloadReporter.report(context, 310, null,
                                    System.currentTimeMillis() - startTime, adResponse);
                        Data data = parseJsonResponse(context, adResponse);
                        if (data != null) {
                            callback.onFetchComplete(data);
                        } else {
                            callback.onFetchFailed(NathAdError.invalidRequest("Parse Result Exception"));
                        }
                    } else {
                        callback.onFetchFailed(NathAdError.invalidRequest("NO BID"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON ends in the same "Parse Result Exception" error as a bid
                    // without a native asset.
                    callback.onFetchFailed(NathAdError.invalidRequest("Parse Result Exception"));
                }
            }

            @Override
            public void onFail(int errorCode) {
                // Transport failures map their numeric code to a NathAdError through
                // NathAdsHelper.
                callback.onFetchFailed(NathAdsHelper.getAdError(errorCode));
            }
        };
        String bidUrl = RequestConfig.getBidUrl(context);
        Map<String, String> headers = RequestConfig.getHeaders();
        // Build the bid request: one native impression for this unit
        BidRequest.Builder requestBuilder = new BidRequest.Builder();
        // Each call builds a new request with a fresh id.
        requestBuilder.id = BidRequest.generateId();
        requestBuilder.setApp(BidRequestFactory.createApp(context, placementId));
        Imp.Builder impBuilder = new Imp.Builder();
        impBuilder.tagId = unitId;
        impBuilder.bidFloor = bidFloor;
        impBuilder.setNative(BidRequestFactory.createNative(new int[]{1}, null));
        requestBuilder.addImp(impBuilder);
        requestBuilder.setUser(BidRequestFactory.createUser());
        requestBuilder.setDevice(BidRequestFactory.createDevice(context));
        requestBuilder.setExt(BidRequestFactory.createExt());
        BidRequest request = requestBuilder.build();
        Logger.log("BidRequestFactory", "the post body is " + request.toJson().toString());
        AdHttpClient.post(bidUrl, headers, request.toJson().toString(), httpCallback);
    }
    
    /**
     * Returns null when the bid has no native asset; otherwise it copies the text, tracker and
     * price fields, then fills either the video or the image fields. An empty callToAction falls
     * back by actionType: 1 gives "open" if the app's package is installed and "download" if not,
     * while 0 or any other value gives "know more".
     */
    public Data parseJsonResponse(
        final Context context, final DownloadRequest response) {
        final Data data = new Data();
        NativeAsset nativeAsset = response.nativeAsset;
        if (nativeAsset != null) {
            data.adResponse = response;
            data.title = nativeAsset.title;
            data.description = nativeAsset.description;
            data.callToAction = response.callToAction;
            data.actionType = response.actionType;
            if (TextUtils.isEmpty(data.callToAction)) {
                if (data.actionType == 0) {
                    data.callToAction = ResourceUtils.getString(context, "nath_ads_ads_know_more");
                } else if (data.actionType == 1) {
                    // Installation is checked with the instance's context, while the strings come
                    // from the context argument.
                    if (AppUtils.isInstalled(this.context, response.app.packageName)) {
                        data.callToAction = ResourceUtils.getString(context, "nath_ads_ads_open_direct");
                    } else {
                        data.callToAction = ResourceUtils.getString(context, "nath_ads_ads_download_direct");
                    }
                } else {
                    data.callToAction = ResourceUtils.getString(context, "nath_ads_ads_know_more");
                }
            }
            data.iconUrl = response.iconUrl;
            data.landingUrl = response.landingUrl;
            // Plain reference assignment, so the addAll calls in the video branch also grow the
            // lists held by the response.
            data.impressionTrackers = response.impressionTrackers;
            data.clickTrackers = response.clickTrackers;
            data.price = response.price;
            if (response.nativeAsset.video != null) {
                // The video view has to be created on the main thread: at once when already on it,
                // so the data is whole when returned
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable bindVideo = new Runnable() {
                    @Override
                    public void run() {
                        VideoInfo videoInfo = VideoParser.parse(context, response);
                        NathCustomVideoView videoView = new NathCustomVideoView(NativeAds.this.context);
                        videoView.bindAd(response);
                        data.interactionType = videoInfo.interactionType;
                        data.mediaView = videoView;
                        data.creativeType = NativeAdData.CREATIVE_TYPE_VIDEO;
                        data.impressionTrackers.addAll(videoInfo.impressionTrackers);
                        data.clickTrackers.addAll(videoInfo.clickTrackers);
                    }
                };
                // Off the main thread the video work is only posted, so the returned Data lacks
                // mediaView, creativeType and the video trackers until the main looper runs it.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    bindVideo.run();
                } else {
                    handler.post(bindVideo);
                }
            } else {
                ArrayList<ImageAsset> listAssets = nativeAsset.images;
                // The first image is used only if the list is non-null, non-empty and its first
                // entry is non-null; otherwise imageUrl stays null and creativeType stays 0.
                if (listAssets != null && !listAssets.isEmpty() && listAssets.get(0) != null) {
                    data.imageUrl = listAssets.get(0).url;
                    data.creativeType = NativeAdData.CREATIVE_TYPE_IMG;
                }
            }
            return data;
        }
        return null;
    }
    
    /**
     * Inner class, so it uses the outer NativeAds context; actionType and interactionType are set
     * only by parseJsonResponse.
     */
    public class Data implements NativeAdData {
        public String title;
        public String description;
        public String imageUrl;
        public String iconUrl;
        public String callToAction;
        public String advertiser;
        public String store;
        public float price;
        public String ratingText;
        public View mediaView;
        public ArrayList<String> clickTrackers = new ArrayList<>();
        public int creativeType;
        public ArrayList<String> impressionTrackers = new ArrayList<>();
        public String landingUrl;
        public DownloadRequest adResponse;
        private int actionType;
        private int interactionType;
        private InteractionChecker interactionChecker;
        /**
         * These flags make the impression and click reports fire at most once per Data object,
         * even when the view is shown or tapped again.
         */
        private boolean impressionReported;
        private boolean clickReported;
        /**
         * One instance reused across touches: ACTION_DOWN fills the down point and ACTION_UP the
         * rest before the click is reported.
         */
        private CoordinateInfo mCoordinateInfo = new CoordinateInfo();

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getDesc() {
            return description;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public String getStore() {
            return store;
        }

        @Override
        public float getPrice() {
            return price;
        }

        @Override
        public double getRating() {
            // ratingText is trimmed before parsing, e.g. " 4.5 " gives 4.5; null or empty gives 0.
            if (!TextUtils.isEmpty(ratingText)) {
                return Double.valueOf(ratingText.trim());
            }
            return 0d;
        }

        @Override
        public View getMediaView() {
            return mediaView;
        }

        @Override
        public String getIconUrl() {
            return iconUrl;
        }

        @Override
        public String getCallToAction() {
            return callToAction;
        }

        @Override
        public String getAdvertiser() {
            return advertiser;
        }

        @Override
        public void registerViewForInteraction(
            final View viewGroup, List<View> clickableViews, final InteractionListener interactionListener) {
            // Only the first call registers anything; later calls, even with other views, are
            // ignored because interactionChecker is already set.
            if (interactionChecker == null) {
                interactionChecker = new InteractionChecker(context);
                // Impression tracking needs a ViewGroup; a plain View still gets click handling
                // but never reports an impression.
                if (viewGroup instanceof ViewGroup) {
                    interactionChecker.registerForImpression(((ViewGroup) viewGroup), new ImpressionListener() {
                        @Override
                        public void onImpression(boolean success) {
                            // A false result reports nothing and the listener is not told.
                            if (success) {
                                if (interactionListener != null) {
                                    interactionListener.onImpression();
                                }
                                reportImpression();
                            }
                        }

                        @Override
                        public void onHide() {

                        }
                    });
                }
                for (View childView : clickableViews) {
                    // Replaces any touch listener already set on each clickable view.
                    childView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Record touch coordinates; a click is reported on ACTION_UP
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // Coordinates are relative to the touched view and cut to whole
                                // pixels, e.g. 120.8 becomes "120".
                                mCoordinateInfo.downX = String.valueOf((int) event.getX());
                                mCoordinateInfo.downY = String.valueOf((int) event.getY());
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mCoordinateInfo.upX = String.valueOf((int) event.getX());
                                mCoordinateInfo.upY = String.valueOf((int) event.getY());
                                mCoordinateInfo.height = String.valueOf(v.getHeight());
                                mCoordinateInfo.width = String.valueOf(v.getWidth());
                                mCoordinateInfo.timestamp = String.valueOf(System.currentTimeMillis());
                                Logger.log("CoordinateInfo", "the coordinate info " + mCoordinateInfo.toString());
                                if (interactionListener != null) {
                                    interactionListener.onClicked();
                                }
                                reportClick(mCoordinateInfo);
                            }
                            // Returning true consumes every touch, so the view's own click
                            // handling never sees the event.
                            return true;
                        }
                    });
                }
            }
        }

        private void reportClick(
            CoordinateInfo info) {
            // interactionType is set only in the video branch; 2 opens the download flow, through
            // the landing URL when one exists, and every other value, including 0 for image ads,
            // opens the landing page.
            if (interactionType == 2) {
                if (!TextUtils.isEmpty(adResponse.landingUrl)) {
                    DownloadHandler.handleWithLandingUrl(context, adResponse);
                } else {
                    DownloadHandler.handleDirectDownload(context, adResponse);
                }
            } else {
                LandingPageHandler.open(context, adResponse);
            }
            // Navigation happens on every tap, but the 360 report and the click trackers only on
            // the first; MacroReplacer fills the tracker URLs from the recorded coordinates.
            if (!clickReported) {
                DownloadReporter.report(context, 360, null, adResponse);
                EventTracker.track(context,
                        MacroReplacer.replace(clickTrackers, info));
                clickReported = true;
            }
        }

        private void reportImpression() {
            if (!impressionReported) {
                EventTracker
                        .track(context, impressionTrackers);
                // Reports 340 and then 350, passing 0L where the fetch report passes the elapsed
                // time.
                DownloadReporter.report(context, 340, null, adResponse);
                DownloadReporter.report(context, 350, null, 0L, adResponse);
                impressionReported = true;
            }
        }
    }

    /**
     * onFetchComplete receives the Data built by parseJsonResponse; transport errors, a missing
     * bid and parse errors go to onFetchFailed.
     */
    public interface FetchCallback {
        void onFetchComplete(NativeAdData data);

        void onFetchFailed(NathAdError error);
    }

    public interface NativeAdData {
        /**
         * Values of creativeType set by parseJsonResponse; 0 means neither an image nor a video
         * was found.
         */
        int CREATIVE_TYPE_IMG = 1;
        int CREATIVE_TYPE_VIDEO = 2;
        String getTitle();
        String getDesc();
        String getImageUrl();
        String getIconUrl();
        String getCallToAction();
        String getAdvertiser();
        String getStore();
        float getPrice();
        double getRating();
        View getMediaView();
        void registerViewForInteraction(View view, List<View> clickableViews, InteractionListener listener);
    }
}
