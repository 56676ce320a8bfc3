/*
 * Holds a fixed table of per-channel settings and picks the entry for the channel the app reports.
 * The static block fills the map once at class load. init reads the channel through ChannelHelper
 * into the shared static currentChannel. getCurrentItem then looks up that key, so calls made
 * before init resolve to the "local" entry.
 */
package com.prirato.strategy.base.channel;

import android.app.Application;
import android.util.Log;

import com.prirato.strategy.base.util.ChannelHelper;
import com.prirato.strategy.base.util.StringUtils;

import java.util.HashMap;

public class ChannelConfig {

    /**
     * One channel's flags and identifiers. The fields are public and mutable, and getCurrentItem
     * hands out the instance stored in the map, so writing a field changes it for every later
     * caller.
     */
    public static class ChannelItem {
        public boolean enableDmpAction = false;
        public String tencentDmpSetId = "";
        public String tencentDmpSecret = "";
        public boolean enableInteractAd = false;
        public String adUnitTag = "";
        /**
         * Under the no-arg constructor these two strings and the booleans keep Java defaults, so
         * the strings are null, unlike the "" defaults above.
         */
        public String afStoreName;
        public boolean enableLocalPrivacy;
        public boolean needPassAllAdByCfg;
        public String taurusxSegmentChannel;

        public ChannelItem() {}

        /**
         * Arguments are assigned positionally. The table rows pass bare literals with several
         * adjacent booleans and strings, so swapping two of the same type still compiles.
         */
        public ChannelItem(String channel,
                           boolean enableDmpAction,
                           String tencentDmpSetId,
                           String tencentDmpSecret,
                           boolean enableInteractAd,
                           String adUnitTag,
                           String afStoreName,
                           boolean enableLocalPrivacy,
                           boolean needPassAllAdByCfg,
                           String taurusxSegmentChannel) {
            this.enableDmpAction = enableDmpAction;
            this.tencentDmpSetId = tencentDmpSetId;
            this.tencentDmpSecret = tencentDmpSecret;
            this.enableInteractAd = enableInteractAd;
            this.adUnitTag = adUnitTag;
            this.afStoreName = afStoreName;
            this.enableLocalPrivacy = enableLocalPrivacy;
            this.needPassAllAdByCfg = needPassAllAdByCfg;
            this.taurusxSegmentChannel = taurusxSegmentChannel;
        }

        /**
         * Emits one "NAME is value" line per field for the log in getCurrentItem; the last line
         * has no trailing newline.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ENABLE_DMP_ACTION is ").append(enableDmpAction).append("\n");
            builder.append(" TENCENT_DMP_ACTION_SETID is ").append(tencentDmpSetId).append("\n");
            builder.append(" TENCENT_DMP_ACTION_SECRET is ").append(tencentDmpSecret).append("\n");
            builder.append(" ENABLE_INTERACT_AD is ").append(enableInteractAd).append("\n");
            builder.append(" AD_UNIT_TAG is ").append(adUnitTag).append("\n");
            builder.append(" AF_STORE_NAME is ").append(afStoreName).append("\n");
            builder.append(" ENABLE_LOCAL_PRIVACY is ").append(enableLocalPrivacy).append("\n");
            builder.append(" NEED_PASS_ALL_AD_BY_CFG is ").append(needPassAllAdByCfg).append("\n");
            builder.append(" TAURUSX_SEGMENT_CHANNEL is ").append(taurusxSegmentChannel);
            return builder.toString();
        }
    }

    /**
     * Keyed by channel name as returned by ChannelHelper; lookups go through getCurrentItem.
     */
    public static final HashMap<String, ChannelItem> channelItems = new HashMap<>();
    /**
     * Starts as "local", so lookups before init, or after init found no channel, use the local
     * row.
     */
    public static String currentChannel = "local";

    static {
        channelItems.clear();
        //    String channel, boolean enableDmpAction, String tencentDmpSetId, String tencentDmpSecret, boolean enableInteractAd, String adUnitTag, String afStoreName, boolean enableLocalPrivacy, boolean needPassAllAdByCfg, String taurusxSegmentChannel
        channelItems.put("local", new ChannelItem("local", false,"","",true,"default", "0",false, false, "local"));
        channelItems.put("xchannel", new ChannelItem("xchannel", false,"","",true,"default", "0",false, false, "xchannel"));
        channelItems.put("vivo", new ChannelItem("vivo", false,"","",false,"default", "VIVO",false, true, "vivo"));
        channelItems.put("oppo", new ChannelItem("oppo", false,"","",false,"default", "OPPO",false, true, "oppo"));
        channelItems.put("huawei", new ChannelItem("huawei", false,"","",false,"default", "HW",false, true, "huawei"));
        channelItems.put("xiaomi", new ChannelItem("xiaomi", false,"","",false,"default", "XM",false, true, "xiaomi"));
        channelItems.put("toutiao", new ChannelItem("toutiao", false,"","",false,"default", "0",false, false, "toutiao"));
    }

    /**
     * An empty channel, or any exception from ChannelHelper, leaves currentChannel unchanged. The
     * exception is printed, not rethrown.
     */
    public static void init(Application app) {
        Log.e("ChannelCfg", "init...");

        try {
            String channel = ChannelHelper.getChannel(app);
            if (!StringUtils.isEmpty(channel)) {
                currentChannel = channel;
                Log.e("ChannelCfg", "current channel is " + channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A channel with no row, e.g. "samsung", gets the local item (enableInteractAd true,
     * afStoreName "0"). currentChannel is not reset, so every later call falls back again and logs
     * the item.
     */
    public static ChannelItem getCurrentItem() {
        ChannelItem item = channelItems.get(currentChannel);
        if (item == null) {
            item = channelItems.get("local");
            Log.e("ChannelCfg", "find current channel item " + item + " , current channel : local");
        } else {
            Log.e("ChannelCfg", "find current channel item " + item + " , current channel : " + currentChannel);
        }
        return item;
    }

}
