/*
 * Reports this process's name, id and user id as JSON; the name comes from
 * Application.getProcessName.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.app.Application;
import android.os.Process;

import org.json.JSONException;
import org.json.JSONObject;

/** This process: its name, id and user. */
public final class ProcessInfoUtils {

    private ProcessInfoUtils() {
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static JSONObject getProcessInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", getProcessName());
            json.put("pid", Process.myPid());
            // The uid is the app's Linux user and is shared by all its processes, while the pid
            // differs per process.
            json.put("uid", Process.myUid());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
