/*
 * Builds the lookup URL from HttpClient.API_HOST and this app's package name, which is appended
 * unencoded as the query value.
 */
package com.prirato.strategy.base.web;

import android.content.Context;

import com.prirato.strategy.base.helper.HttpClient;

/** Where the app's id on the policy server is asked for. */
public final class AppIdProvider {

    private AppIdProvider() {
    }

    public static String getIdUrl(Context context) {
        return HttpClient.API_HOST + "/api/product/app/app_id?package=" + context.getPackageName();
    }
}
