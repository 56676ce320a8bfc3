package com.baidu.mobads;

import com.baidu.mobads.interfaces.IXNonLinearAdSlot;

public class SplashAd {
    public IXNonLinearAdSlot slot;
}
