// Stand-in for the policy server behind https://api.example (the privacy config, the app's id and
// the agreement pages), which can't be had: a small local HTTP server that answers from the data it
// is given. Point the app at it with the setting punch.api.url (see helper.HttpClient).
package com.prirato.strategy.base.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class PolicyServer {

    private final HttpServer server;
    public volatile int pageRequests;

    /** config: the config JSON; appId: the id it hands out; pages: page file name to its HTML. */
    public PolicyServer(String config, String appId, Map<String, String> pages) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/product/app/ad_info", ex -> send(ex, 200, config, null));
        server.createContext("/api/product/app/app_id", ex -> send(ex, 200, appId, null));
        server.createContext("/api/product/app/page/", ex -> {
            pageRequests++;
            String[] parts = ex.getRequestURI().getPath().split("/");
            String page = pages.get(parts[parts.length - 1]);
            if (page == null || !parts[parts.length - 2].equals(appId)) {
                send(ex, 404, "", null);
                return;
            }
            String etag = "\"" + Integer.toHexString(page.hashCode()) + "\"";
            if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                send(ex, 304, null, etag);
            } else {
                send(ex, 200, page, etag);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange ex, int code, String body, String etag) throws IOException {
        if (etag != null) {
            ex.getResponseHeaders().set("ETag", etag);
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, body == null ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
