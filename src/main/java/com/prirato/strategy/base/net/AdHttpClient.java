/*
 * Runs each request on a shared cached thread pool and posts exactly one result back through a
 * main-looper Handler, so callbacks never run on the worker thread. A non-null body turns the
 * request into a POST with output, while get sends a plain GET. Only the body of a 200 is read.
 */
package com.prirato.strategy.base.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP for the ads, off the main thread; the callback runs on the main thread: onSuccess with the
 * body of a 200, onFail with any other status, or -1 when the server was not reached.
 */
public class AdHttpClient {
    /**
     * A cached pool reuses idle threads, and concurrent calls each get a thread of their own.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called post or
     * get.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onSuccess(String response);

        void onFail(int errorCode);
    }

    public static void post(String url, Map<String, String> headers, String body, Callback callback) {
        execute(url, headers, body, callback);
    }

    public static void get(String url, Callback callback) {
        execute(url, null, null, callback);
    }

    private static void execute(final String url, final Map<String, String> headers, final String body,
                                final Callback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Stays -1 unless getResponseCode returns, so a failure to connect or to write the
                // body reports -1.
                int code = -1;
                String response = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    if (body != null) {
                        connection.setDoOutput(true);
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    code = connection.getResponseCode();
                    // Only exactly 200 counts: a 201 or 204 is passed to onFail with that code.
                    if (code == 200) {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            bytes.write(buffer, 0, n);
                        }
                        in.close();
                        response = bytes.toString("UTF-8");
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    // Any exception, including one while reading a 200 body, becomes -1 and leaves
                    // response null.
                    code = -1;
                }
                final int result = code;
                final String text = response;
                // With a null callback the request is still sent, and only the result is dropped.
                if (callback != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // The choice rests on the text, not the code: a 200 with an empty body
                            // calls onSuccess with an empty string.
                            if (text != null) {
                                callback.onSuccess(text);
                            } else {
                                callback.onFail(result);
                            }
                        }
                    });
                }
            }
        });
    }
}
