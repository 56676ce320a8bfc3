package com.prirato.strategy.base.user;

/**
 * The signed-in user as the app keeps it.
 * (Written for issue 4 with only the members its dialogs call; issue 3 owns this class.)
 */
public class UserInfoMapper {
    public static Object user;
    public static String wechatOpenId;

    public static Object getUser() {
        return user;
    }

    public static String getWechatOpenId() {
        return wechatOpenId;
    }
}
