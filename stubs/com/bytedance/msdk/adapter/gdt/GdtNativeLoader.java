// Stand-in for the Pangle mediation SDK's com.bytedance.msdk.adapter.gdt.GdtNativeLoader, which no
// registry serves: its GdtNativeAd is the adapter's ad over a GDT native ad; the ad code finds the
// network's ad in it by the field's type.
package com.bytedance.msdk.adapter.gdt;

public class GdtNativeLoader {
    public static class GdtNativeAd extends com.bytedance.msdk.base.TTBaseAd {
        private final com.qq.e.ads.nativ.NativeUnifiedADData ad;

        public GdtNativeAd(com.qq.e.ads.nativ.NativeUnifiedADData ad) {
            this.ad = ad;
        }
    }
}
