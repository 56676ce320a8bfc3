/*
 * Builds one JSON event from the code, message and duration and from the ad's placement, unit,
 * price and package, then posts it to the report URL with the shared headers. The short overload
 * sends a duration of 0. ad and ad.app must not be null.
 */
package com.prirato.strategy.base.tracking;

import android.content.Context;

import com.prirato.strategy.base.model.DownloadRequest;
import com.prirato.strategy.base.net.AdHttpClient;
import com.prirato.strategy.base.request.RequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports an ad's event to the bid server by its code: 310 bid received (with the time it took),
 * 340/350 impression, 360 click; of its app's download: 400 install of a file already there, 410
 * install after download, 420 installed, 430 progress, 440 started, 450 already downloading,
 * 460 downloaded, 470 failed, 480 opened after download.
 */
public class DownloadReporter {

    public static void report(Context context, int code, String message, DownloadRequest ad) {
        report(context, code, message, 0L, ad);
    }

    public static void report(Context context, int code, String message, long duration, DownloadRequest ad) {
        JSONObject event = new JSONObject();
        // If a put throws, filling stops, and the fields already added are still posted.
        try {
            event.put("code", code);
            event.put("msg", message);
            event.put("duration", duration);
            event.put("placement_id", ad.placementId);
            event.put("unit_id", ad.unitId);
            event.put("price", ad.price);
            event.put("package_name", ad.app.packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdHttpClient.post(RequestConfig.getReportUrl(context), RequestConfig.getHeaders(), event.toString(), null);
    }
}
