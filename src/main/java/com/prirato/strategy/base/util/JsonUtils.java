/*
 * Parses JSON with one shared Gson instance and turns any runtime parse error into null.
 */
package com.prirato.strategy.base.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON to objects with Gson; bad or empty JSON gives null. */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return fromJson(json, (Type) type);
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            // Gson also returns null for null or empty input, so callers check null for both bad
            // and missing JSON.
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
