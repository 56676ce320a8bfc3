// Stand-in for the EmbedSDK analytics SDK (we.studio.embed), which no registry serves: it records
// the events, withdrawals and properties it is given; blacklisted events are dropped.
package we.studio.embed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmbedSDK {

    private static final EmbedSDK INSTANCE = new EmbedSDK();
    public static final List<String> events = new ArrayList<>();
    public static final Map<String, String> properties = new HashMap<>();
    public static List<String> blacklist = new ArrayList<>();
    public static List<String> whitelist = new ArrayList<>();
    public static String userAppId;
    public boolean umeng;
    public boolean appsFlyer;
    public boolean initialized;

    public static EmbedSDK getInstance() {
        return INSTANCE;
    }

    public static void setBlacklist(List<String> list) {
        blacklist = list;
    }

    public static void setWhitelist(List<String> list) {
        whitelist = list;
    }

    public EmbedSDK enableUmeng(boolean enabled) {
        umeng = enabled;
        return this;
    }

    public EmbedSDK enableAppsFlyer(boolean enabled) {
        appsFlyer = enabled;
        return this;
    }

    public void init(Context context) {
        initialized = true;
        events.clear();
    }

    public static void setUserAppId(Context context, String appId) {
        userAppId = appId;
    }

    public static void setEventProperty(Context context, String key, String value) {
        properties.put(key, value);
    }

    public static void reportCustomEvent(Context context, String event, Map<String, String> params) {
        if (!blacklist.contains(event)) {
            events.add(event);
        }
    }

    public static void reportWithDraw(Context context, String orderId, double amount) {
        events.add("withdraw " + orderId + " " + amount);
    }
}
