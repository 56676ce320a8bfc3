// Stand-in for the toolbox server (com.prirato.toolbox), which can't be had: a small working
// replacement that keeps the user's key/value data and piggy banks in the app's private storage and
// answers on a worker thread. A bank is kept as "prize,updateTime,lastWithdrawTime" under its id.
// Banks are made and filled on the server's side (the app only lists and empties them), so the
// stand-in holds the banks its storage is given, as a run or test gives them; a withdrawal empties one.
package com.prirato.toolbox;

import android.content.SharedPreferences;

import com.prirato.base.CommonCallback;
import com.prirato.strategy.base.client.ServerData;
import com.prirato.toolbox.bean.PiggyBank;
import com.prirato.toolbox.bean.PrivacyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PriraToToolbox {

    private static SharedPreferences data() {
        return ServerData.state("toolbox_privacy_data");
    }

    private static SharedPreferences banks() {
        return ServerData.state("toolbox_piggy_banks");
    }

    /** A key never saved answers null. */
    public static void queryPrivacyData(final String key, final CommonCallback<PrivacyInfo> callback) {
        ServerData.WORKER.execute(() -> {
            String value = data().getString(key, null);
            callback.onSuccess(value == null ? null : new PrivacyInfo(key, value));
        });
    }

    public static void savePrivacyData(final String key, final String value, final CommonCallback<Boolean> callback) {
        ServerData.WORKER.execute(() -> callback.onSuccess(data().edit().putString(key, value).commit()));
    }

    public static void queryPiggyBankList(final CommonCallback<List<PiggyBank>> callback) {
        ServerData.WORKER.execute(() -> {
            List<PiggyBank> list = new ArrayList<>();
            for (Map.Entry<String, ?> bank : banks().getAll().entrySet()) {
                String[] parts = String.valueOf(bank.getValue()).split(",");
                list.add(new PiggyBank(Integer.parseInt(bank.getKey()), Integer.parseInt(parts[0]),
                        Long.parseLong(parts[1]), Long.parseLong(parts[2])));
            }
            callback.onSuccess(list);
        });
    }

    /** Empties the bank; false for an unknown or empty bank. */
    public static void piggyBankWithdraw(final int piggyBankId, final CommonCallback<Boolean> callback) {
        ServerData.WORKER.execute(() -> {
            String bank = banks().getString(String.valueOf(piggyBankId), null);
            if (bank == null || bank.startsWith("0,")) {
                callback.onSuccess(false);
                return;
            }
            long now = System.currentTimeMillis();
            banks().edit().putString(String.valueOf(piggyBankId), "0," + now + "," + now).commit();
            callback.onSuccess(true);
        });
    }
}
