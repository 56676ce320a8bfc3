/*
 * Adds a UTF-8 text body to the request holder. execute does the POST synchronously and returns
 * the code, body and headers. enqueue runs execute on a new thread and hands the outcome to the
 * callback on that thread, not on the main thread.
 */
package com.prirato.strategy.base.http;

import com.prirato.strategy.base.net.NetResponse;
import com.prirato.strategy.base.net.NetworkClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A POST of a text body, sent on a thread of its own; the callback gets the answer or the failure. */
public class PostRequest extends NetRequest {
    /**
     * Starts empty, so a POST without setBody sends a zero-length body.
     */
    public String body = "";

    public void setBody(String body) {
        this.body = body;
    }

    public void enqueue(final NetworkClient.Callback callback) {
        // Each call starts its own unpooled thread, and both callbacks run on it.
        new Thread(() -> {
            NetResponse response;
            try {
                response = execute();
            } catch (IOException e) {
                // Only an IOException reaches onFailure. The return keeps onResponse from also
                // being called.
                callback.onFailure(this, e);
                return;
            }
            callback.onResponse(this, response);
        }).start();
    }

    public NetResponse execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // The body is written and its stream closed before getResponseCode, which is what
            // completes the exchange.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Statuses of 400 and above read the error stream, so they come back as a normal
            // response instead of throwing.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            Map<String, String> answerHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    // Only the first value of each header is kept, so a header sent several times
                    // keeps just one of its values.
                    answerHeaders.put(header.getKey().toLowerCase(), header.getValue().get(0));
                }
            }
            return new NetResponse(code, bytes.toString("UTF-8"), answerHeaders);
        } finally {
            connection.disconnect();
        }
    }
}
