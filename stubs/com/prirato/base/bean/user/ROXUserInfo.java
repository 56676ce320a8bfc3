// Stand-in for the sign-in SDK's user bean (com.prirato.base.bean.user), which can't be had.
package com.prirato.base.bean.user;

public class ROXUserInfo {

    private final String userId;
    private final String deviceId;
    private final String openId;
    private final String avatar;

    public ROXUserInfo(String userId, String deviceId, String openId, String avatar) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.openId = openId;
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAvatar() {
        return avatar;
    }
}
