/*
 * Wraps FullScreenAds for one rewarded-video slot. showVideoTask plays the ad if it is loaded.
 * Otherwise it starts a load and reports not-ready. When the ad closes, it forwards the result
 * and, on a finished view with data, claims the video reward through AssetWithdrawManager.
 */
package com.prirato.strategy.base.idiom;

import android.app.Activity;
import android.text.TextUtils;

import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.FullScreenAds;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.scene.AdScene;

public class VideoTaskHelper {

    /**
     * The slot id is read once, when the class is initialized, so AdConfigurator.instance must
     * already be set by then.
     */
    public static final String adSlotId = AdConfigurator.instance.getVideoSlotId();

    public interface VideoTaskCallback {
        /**
         * 视频未准备好
         */
        void onNotReady();

        /**
         * 视频结束
         * @param success 是否播完
         * @param extra 附加数据
         */
        void onResult(boolean success, String extra);
    }

    /**
     * 预加载广告
     */
    public static void loadVideoAd(Activity activity) {
        FullScreenAds.loadAd(activity, adSlotId, null);
    }

    /**
     * 显示视频，广告未就绪时返回 false
     */
    public static boolean showVideoTask(Activity activity, VideoTaskCallback callback) {
        // The not-ready path starts a load so that a later attempt can find the ad ready, and it
        // returns false without showing anything.
        if (!FullScreenAds.isAdReady(adSlotId)) {
            VideoTaskHelper.loadVideoAd(activity);
            if (callback!=null) {
                callback.onNotReady();
            }
            return false;
        }
        // 显示广告
        FullScreenAds.showAd(activity, adSlotId, AdScene.UNKNOWN, new FullScreenAds.ShowCallback() {
            @Override
            public void onClosed(boolean finish, String extra) {
                super.onClosed(finish, extra);
                if (callback != null) {
                    // The caller's callback runs before claimVideoReward is called.
                    callback.onResult(finish, extra);
                }

                // The reward is claimed only when playback finished and extra is non-empty.
                if (finish && !TextUtils.isEmpty(extra)) {
                    AssetWithdrawManager.claimVideoReward(extra);
                }
            }
        });
        return true;
    }

}
