// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: its key/value store.
package com.taurusx.ads.core.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    private static final SpUtil DEFAULT = new SpUtil();
    private SharedPreferences sp;

    public static SpUtil getDefault() {
        return DEFAULT;
    }

    public void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("taurusx_sp", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        return sp == null ? def : sp.getString(key, def);
    }
}
