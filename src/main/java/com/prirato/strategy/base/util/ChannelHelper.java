/*
 * Reads the CHANNEL meta-data string from the app's own manifest entry. A missing bundle, a
 * missing or empty value, or a failed lookup all give local.
 */
package com.prirato.strategy.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The channel the app is built for: the manifest meta-data "CHANNEL", "local" when none. */
public final class ChannelHelper {

    private ChannelHelper() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Bundle.getString returns null when the value isn't a string, such as a numeric
            // manifest value, and that also falls back to local.
            String channel = meta == null ? null : meta.getString("CHANNEL");
            return StringUtils.isEmpty(channel) ? "local" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "local";
        }
    }
}
