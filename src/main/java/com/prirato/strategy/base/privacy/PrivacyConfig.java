/*
 * Turns a server JSON response into privacy and agreement links plus their update times. parse
 * reads the optional data object section by section with opt lookups, so missing keys fall back to
 * empty strings and zero rather than failing. Only the Privacy and Agreements sections change the
 * returned object; every other field keeps its default.
 */
package com.prirato.strategy.base.privacy;

import org.json.JSONObject;

public class PrivacyConfig {
    public String privacyPolicyUrl = "";
    /**
     * Zero means no time was given, and the same value results when UpdateTime is absent or
     * unusable; PrivacyPolicyManager.compareUpdateTimes treats zero as no update.
     */
    public long privacyUpdateTime = 0;
    public long agreementUpdateTime = 0;
    public String agreementListUrl = "";
    public String userAgreementUrl = "";

    public PrivacyConfig() {
    }

    public String getAgreementListUrl() {
        return agreementListUrl;
    }

    public long getAgreementUpdateTime() {
        return agreementUpdateTime;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public long getPrivacyUpdateTime() {
        return privacyUpdateTime;
    }

    public String getUserAgreementUrl() { return userAgreementUrl; }

    /**
     * Never returns null: input {"data":{"Privacy":{"PrivacyPolicy":"p","UpdateTime":5}}} yields
     * privacyPolicyUrl p and privacyUpdateTime 5, with the agreement fields left empty and zero;
     * input without a data object yields all defaults.
     */
    public static PrivacyConfig parse(String jsonStr) {
        PrivacyConfig privacyConfig = new PrivacyConfig();
        try {
            JSONObject json = new JSONObject(jsonStr);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                JSONObject Umeng = data.optJSONObject("Umeng");
                if (Umeng != null) {
                    String sAppKey = Umeng.optString("AppKey");
                }

                JSONObject AppsFlyer = data.optJSONObject("AppsFlyer");
                if (AppsFlyer != null) {
                    String sDevKey = AppsFlyer.optString("DevKey");
                }

                JSONObject RangersAppLog = data.optJSONObject("RangersAppLog");
                if (RangersAppLog != null) {
                    String sAppId = RangersAppLog.optString("AppId");
                    String sAppName = RangersAppLog.optString("AppName");
                }

                JSONObject TaurusX = data.optJSONObject("TaurusX");
                if (TaurusX != null) {
                    String sTaurusXAppId = TaurusX.optString("AppId");
                }

                JSONObject WeChat = data.optJSONObject("WeChat");
                if (WeChat != null) {
                    String sWeChatAppId = WeChat.optString("AppId");
                }

                JSONObject Privacy = data.optJSONObject("Privacy");
                if (Privacy != null) {
                    String sPrivacyPolicy = Privacy.optString("PrivacyPolicy");
                    // optLong without a fallback yields 0 when UpdateTime is missing, so a Privacy
                    // section without a time still overwrites the URL but reports no update.
                    long privacyUpTime = Privacy.optLong("UpdateTime");
                    privacyConfig.privacyPolicyUrl = sPrivacyPolicy;
                    privacyConfig.privacyUpdateTime = privacyUpTime;
                }

                JSONObject Udesk = data.optJSONObject("Udesk");
                if (Udesk != null) {
                    String sDomain = Udesk.optString("Domain");
                    String sUdeskAppKey = Udesk.optString("AppKey");
                    String sUdeskAppId = Udesk.optString("AppId");
                }

                JSONObject Day1Retention = data.optJSONObject("Day1Retention");
                if (Day1Retention != null) {
                    int nDelayTime = Day1Retention.optInt("Type", 0);
                    int nDelayDays = Day1Retention.optInt("Num");
                }

                // Agreement keys are snake_case, unlike the capitalised section names; of the
                // values read here, only the update time, the list URL and the user agreement URL
                // are copied into the result.
                JSONObject Agreements = data.optJSONObject("Agreements");
                if (Agreements != null) {
                    long agreementUpdateTime = Agreements.optLong("UpdateTime");
                    String agreementListUrl = Agreements.optString("agreement_list_url");
                    String agreementYUrl = Agreements.optString("agreement_y_url");
                    String antiCheatUrl = Agreements.optString("anti_cheat_url");
                    String userAgreementUrl = Agreements.optString("user_agreement_url");
                    String userLogoutUrl = Agreements.optString("user_logout_url");
                    String withdrawAgreementUrl = Agreements.optString("withdraw_agreement_url");
                    privacyConfig.agreementUpdateTime = agreementUpdateTime;
                    privacyConfig.agreementListUrl = agreementListUrl;
                    privacyConfig.userAgreementUrl = userAgreementUrl;
                }

            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return privacyConfig;
    }

}
