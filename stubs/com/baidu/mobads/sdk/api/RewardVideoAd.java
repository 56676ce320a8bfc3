package com.baidu.mobads.sdk.api;

public class RewardVideoAd extends com.prirato.strategy.base.parser.FakeAd {
}
