/*
 * Built in two steps: callers set tagId, bidFloor and the native object on a Builder, then call
 * build with an id. That gives an immutable Imp whose toJson writes the short keys id, tagid,
 * bidfloor and native.
 */
package com.prirato.strategy.base.imp;

import org.json.JSONException;
import org.json.JSONObject;

/** One impression offered in a bid request: the ad unit (tag id), its floor price and native request. */
public class Imp {
    public final String id;
    public final String tagId;
    public final float bidFloor;
    public final JSONObject nativeObject;

    private Imp(String id, Builder builder) {
        this.id = id;
        this.tagId = builder.tagId;
        this.bidFloor = builder.bidFloor;
        this.nativeObject = builder.nativeObject;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("tagid", tagId);
        // The float is widened to a double, so 0.1f is written as 0.10000000149011612.
        json.put("bidfloor", bidFloor);
        // A null native object leaves the key out, because JSONObject.put with a null value
        // removes the key.
        json.put("native", nativeObject);
        return json;
    }

    public static class Builder {
        public String tagId;
        public float bidFloor;
        private JSONObject nativeObject;

        public void setNative(JSONObject nativeObject) {
            this.nativeObject = nativeObject;
        }

        public Imp build(String id) {
            return new Imp(id, this);
        }
    }
}
