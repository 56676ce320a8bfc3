/*
 * Stores privacy values in the ROXKVStore shared preferences, with optional remote sync through
 * PriraToToolbox. fetchPrivacyData pulls keys from the remote service, saves each value locally
 * and records the key in sSyncPrivacyKeys. storeValue always writes locally but pushes to the
 * remote only for keys recorded there. getOrFetchValue reads locally and starts a remote query
 * when nothing comes back.
 */
package com.prirato.strategy.base.ads;

import android.content.SharedPreferences;
import android.util.Log;

import com.melrilin.punch.app.App;
import com.prirato.base.CommonCallback;
import com.prirato.toolbox.PriraToToolbox;
import com.prirato.toolbox.bean.PrivacyInfo;

import java.util.ArrayList;
import java.util.List;

public class PrivacyStore {
    /**
     * Filled by fetchPrivacyData with the keys the remote returns, without checking for
     * duplicates; storeValue syncs only these keys.
     */
    public static List<String> sSyncPrivacyKeys = new ArrayList<>();

    public static List<String> getPrivacyKeys() {
        return sSyncPrivacyKeys;
    }

    public static String getStoredValue(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * Returns the local value immediately. The remote query runs only when that value is null,
     * meaning the key is missing and defaultValue is null. Its result is saved locally for later
     * calls, not returned to this one.
     */
    public static String getOrFetchValue(String key, String defaultValue) {
        String outValue = getStoredValue(key, defaultValue);
        if (outValue == null) {
            PriraToToolbox.queryPrivacyData(key, new CommonCallback<PrivacyInfo>() {
                @Override
                public void onSuccess(PrivacyInfo result) {
                    if (result != null) {
                        saveLocally(result.getPrivacyKey(),
                            result.getPrivacyValue());
                    }
                }

                @Override
                public void onFailed(int code, String message) {}
            });
        }
        return outValue;
    }

    /**
     * commit writes synchronously and returns whether the write succeeded.
     */
    public static boolean saveValue(String key, String value) {
        return getPreferences().edit()
            .putString(key, value)
            .commit();
    }

    public static void storeValue(final String key, final String value) {
        saveValue(key, value);

        // Keys not recorded by an earlier fetchPrivacyData stay local only.
        if (!sSyncPrivacyKeys.contains(key)) return;

        PriraToToolbox.savePrivacyData(key, value, new CommonCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Log.d("ROXStoreManager", "store value for key: " + key + " OK");
            }

            @Override
            public void onFailed(int code, String message) {
                Log.w("ROXStoreManager", "store value failed code: " + code + " msg: " + message);
            }
        });
    }

    public static boolean saveLocally(String key, String value) {
        return saveValue(key, value);
    }

    public static SharedPreferences getPreferences() {
        return App.getInstance().getSharedPreferences("ROXKVStore", 0);
    }

    /**
     * Runs onFinish once every query has answered, whether it succeeded or failed; a null or empty
     * key list runs it at once. Example: three keys start the counter at 3, and the callback that
     * brings it to 0 runs onFinish.
     */
    public static void fetchPrivacyData(List<String> syncPrivacyKeys, final Runnable onFinish) {
        if (syncPrivacyKeys == null || syncPrivacyKeys.size() == 0) {
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }
        final int[] remainingCount = {syncPrivacyKeys.size()};
        for (String key : syncPrivacyKeys) {
            PriraToToolbox.queryPrivacyData(key, new CommonCallback<PrivacyInfo>() {
                @Override
                public void onSuccess(PrivacyInfo result) {
                    remainingCount[0]--;
                    if (result != null) {
                        // The value is stored under the key the remote reports, and that same key
                        // is what gets added to the sync list.
                        String key = result.getPrivacyKey();
                        String value = result.getPrivacyValue();
                        getPrivacyKeys().add(key);
                        saveLocally(key, value);
                    }
                    if (remainingCount[0] == 0) {
                        if (onFinish != null) {
                            onFinish.run();
                        }
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    remainingCount[0]--;
                    if (remainingCount[0] == 0) {
                        if (onFinish != null) {
                            onFinish.run();
                        }
                    }
                }
            });
        }
    }
}
