// Stand-in for the OpenUDID SDK (com.satori.sdk), which no registry serves: it makes a random id
// once and keeps it in the app's private storage.
package com.satori.sdk.io.event.openudid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OpenUDIDClient {

    public static synchronized String getOpenUDID(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("openudid", Context.MODE_PRIVATE);
        String id = sp.getString("openudid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("openudid", id).apply();
        }
        return id;
    }
}
