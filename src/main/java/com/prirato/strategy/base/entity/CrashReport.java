/*
 * Wraps a single JSONObject. put swallows JSONException, so a rejected value just leaves its key
 * unset. setHeader nests the header's json under one key.
 */
package com.prirato.strategy.base.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** One crash report as JSON; the header goes under "header". */
public class CrashReport {
    public final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // Ignore
        }
    }

    public void setHeader(ReportHeader header) {
        put("header", header.json);
    }
}
