/*
 * Sends GET requests synchronously on the caller's thread. resolve may swap the API host for a
 * base taken from a system property, and params become an encoded query string. The whole body and
 * the headers come back as an HttpResponse whatever the status. isNetworkConnected is a separate
 * check that callers can run first.
 */
package com.prirato.strategy.base.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prirato.strategy.base.web.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plain HTTP GET for the privacy config and pages. */
public final class HttpClient {

    /** The server the privacy code names; the setting punch.api.url points it elsewhere. */
    public static final String API_HOST = "https://api.example";

    private HttpClient() {
    }

    public static String resolve(String url) {
        String base = System.getProperty("punch.api.url");
        // The property is read on every call, and only the prefix is replaced: API_HOST followed
        // by "/privacy?x=1" becomes the base followed by "/privacy?x=1". URLs on other hosts, or
        // an unset property, leave the url unchanged.
        return base != null && url.startsWith(API_HOST) ? base + url.substring(API_HOST.length()) : url;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** GET url with the headers; params are added to the query. */
    public static HttpResponse get(String url, Map<String, String> headers, Map<String, Object> params) throws IOException {
        StringBuilder full = new StringBuilder(resolve(url));
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // The first param starts the query with '?', and later params, or a url that
                // already had '?', use '&'. For example, {a=1, b="x y"} appends ?a=1&b=x+y, since
                // URLEncoder turns spaces into '+'.
                full.append(full.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(full.toString()).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and above read the error stream, so error pages come back as text
            // rather than throwing. A null error stream gives an empty body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
            // Header names are lower-cased so lookups don't depend on the server's casing. The
            // null key, which holds the status line, is skipped.
            Map<String, List<String>> lowerHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    lowerHeaders.put(header.getKey().toLowerCase(), header.getValue());
                }
            }
            return new HttpResponse(code, out.toString("UTF-8"), lowerHeaders);
        } finally {
            connection.disconnect();
        }
    }
}
