package com.bytedance.msdk.adapter.gdt;

public class GdtNativeLoader {
    public static class GdtNativeAd extends com.bytedance.msdk.base.TTBaseAd {
        private com.qq.e.ads.nativ.NativeUnifiedADData ad = new com.qq.e.ads.nativ.NativeUnifiedADData();
    }
}
