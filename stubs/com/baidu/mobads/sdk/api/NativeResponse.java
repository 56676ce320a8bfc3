package com.baidu.mobads.sdk.api;

public class NativeResponse extends com.prirato.strategy.base.parser.FakeAd {
}
