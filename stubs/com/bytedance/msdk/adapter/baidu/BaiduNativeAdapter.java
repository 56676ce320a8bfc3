package com.bytedance.msdk.adapter.baidu;

public class BaiduNativeAdapter {
    public static class BaiduNativeAd extends com.bytedance.msdk.base.TTBaseAd {
        private com.baidu.mobads.sdk.api.NativeResponse ad = new com.baidu.mobads.sdk.api.NativeResponse();
    }
}
