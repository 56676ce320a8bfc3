// Stand-in for the attribution server behind https://attr-api.example, which can't be had: a small
// local HTTP server that answers GET /v1/attr/client?app_id=..&openudid=.. from the data it is
// given: for each device (openudid) its answers in turn, the last one kept (null: a failed answer,
// status 500), and one answer for devices it has no data for. Point the app at it with the setting
// punch.attr.url (see ads.AttrManager).
package com.prirato.strategy.base.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AttrServer {

    private final HttpServer server;
    private final String otherDevices;
    private final Map<String, LinkedList<String>> answers = new HashMap<>();
    /** The openudid of each request, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public AttrServer(String otherDevices) throws IOException {
        this.otherDevices = otherDevices;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/attr/client", this::handle);
        server.start();
    }

    /** The device's next answers, in turn. */
    public synchronized void answer(String openudid, String... bodies) {
        answers.put(openudid, new LinkedList<>(Arrays.asList(bodies)));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String device = query.get("openudid");
        if (device == null || query.get("app_id") == null) {
            send(ex, 400, "");
            return;
        }
        requests.add(device);
        String body = next(device);
        send(ex, body == null ? 500 : 200, body == null ? "" : body);
    }

    private synchronized String next(String device) {
        LinkedList<String> bodies = answers.get(device);
        if (bodies == null || bodies.isEmpty()) {
            return otherDevices;
        }
        return bodies.size() > 1 ? bodies.removeFirst() : bodies.getFirst();
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
