/*
 * Starts a view intent for the ad's landing URL and does nothing when that URL is null or empty.
 */
package com.prirato.strategy.base.tracking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.prirato.strategy.base.model.DownloadRequest;

/** Opens the ad's landing page in the browser. */
public class LandingPageHandler {

    public static void open(Context context, DownloadRequest ad) {
        if (TextUtils.isEmpty(ad.landingUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.landingUrl));
        // NEW_TASK allows this to start from a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
