/*
 * Plain fields of the signed-in user, which UserInfoMapper stores as Gson JSON under user_info.
 */
package com.prirato.strategy.base.user;

/**
 * The signed-in user as the app keeps it.
 */
public class UserInfo {
    public String accountId;
    public String openId;
    public String avatar;
    public String deviceId;
}
