/*
 * Builds and serializes an OpenRTB bid request. Callers fill a Builder with an id, impression
 * builders and the JSON parts, then build() turns each impression builder into an Imp with a
 * running id, and toJson writes them all into one JSONObject. The BidRequest keeps its Builder, so
 * later changes to the id, app, user, device or ext show up in later toJson calls, while
 * impressions added after build() do not.
 */
package com.prirato.strategy.base.request;

import com.prirato.strategy.base.imp.Imp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** An OpenRTB bid request: its id, impressions, and the app, user, device and ext objects. */
public class BidRequest {
    private final Builder builder;
    private final List<Imp> imps = new ArrayList<>();

    private BidRequest(Builder builder) {
        this.builder = builder;
        for (Imp.Builder imp : builder.imps) {
            // Impression ids start at "1" and follow list order: the second builder gets "2",
            // because imps.size() is read before each add.
            imps.add(imp.build(String.valueOf(imps.size() + 1)));
        }
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A null id or part is given to put, which in org.json removes the key instead of
            // writing null, so unset parts are left out of the JSON.
            json.put("id", builder.id);
            JSONArray impArray = new JSONArray();
            for (Imp imp : imps) {
                impArray.put(imp.toJson());
            }
            json.put("imp", impArray);
            json.put("app", builder.app);
            json.put("user", builder.user);
            json.put("device", builder.device);
            json.put("ext", builder.ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static class Builder {
        public String id;
        private final List<Imp.Builder> imps = new ArrayList<>();
        private JSONObject app;
        private JSONObject user;
        private JSONObject device;
        private JSONObject ext;

        public void setApp(JSONObject app) {
            this.app = app;
        }

        public void addImp(Imp.Builder imp) {
            imps.add(imp);
        }

        public void setUser(JSONObject user) {
            this.user = user;
        }

        public void setDevice(JSONObject device) {
            this.device = device;
        }

        public void setExt(JSONObject ext) {
            this.ext = ext;
        }

        public BidRequest build() {
            return new BidRequest(this);
        }
    }
}
