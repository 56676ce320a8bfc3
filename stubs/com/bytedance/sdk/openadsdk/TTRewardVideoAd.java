package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd extends com.prirato.strategy.base.parser.FakeAd {
}
