/*
 * Each constant carries a display name, and its lower-cased constant name names both the cached
 * file in the app's files directory and the page path on the server: PRIVACY_POLICY maps to
 * privacy_policy.html. Since screens pass pages by ordinal, reordering the constants changes which
 * page an ordinal means.
 */
package com.prirato.strategy.base.web;

import android.content.Context;

import com.prirato.strategy.base.helper.HttpClient;

import java.io.File;

/** The agreement pages WebActivity shows; they travel as ordinals in the "tag" extra. */
public enum WebPageType {
    PRIVACY_POLICY("隐私政策"),
    USER_AGREEMENT("用户协议"),
    TOP_UP_AGREEMENT("充值协议"),
    SERVICE_AGREEMENT("服务协议");

    private final String name;

    WebPageType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The cached copy of the page. */
    public String getLocalPath(Context context) {
        return new File(context.getFilesDir(), name().toLowerCase() + ".html").getPath();
    }

    /** The page on the server, under the app's id. */
    public String getNetworkPath(Context context) {
        // The stored app id is read on every call, so the URL follows a later saveId.
        return HttpClient.resolve(HttpClient.API_HOST + "/api/product/app/page/"
                + AppIdStore.getInstance(context).getId() + "/" + name().toLowerCase() + ".html");
    }
}
