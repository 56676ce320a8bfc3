/*
 * Builds a JSON object of the default locale's language and country and the default time zone id,
 * read anew on each call.
 */
package com.bytedance.sdk.openadsdk.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

/** What the ad code tells of the user's settings: language, region and time zone. */
public class UserInfoManager {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public JSONObject getUserInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("language", Locale.getDefault().getLanguage());
            // getCountry is empty when the locale names no region, so region may be an empty
            // string.
            info.put("region", Locale.getDefault().getCountry());
            info.put("timezone", TimeZone.getDefault().getID());
        } catch (JSONException ignored) {
        }
        return info;
    }
}
