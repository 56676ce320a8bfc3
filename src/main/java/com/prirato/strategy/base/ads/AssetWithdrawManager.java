/*
 * Wraps the asset, reward and withdraw calls of strategy client 383 and the toolbox piggy bank
 * service behind static methods that report through callbacks. Every response carrying an asset
 * list passes through refreshAssets into saveAssetStocks. That method caches each balance in Prefs
 * under "ass_383_" plus the asset name, runs AnswerHelper.checkBigWithdrawCondition and can post
 * AssetsUpdatedEvent. The getters read that cache back. The withdraw task list lives in the shared
 * static withdrawTasks, filled by fetchStrategyConfig or fetchWithdrawTasks. Most results are
 * posted to the main thread, but transformAssets and queryAssetInfo call back on whatever thread
 * the client uses.
 */
package com.prirato.strategy.base.ads;

import com.prirato.base.CommonCallback;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.client.StrategyClient;
import com.prirato.strategy.base.event.AssetsUpdatedEvent;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.util.Logger;
import com.prirato.strategy.base.util.Prefs;
import com.prirato.strategy.base.util.ThreadUtils;
import com.prirato.strategy.normal.bean.NormalAssetStock;
import com.prirato.strategy.normal.bean.NormalAssetsInfo;
import com.prirato.strategy.normal.bean.NormalMissionResult;
import com.prirato.strategy.normal.bean.NormalStrategyConfig;
import com.prirato.strategy.normal.bean.NormalStrategyWithdrawTask;
import com.prirato.strategy.normal.bean.NormalTransformResult;
import com.prirato.toolbox.PriraToToolbox;
import com.prirato.toolbox.bean.PiggyBank;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssetWithdrawManager {

    /**
     * Shared cache of withdraw tasks, starting as an empty list. It is replaced whole only when a
     * config arrives with a non-null list, so it is never null. fetchWithdrawTasks treats an empty
     * list as not yet loaded.
     */
    public static List<NormalStrategyWithdrawTask> withdrawTasks = new ArrayList<>();

    /**
     * --- refresh asset amount ---
     */
    public static void refreshAssets(List items, boolean withNotify) {
        // The raw list is handed on to saveAssetStocks, whose loop treats every element as a
        // NormalAssetStock.
        saveAssetStocks(items, withNotify);
    }

    /**
     * Reads the float cached by saveAssetStocks; the suffix must match the server's asset name. A
     * missing key gives 0, and the int cast truncates, so 12.9 becomes 12. The three getters below
     * work the same way.
     */
    public static int getCoinAmount() {
        return (int) Prefs.getFloat("ass_383_coin", 0.0F);
    }

    public static int getLifeValueAmount() {
        return (int) Prefs.getFloat("ass_383_lifevalue", 0.0F);
    }

    public static int getLuckyAmount() {
        return (int) Prefs.getFloat("ass_383_lucky", 0.0F);
    }

    public static int getCashAmount() {
        return (int) Prefs.getFloat("ass_383_cash", 0.0F);
    }

    /**
     * --- query strategy config ---
     */
    public static void fetchStrategyConfig(final Runnable callback) {
        // Whether the config call succeeds or fails, asset info is queried next. The caller's
        // callback runs once on the main thread after that query ends, on its success or its
        // failure.
        StrategyClient.getInstance(383).getStrategyConfig(new CommonCallback<NormalStrategyConfig>() {
            @Override
            public void onSuccess(NormalStrategyConfig strategyConfig) {
                Logger.debug("PriraTo getStrategyConfig onSuccess " + strategyConfig);
                // A null config or task list keeps the previously cached tasks.
                if (strategyConfig != null && strategyConfig.getWithdrawTaskList() != null) {
                    withdrawTasks = strategyConfig.getWithdrawTaskList();
                }
                queryAssetInfo(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            ThreadUtils.runOnMainThread(() -> callback.run());
                        }
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Logger.error("PriraTo getStrategyConfig failed " + errorCode + " , " + errorMessage);
                queryAssetInfo(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            ThreadUtils.runOnMainThread(() -> callback.run());
                        }
                    }
                });
            }
        });
    }

    public static void fetchWithdrawTasks(final WithdrawTasksCallback callback) {
        if (callback == null) return;
        // A cached non-empty list is returned at once on the caller's thread. Otherwise the config
        // is fetched and the callback fires on the main thread. On failure it still fires, with
        // the current list, which may be empty.
        if (withdrawTasks.size() > 0) {
            callback.onTasksLoaded(withdrawTasks);
        } else {
            StrategyClient.getInstance(383).getStrategyConfig(new CommonCallback<NormalStrategyConfig>() {
                @Override
                public void onSuccess(NormalStrategyConfig strategyConfig) {
                    if (strategyConfig != null && strategyConfig.getWithdrawTaskList() != null) {
                        withdrawTasks = strategyConfig.getWithdrawTaskList();
                    }
                    ThreadUtils.runOnMainThread(() -> callback.onTasksLoaded(withdrawTasks));
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    ThreadUtils.runOnMainThread(() -> callback.onTasksLoaded(withdrawTasks));
                }
            });
        }
    }

    /**
     * --- save asset info ---
     */
    public static void saveAssetStocks(List<NormalAssetStock> items, boolean withNotify) {
        // A null list skips everything: no writes, no withdraw condition check and no event.
        if (items == null) return;
        for (NormalAssetStock normalAssetStock : items) {
            // For example, asset "cash" with amount 25 is stored as "ass_383_cash" = 25.0f. Assets
            // missing from the list keep their old cached values.
            Prefs.putFloat("ass_383_" + normalAssetStock.getAssetName(), (float) normalAssetStock.getAssetAmount());
        }
        // Runs only after every balance in the list has been written.
        AnswerHelper.checkBigWithdrawCondition();

        if (withNotify) {
            // Posted after the Prefs writes, so subscribers that call the getters see the new
            // balances.
            EventBus.getDefault().post(new AssetsUpdatedEvent());
        }
    }

    /**
     * --- query asset info ---
     */
    public static void queryAssetInfo(final Runnable onCompleted) {
        StrategyClient.getInstance(383).queryAssetInfo(new CommonCallback<NormalAssetsInfo>() {
            @Override
            public void onSuccess(NormalAssetsInfo normalAssetsInfo) {

                Logger.debug("PriraTo queryAssetInfo onSuccess " + normalAssetsInfo);
                // The list may be null, which saveAssetStocks ignores.
                List<NormalAssetStock> items = normalAssetsInfo.getAssetStockList();
                Logger.debug("PriraTo queryAssetInfo onSuccess items " + items);
                // Always notifies subscribers, unlike reward claims that can pass false.
                refreshAssets(items, true);
                // onCompleted runs on the client's callback thread; callers that need the UI
                // thread must switch themselves, as fetchStrategyConfig does.
                if (onCompleted != null) onCompleted.run();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Logger.error("PriraTo queryAssetInfo onFailed " + errorCode + " , " + errorMessage);
                // On failure the cached balances stay as they were, but completion is still
                // signalled so a waiting chain continues.
                if (onCompleted != null) onCompleted.run();
            }
        });
    }

    /**
     * --- claim task ---
     */
    public static void claimTask(final String taskCode, final RewardCallback callback) {
        // Claims without extra parameters and always posts AssetsUpdatedEvent on success.
        claimTaskReward(taskCode, true, callback);
    }

    public static void claimTaskRewardWithParam(final String taskCode, final boolean withNotify, String externalParams, final RewardCallback callback) {
        // Same flow as claimTaskReward, but forwards externalParams to the mission call.
        StrategyClient.getInstance(383).doMissionWithParams(taskCode, externalParams, new CommonCallback<NormalMissionResult>() {
            @Override
            public void onSuccess(NormalMissionResult normalMissionResult) {
                // The flag is set on success and on failure alike.
                Prefs.putBoolean("already_get_video_reward", true);
                if (normalMissionResult != null) {
                    refreshAssets(normalMissionResult.getAssetList(), withNotify);

                    if (callback != null) {
                        // The reward delta is cast to int and truncated before it reaches the
                        // callback.
                        ThreadUtils.runOnMainThread(() -> callback.onRewardSuccess((int) normalMissionResult.getDeltaAmount()));
                        // Here the success event is logged only when a callback was given;
                        // claimTaskReward logs it regardless.
                        AnalyticsManager.getInstance().trackEventPairs("app_cash_coin_cash", new String[]{"task", taskCode});
                    }
                } else if (callback != null) {
                    // As in claimTaskReward, a null result is reported as error -900.
                    ThreadUtils.runOnMainThread(() -> callback.onRewardFailed(-900, "异常错误"));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Prefs.putBoolean("already_get_video_reward", true);
                if (callback != null) {
                    ThreadUtils.runOnMainThread(() -> callback.onRewardFailed(errorCode, errorMessage));
                    AnalyticsManager.getInstance().trackEventPairs("app_cash_coin_fail", new String[]{"fail", errorMessage});
                }

                // Error 5403 triggers a config reload. Its listener is empty, so withdrawTasks is
                // not updated by this reload.
                if (errorCode == 5403) {
                    // reload the strategy config, result ignored
                    StrategyClient.getInstance(383).getStrategyConfig(new CommonCallback<NormalStrategyConfig>() {
                        @Override
                        public void onSuccess(NormalStrategyConfig strategyConfig) {
                        }

                        @Override
                        public void onFailed(int code, String message) {
                        }
                    });
                }
            }
        });
    }

    public static void claimTaskReward(final String taskCode, final boolean withNotify, final RewardCallback callback) {
        StrategyClient.getInstance(383).doMission(taskCode, new CommonCallback<NormalMissionResult>() {
            @Override
            public void onSuccess(NormalMissionResult normalMissionResult) {
                // A null result counts as failure with code -900, and no assets are refreshed.
                if (normalMissionResult == null) {
                    if (callback != null)
                        ThreadUtils.runOnMainThread(() -> callback.onRewardFailed(-900, "异常错误"));
                    return;
                }
                // Balances are cached before the callback is posted, so the listener reads updated
                // values.
                refreshAssets(normalMissionResult.getAssetList(), withNotify);

                if (callback != null) {
                    ThreadUtils.runOnMainThread(() -> callback.onRewardSuccess((int) normalMissionResult.getDeltaAmount()));
                }

                // Logged even when no callback was given.
                AnalyticsManager.getInstance().trackEventPairs("app_cash_coin_cash", new String[]{"task", taskCode});
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (callback != null) {
                    ThreadUtils.runOnMainThread(() -> callback.onRewardFailed(errorCode, errorMessage));
                }
                AnalyticsManager.getInstance().trackEventPairs("app_cash_coin_fail", new String[]{"fail", errorMessage});
                if (errorCode == 5403) {
                    // reload the strategy config, result ignored
                    StrategyClient.getInstance(383).getStrategyConfig(new CommonCallback<NormalStrategyConfig>() {
                        @Override
                        public void onSuccess(NormalStrategyConfig strategyConfig) {
                        }

                        @Override
                        public void onFailed(int code, String message) {
                        }
                    });
                }
            }
        });
    }


    /**
     * --- transform assets ---
     */
    public static void transformAssets(final String srcAssetName, boolean withNotify, int assetAmount, final TransformCallback callback) {
        // srcAssetName names the transform, as "lucky2lifevalue" does in claimVideoReward. Both
        // callbacks run directly on the client's thread, without a main-thread post.
        StrategyClient.getInstance(383).transformAsset(srcAssetName, assetAmount, new CommonCallback<NormalTransformResult>() {
            @Override
            public void onSuccess(NormalTransformResult normalTransformResult) {
                // A null result still reports success, but without refreshing any balance.
                if (normalTransformResult != null) {
                    refreshAssets(normalTransformResult.getAssetList(), withNotify);
                }
                if (callback != null) callback.onTransformSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (callback != null) callback.onTransformFailed(errorCode, errorMessage);
            }
        });
    }


    /**
     * --- fastWithdrawByRedpacket ---
     */
    public static void fastWithdrawByRedpacket(String redpacketCode, final FastWithdrawCallback callback) {

        StrategyClient.getInstance(383).fastWithdrawByRedpacket(redpacketCode, new CommonCallback<List<NormalAssetStock>>() {
            @Override
            public void onSuccess(List<NormalAssetStock> normalAssetStocks) {
                if (callback != null) {
                    // Unlike withdrawTask, the success callback is posted before the balances are
                    // refreshed.
                    ThreadUtils.runOnMainThread(() -> callback.onFastWithdrawSuccess());
                }
                refreshAssets(normalAssetStocks, true);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Logger.error("PriraTo fastWithdrawByRedpacket onFailed " + errorCode + " , " + errorMessage);
                if (callback != null) {
                    ThreadUtils.runOnMainThread(() -> callback.onFastWithdrawFailed(errorCode, errorMessage));
                }
            }
        });
    }


    /**
     * --- query and claim toolbox piggy banks ----
     */
    public static void queryPiggyBanks(final PiggyBankQueryCallback callback) {
        PriraToToolbox.queryPiggyBankList(new CommonCallback<List<PiggyBank>>() {
            @Override
            public void onSuccess(List<PiggyBank> piggyBanks) {
                // Only the first bank is reported. An empty or null list and a failed query all
                // deliver null, so the listener cannot tell them apart.
                PiggyBank firstItem = null;
                Logger.debug("PriraToToolbox queryPiggyBankList onSuccess");
                if (piggyBanks != null) {
                    for (PiggyBank piggyBank : piggyBanks) {
                        Logger.debug("PriraToToolbox piggyBanks item -> " + piggyBank.toString());
                    }
                }
                if (piggyBanks != null && piggyBanks.size() > 0) {
                    firstItem = piggyBanks.get(0);
                }

                if (callback != null) {
                    // A final copy is needed because firstItem is reassigned, and the lambda can
                    // only capture effectively final locals.
                    PiggyBank finalFirstItem = firstItem;
                    ThreadUtils.runOnMainThread(() -> callback.onBankQueried(finalFirstItem));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) {
                    ThreadUtils.runOnMainThread(() -> callback.onBankQueried(null));
                }
            }
        });
    }


    public static void withdrawPiggyBank(int piggyBankId, final WithdrawCallback callback) {

        PriraToToolbox.piggyBankWithdraw(piggyBankId, new CommonCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Logger.debug("PriraToToolbox piggyBankWithdraw onSuccess " + aBoolean);
                // A null or false reply counts as failure with code -999.
                if (aBoolean != null && aBoolean) {
                    if (callback != null) {
                        ThreadUtils.runOnMainThread(() -> callback.onSuccess());
                    }
                } else {
                    if (callback != null) {
                        ThreadUtils.runOnMainThread(() -> callback.onFailed(-999, "未知错误"));
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Logger.error("PriraToToolbox piggyBankWithdraw onFailed " + errorCode + " , " + errorMessage);
                if (callback != null) {
                    ThreadUtils.runOnMainThread(() -> callback.onFailed(errorCode, errorMessage));
                }
            }
        });
    }


    /**
     * --- withdraw by task ---
     */
    public static void withdrawTask(String taskId, final WithdrawCallback callback) {

        StrategyClient.getInstance(383).withdraw(taskId, new CommonCallback<List<NormalAssetStock>>() {
            @Override
            public void onSuccess(List<NormalAssetStock> normalAssetStocks) {
                // Refreshes and notifies before the callback, so the listener sees the new cached
                // balances.
                refreshAssets(normalAssetStocks, true);
                if (callback != null) {
                    ThreadUtils.runOnMainThread(() -> callback.onSuccess());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Logger.error("PriraTo withdraw onFailed " + errorCode + " , " + errorMessage);
                if (callback != null) {
                    ThreadUtils.runOnMainThread(() -> callback.onFailed(errorCode, errorMessage));
                }
            }
        });
    }


    /**
     * -- claim video reward ---
     */
    public static void claimVideoReward(String redpackCode) {

        // Claims the "VideoReward" mission with redpackCode as the extra parameter and withNotify
        // false. This callback therefore arrives on the main thread, and neither the claim nor the
        // transform posts AssetsUpdatedEvent.
        AssetWithdrawManager.claimTaskRewardWithParam("VideoReward", false, redpackCode, new AssetWithdrawManager.RewardCallback() {
            @Override
            public void onRewardSuccess(int amount) {

                // half of the reward is transformed from lucky to life value
                int deltaCoin = (int) (amount * 0.5f);
                // For example, an amount of 7 gives 3.5f, which truncates to 3. The transform's
                // result is ignored because no callback is passed.
                AssetWithdrawManager.transformAssets("lucky2lifevalue", false, deltaCoin, null);

                AnalyticsManager.getInstance().logEventWithValue("hidden_video_award", "success" + amount);
            }

            @Override
            public void onRewardFailed(int code, String message) {
                Logger.warn("onRewardFailed: " + code + " " + message);
                // 5405 adds a separate over_daily_limit event; reward_failed is logged for every
                // failure code.
                if (code == 5405) {
                    AnalyticsManager.getInstance().trackEvent("over_daily_limit");
                }
                AnalyticsManager.getInstance().trackEventPairs("reward_failed", new String[]{"code", "" + code});
            }
        });
    }

    /**
     * Receives the cached or freshly fetched task list, which is never null.
     */
    public interface WithdrawTasksCallback {
        void onTasksLoaded(List<NormalStrategyWithdrawTask> taskList);
    }

    public interface FastWithdrawCallback {
        void onFastWithdrawSuccess();

        void onFastWithdrawFailed(int errorCode, String errorMsg);
    }

    public interface PiggyBankQueryCallback {
        void onBankQueried(PiggyBank piggyBank);
    }

    /**
     * Shared by piggy bank withdrawal and task withdrawal.
     */
    public interface WithdrawCallback {
        void onSuccess();
        void onFailed(int code, String reason);
    }

    public interface RewardCallback {
        /**
         * coinDelta is the mission's delta amount truncated to int.
         */
        void onRewardSuccess(int coinDelta);

        void onRewardFailed(int errorCode, String msg);
    }

    public interface TransformCallback {
        void onTransformSuccess();

        void onTransformFailed(int errorCode, String msg);
    }

}
