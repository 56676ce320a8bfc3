// Stand-in for the Baidu ad SDK's com.baidu.mobads.SplashAd (its older versions), which no registry
// serves: a splash ad; the ad code finds its ad slot in it by the field's type.
package com.baidu.mobads;

import com.baidu.mobads.interfaces.IXNonLinearAdSlot;

public class SplashAd {
    public IXNonLinearAdSlot slot;
}
