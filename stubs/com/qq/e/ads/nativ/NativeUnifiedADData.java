// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeUnifiedADData, which no registry serves: a
// native ad; it holds just what the ad code reads by reflection, its title.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    private final String title;

    public NativeUnifiedADData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
