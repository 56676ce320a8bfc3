/*
 * create adds the package and version fields, then addData and setDeviceInfo copy entries into the
 * same flat JSON object. A later key overwrites an earlier one of the same name, so device or
 * custom data can replace the package fields.
 */
package com.prirato.strategy.base.entity;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/** The header of a crash report: the app's package and version, then the data added to it. */
public class ReportHeader {
    public final JSONObject json = new JSONObject();

    public static ReportHeader create(Context context) {
        ReportHeader header = new ReportHeader();
        header.put("package", context.getPackageName());
        // If the package info can't be read, the header keeps only the package name.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            header.put("version_name", info.versionName);
            header.put("version_code", info.versionCode);
        } catch (Exception e) {
            // Ignore
        }
        return header;
    }

    public void addData(Map<String, Object> data) {
        if (data == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public void setDeviceInfo(JSONObject deviceInfo) {
        Iterator<String> keys = deviceInfo.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt returns the value as stored, so numbers in the device info stay numbers in the
            // header.
            put(key, deviceInfo.opt(key));
        }
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // Ignore
        }
    }
}
