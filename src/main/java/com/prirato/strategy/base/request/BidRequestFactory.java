/*
 * Supplies the separate JSON pieces of a BidRequest: app identity, the native impression request,
 * a user object, device details from the Android build and display, and an ext timestamp. Each
 * method builds a fresh object on every call and prints errors instead of throwing, returning
 * whatever was filled before the error. The native asset request is a fixed string and the user id
 * is fixed for the process, so only app, device and ext vary between calls.
 */
package com.prirato.strategy.base.request;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The parts of a bid request: app, native (OpenRTB Native 1.2 request), user, device and ext. */
public class BidRequestFactory {
    // the native assets asked for: title, main image (3), icon (1), description (2), call to action (12), video
    private static final String NATIVE_REQUEST = "{\"native\":{\"ver\":\"1.2\",\"assets\":["
            + "{\"id\":1,\"required\":1,\"title\":{\"len\":90}},{\"id\":2,\"img\":{\"type\":3}},"
            + "{\"id\":3,\"img\":{\"type\":1}},{\"id\":4,\"data\":{\"type\":2}},{\"id\":5,\"data\":{\"type\":12}},"
            + "{\"id\":6,\"video\":{\"mimes\":[\"video/mp4\"]}}]}}";
    // one user id for the life of the process
    private static final String USER_ID = UUID.randomUUID().toString();

    public static JSONObject createApp(Context context, String placementId) {
        JSONObject app = new JSONObject();
        try {
            app.put("id", placementId);
            app.put("bundle", context.getPackageName());
            // getPackageInfo can throw NameNotFoundException, hence the broad catch; when it does,
            // app keeps id and bundle but has no ver.
            app.put("ver", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app;
    }

    /** api: the API frameworks supported; battr: the blocked creative attributes, or null. */
    public static JSONObject createNative(int[] api, int[] battr) {
        JSONObject nativeObject = new JSONObject();
        try {
            // The asset request goes in as a string, not as a nested object, so it is serialized
            // as escaped JSON text.
            nativeObject.put("request", NATIVE_REQUEST);
            nativeObject.put("ver", "1.2");
            nativeObject.put("api", toArray(api));
            // A null array is given to put, which drops the key, so battr is left out when none
            // are passed.
            nativeObject.put("battr", toArray(battr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return nativeObject;
    }

    private static JSONArray toArray(int[] values) {
        // Null maps to null rather than to an empty array, so the key can be omitted; an empty int
        // array still gives [].
        if (values == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (int value : values) {
            array.put(value);
        }
        return array;
    }

    public static JSONObject createUser() {
        JSONObject user = new JSONObject();
        try {
            // Every call returns the same id until the process restarts.
            user.put("id", USER_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    public static JSONObject createDevice(Context context) {
        JSONObject device = new JSONObject();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        try {
            // If http.agent is unset, put receives null and ua is left out.
            device.put("ua", System.getProperty("http.agent"));
            device.put("make", Build.MANUFACTURER);
            device.put("model", Build.MODEL);
            device.put("os", "android");
            device.put("osv", Build.VERSION.RELEASE);
            device.put("w", metrics.widthPixels);
            device.put("h", metrics.heightPixels);
            device.put("language", Locale.getDefault().getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return device;
    }

    public static JSONObject createExt() {
        JSONObject ext = new JSONObject();
        try {
            // ts is epoch milliseconds at the time the ext is built, not when the request is sent.
            ext.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext;
    }
}
