// Stand-in for the ad code's device-report server behind https://api-access.example, which can't be
// had: a small local HTTP server that checks each report (an encrypted PayloadCipher message whose
// plain text is JSON) and answers it with the settings it is given; anything else gets 400. Point
// the app at it with the setting punch.report.url (see SystemStatsUtils.buildUrl).
package com.prirato.strategy.base.server;

import com.prirato.strategy.base.util.PayloadCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {

    private final HttpServer server;
    /** The settings answered; null answers 500. */
    public volatile String settings;
    /** The plain JSON of each report taken. */
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();

    public ReportServer(String settings) throws IOException {
        this.settings = settings;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        JSONObject report = null;
        try {
            JSONObject sent = new JSONObject(body.toString("UTF-8"));
            if (sent.optInt("cypher") == PayloadCipher.CYPHER) {
                report = new JSONObject(PayloadCipher.decrypt(sent.getString("message")));
            }
        } catch (Exception ignored) {
        }
        String answer = settings;
        int code = report == null ? 400 : answer == null ? 500 : 200;
        if (code == 200) {
            reports.add(report);
        }
        byte[] bytes = (code == 200 ? answer : "").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
