// Stand-in for the in-house ad exchange behind https://bid.example (com.obtador.ads.core.NativeAds),
// which can't be had: a small local HTTP server. It answers a bid request with a native ad built
// from that request (its tag id, floor, app and device), serves the ads' app files, and counts the
// tracker hits and the reported event codes. Point the app at it with the setting punch.bid.url.
package com.prirato.strategy.base.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidServer {

    private final HttpServer server;
    /** Bids at the floor up to this price; above it the answer has no bid. */
    public volatile float maxPrice = 10f;
    /** 0 opens the landing page, 1 downloads the app named by packageName. */
    public volatile int actionType;
    public volatile String packageName = "com.example.game";
    public volatile String callToAction = "";
    public volatile boolean video;
    /** The app files it serves, by package name. */
    public final Map<String, byte[]> apps = Collections.synchronizedMap(new HashMap<String, byte[]>());
    /** Each bid request received, each tracker hit (path and query), each event reported. */
    public final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<JSONObject>());

    public BidServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/openrtb/bid", ex -> {
            try {
                JSONObject request = new JSONObject(read(ex));
                requests.add(request);
                send(ex, 200, bid(request).toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                send(ex, 400, new byte[0]);
            }
        });
        server.createContext("/openrtb/event", ex -> {
            try {
                events.add(new JSONObject(read(ex)));
                send(ex, 200, new byte[0]);
            } catch (JSONException e) {
                send(ex, 400, new byte[0]);
            }
        });
        server.createContext("/track/", ex -> {
            hits.add(ex.getRequestURI().toString().substring("/track/".length()));
            send(ex, 200, new byte[0]);
        });
        server.createContext("/apk/", ex -> {
            byte[] file = apps.get(ex.getRequestURI().getPath().substring("/apk/".length()));
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The codes of the events reported so far. */
    public List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        synchronized (events) {
            for (JSONObject event : events) {
                codes.add(event.optInt("code"));
            }
        }
        return codes;
    }

    private JSONObject bid(JSONObject request) throws JSONException {
        JSONObject imp = request.getJSONArray("imp").getJSONObject(0);
        JSONObject answer = new JSONObject().put("id", request.getString("id"));
        double floor = imp.optDouble("bidfloor", 0);
        if (floor > maxPrice) {
            return answer.put("seatbid", new JSONArray());
        }
        String tag = imp.getString("tagid");
        String base = url();
        String landing = actionType == 1 ? "" : base + "/land/" + tag;
        JSONArray assets = new JSONArray()
                .put(new JSONObject().put("title", new JSONObject().put("text", "Ad " + tag)))
                .put(new JSONObject().put("img", new JSONObject().put("type", 3).put("url", base + "/img/" + tag + ".jpg")))
                .put(new JSONObject().put("img", new JSONObject().put("type", 1).put("url", base + "/icon/" + tag + ".png")))
                .put(new JSONObject().put("data", new JSONObject().put("type", 2)
                        .put("value", "For " + request.getJSONObject("app").optString("bundle"))))
                .put(new JSONObject().put("data", new JSONObject().put("type", 12).put("value", callToAction)));
        if (video) {
            String vast = "<VAST version=\"3.0\"><Ad><InLine><Impression><![CDATA[" + base + "/track/vimp]]></Impression>"
                    + "<Creatives><Creative><Linear><MediaFiles><MediaFile type=\"video/mp4\">" + base + "/video/" + tag
                    + ".mp4</MediaFile></MediaFiles><VideoClicks><ClickThrough>" + landing + "</ClickThrough>"
                    + "<ClickTracking>" + base + "/track/vclick</ClickTracking></VideoClicks></Linear></Creative></Creatives>"
                    + "<Extensions><Extension><InteractionType>" + (actionType == 1 ? 2 : 1) + "</InteractionType>"
                    + "</Extension></Extensions></InLine></Ad></VAST>";
            assets.put(new JSONObject().put("video", new JSONObject().put("vasttag", vast)));
        }
        JSONObject nativeAd = new JSONObject().put("assets", assets)
                .put("link", new JSONObject().put("url", landing).put("clicktrackers", new JSONArray().put(base
                        + "/track/click?down=__DOWN_X__,__DOWN_Y__&up=__UP_X__,__UP_Y__&size=__WIDTH__x__HEIGHT__")))
                .put("imptrackers", new JSONArray().put(base + "/track/imp?req=" + request.getString("id")));
        JSONObject ext = new JSONObject().put("action_type", actionType)
                .put("app", new JSONObject().put("package_name", packageName).put("download_url", base + "/apk/" + packageName))
                .put("trackers", new JSONObject().put("start", new JSONArray().put(base + "/track/start"))
                        .put("downloaded", new JSONArray().put(base + "/track/downloaded"))
                        .put("installed", new JSONArray().put(base + "/track/installed")));
        JSONObject bid = new JSONObject().put("id", "1").put("impid", imp.getString("id")).put("price", floor)
                .put("adm", new JSONObject().put("native", nativeAd).toString()).put("ext", ext);
        return answer.put("seatbid", new JSONArray().put(new JSONObject().put("bid", new JSONArray().put(bid))));
    }

    private static String read(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
