// Stand-in for the strategy server client (com.prirato.strategy.base.client), which can't be had:
// a small working replacement. Its configuration (assets, missions, transforms, withdraw options
// and red packets) ships as the asset strategy_<id>.json; it keeps the asset ledger and the daily
// mission counts in the app's private storage and answers on a worker thread.
// Errors: 5403 unknown mission or code, 5405 daily limit reached, 5501 not enough of an asset.
package com.prirato.strategy.base.client;

import android.content.SharedPreferences;

import com.prirato.base.CommonCallback;
import com.prirato.strategy.normal.bean.NormalAssetStock;
import com.prirato.strategy.normal.bean.NormalAssetsInfo;
import com.prirato.strategy.normal.bean.NormalMissionResult;
import com.prirato.strategy.normal.bean.NormalStrategyConfig;
import com.prirato.strategy.normal.bean.NormalStrategyWithdrawTask;
import com.prirato.strategy.normal.bean.NormalTransformResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StrategyClient {

    private static final Map<Integer, StrategyClient> CLIENTS = new HashMap<>();
    private final int strategyId;

    private StrategyClient(int strategyId) {
        this.strategyId = strategyId;
    }

    public static synchronized StrategyClient getInstance(int strategyId) {
        StrategyClient client = CLIENTS.get(strategyId);
        if (client == null) {
            client = new StrategyClient(strategyId);
            CLIENTS.put(strategyId, client);
        }
        return client;
    }

    private JSONObject config() {
        return ServerData.asset("strategy_" + strategyId + ".json");
    }

    private SharedPreferences ledger() {
        return ServerData.state("strategy_" + strategyId + "_ledger");
    }

    private double balance(String asset) {
        return Double.parseDouble(ledger().getString("asset_" + asset, "0"));
    }

    private void add(String asset, double delta) {
        ledger().edit().putString("asset_" + asset, String.valueOf(balance(asset) + delta)).commit();
    }

    private List<NormalAssetStock> stocks() {
        List<NormalAssetStock> stocks = new ArrayList<>();
        JSONArray assets = config().optJSONArray("assets");
        for (int i = 0; assets != null && i < assets.length(); i++) {
            stocks.add(new NormalAssetStock(assets.optString(i), balance(assets.optString(i))));
        }
        return stocks;
    }

    private interface Call<T> {
        T run() throws ServerError;
    }

    private static class ServerError extends Exception {
        final int code;

        ServerError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static <T> void answer(final Call<T> call, final CommonCallback<T> callback) {
        ServerData.WORKER.execute(() -> {
            T result;
            try {
                result = call.run();
            } catch (ServerError e) {
                callback.onFailed(e.code, e.getMessage());
                return;
            }
            callback.onSuccess(result);
        });
    }

    private JSONObject entry(String group, String code) throws ServerError {
        JSONObject entry = config().optJSONObject(group).optJSONObject(code);
        if (entry == null) {
            throw new ServerError(5403, "unknown " + code);
        }
        return entry;
    }

    private void pay(String asset, double cost) throws ServerError {
        if (balance(asset) < cost) {
            throw new ServerError(5501, "余额不足");
        }
        add(asset, -cost);
    }

    public void getStrategyConfig(CommonCallback<NormalStrategyConfig> callback) {
        answer(() -> {
            List<NormalStrategyWithdrawTask> tasks = new ArrayList<>();
            JSONArray list = config().optJSONArray("withdraw_tasks");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject task = list.optJSONObject(i);
                tasks.add(new NormalStrategyWithdrawTask(task.optString("id"), task.optString("asset"),
                        task.optDouble("amount"), task.optInt("frequency")));
            }
            return new NormalStrategyConfig(tasks);
        }, callback);
    }

    public void queryAssetInfo(CommonCallback<NormalAssetsInfo> callback) {
        answer(() -> new NormalAssetsInfo(stocks()), callback);
    }

    public void doMission(String missionCode, CommonCallback<NormalMissionResult> callback) {
        doMissionWithParams(missionCode, null, callback);
    }

    /** Credits the mission's amount of its asset, at most daily_limit times a day (0: no limit). */
    public void doMissionWithParams(String missionCode, String externalParams, CommonCallback<NormalMissionResult> callback) {
        answer(() -> {
            JSONObject mission = entry("missions", missionCode);
            String countKey = "done_" + missionCode + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
            int done = ledger().getInt(countKey, 0);
            int limit = mission.optInt("daily_limit");
            if (limit > 0 && done >= limit) {
                throw new ServerError(5405, "over daily limit");
            }
            double amount = mission.optDouble("amount");
            add(mission.optString("asset"), amount);
            ledger().edit().putInt(countKey, done + 1).commit();
            return new NormalMissionResult(amount, stocks());
        }, callback);
    }

    /** Moves assetAmount of the transform's source asset into its target, times its rate. */
    public void transformAsset(String transformName, int assetAmount, CommonCallback<NormalTransformResult> callback) {
        answer(() -> {
            JSONObject transform = entry("transforms", transformName);
            pay(transform.optString("from"), assetAmount);
            add(transform.optString("to"), assetAmount * transform.optDouble("rate", 1));
            return new NormalTransformResult(stocks());
        }, callback);
    }

    /** Pays out a withdraw option: its cost is taken from its asset, at most frequency times a day. */
    public void withdraw(String taskId, CommonCallback<List<NormalAssetStock>> callback) {
        answer(() -> {
            JSONObject task = null;
            JSONArray list = config().optJSONArray("withdraw_tasks");
            for (int i = 0; list != null && i < list.length(); i++) {
                if (taskId.equals(list.optJSONObject(i).optString("id"))) {
                    task = list.optJSONObject(i);
                }
            }
            if (task == null) {
                throw new ServerError(5403, "unknown " + taskId);
            }
            String countKey = "withdrawn_" + taskId + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
            int done = ledger().getInt(countKey, 0);
            if (done >= task.optInt("frequency")) {
                throw new ServerError(5405, "over daily limit");
            }
            pay(task.optString("asset"), task.optDouble("cost"));
            ledger().edit().putInt(countKey, done + 1).commit();
            return stocks();
        }, callback);
    }

    /** Pays out a red packet: its cost is taken from its asset. */
    public void fastWithdrawByRedpacket(String redpacketCode, CommonCallback<List<NormalAssetStock>> callback) {
        answer(() -> {
            JSONObject redpacket = entry("redpackets", redpacketCode);
            pay(redpacket.optString("asset"), redpacket.optDouble("cost"));
            return stocks();
        }, callback);
    }
}
