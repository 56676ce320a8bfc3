/*
 * toUserInfo copies the SDK user's fields and saves them as JSON under the key user_info. The
 * getters read that JSON back on every call, so they return the last saved user even after a
 * restart.
 */
package com.prirato.strategy.base.user;

import com.google.gson.Gson;
import com.prirato.base.bean.user.ROXUserInfo;
import com.prirato.strategy.base.util.JsonUtils;
import com.prirato.strategy.base.util.Prefs;

/**
 * Maps the sign-in SDK's user into UserInfo and keeps the last one in Prefs.
 */
public class UserInfoMapper {

    public static UserInfo toUserInfo(ROXUserInfo roxUserInfo) {
        UserInfo userInfo = new UserInfo();
        userInfo.accountId = roxUserInfo.getUserId();
        userInfo.openId = roxUserInfo.getOpenId();
        userInfo.avatar = roxUserInfo.getAvatar();
        userInfo.deviceId = roxUserInfo.getDeviceId();
        // Every mapping also replaces the stored user, so the most recent sign-in wins.
        Prefs.putString("user_info", new Gson().toJson(userInfo));
        return userInfo;
    }

    public static UserInfo getUser() {
        // Prefs.init must have run first. When no user is saved, or the saved JSON doesn't parse,
        // this and every getter return null.
        String json = Prefs.getString("user_info", null);
        if (json == null) {
            return null;
        }
        return JsonUtils.fromJson(json, UserInfo.class);
    }

    public static String getAccountId() {
        UserInfo userInfo = getUser();
        return userInfo == null ? null : userInfo.accountId;
    }

    public static String getWechatOpenId() {
        UserInfo userInfo = getUser();
        return userInfo == null ? null : userInfo.openId;
    }

    public static String getAvatar() {
        UserInfo userInfo = getUser();
        return userInfo == null ? null : userInfo.avatar;
    }
}
