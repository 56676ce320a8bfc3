package com.qq.e.ads.nativ;

public class NativeUnifiedADData extends com.prirato.strategy.base.parser.FakeAd {
}
