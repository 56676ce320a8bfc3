/*
 * get starts a new thread for each call, applies headers and timeouts, and then reports through
 * the listener. A non-2xx answer goes to onFail with its status, an exception goes to onFail(-1,
 * ...), and otherwise the body goes to onSuccess. The callbacks run on that worker thread, so a
 * listener must post any UI work back to the main thread itself.
 */
package com.obtador.ads.template.core.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** A plain HTTP GET on a worker thread; the body of a 2xx answer goes to onSuccess. */
public final class JsonRequestHelper {

    public interface OnRequestListener {
        void onFail(int status, String msg);

        void onSuccess(String body);
    }

    /**
     * The private constructor allows static use only.
     */
    private JsonRequestHelper() {
    }

    public static void get(final String url, final Map<String, String> headers, final OnRequestListener listener,
                           final long timeoutMs) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // timeoutMs applies separately to the connect and to each read, cast to int; in
                // HttpURLConnection, 0 means no timeout.
                connection.setConnectTimeout((int) timeoutMs);
                connection.setReadTimeout((int) timeoutMs);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                int status = connection.getResponseCode();
                // Any status from 200 to 299 counts as success, so a 204 also passes this check.
                if (status / 100 != 2) {
                    listener.onFail(status, connection.getResponseMessage());
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                listener.onSuccess(out.toString("UTF-8"));
            } catch (Exception e) {
                listener.onFail(-1, String.valueOf(e));
            } finally {
                // Runs on every path, success and failure alike.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
