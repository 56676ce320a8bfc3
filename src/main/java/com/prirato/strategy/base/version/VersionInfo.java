/*
 * Holds a version string copied from a VersionInfoSource and serializes it as a JSON object with
 * one "version" key.
 */
package com.prirato.strategy.base.version;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class VersionInfo {


    public String version;


    public final JSONObject toJson() {

        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty version is replaced by a fixed fallback literal, so the key is
            // always written; a JSONException is printed and the object is still returned.
            if (!TextUtils.isEmpty(version)) {
                jsonObject.put("version", this.version);
            } else {
                jsonObject.put("version", "1.2");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonObject;
    }

    /**
     * The builder must be non-null; only its version field is read.
     */
    public VersionInfo(VersionInfoSource builder) {
        this.version = builder.version;
    }

    public static final class VersionInfoSource {
        public String version;
    }
}
