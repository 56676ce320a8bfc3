// Part of the stand-ins for the app's servers (strategy, toolbox, cloud config), which can't be had:
// they read their shipped data from the app's assets and keep their state in the app's private
// storage, answering on one worker thread as a network client would.
package com.prirato.strategy.base.client;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServerData {

    public static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private ServerData() {
    }

    public static Application app() {
        return ActivityThread.currentApplication();
    }

    public static SharedPreferences state(String name) {
        return app().getSharedPreferences(name, 0);
    }

    /** The shipped asset as JSON. */
    public static JSONObject asset(String name) {
        try (InputStream in = app().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("can't read " + name, e);
        }
    }
}
