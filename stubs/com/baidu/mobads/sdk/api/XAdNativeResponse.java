package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends com.prirato.strategy.base.parser.FakeAd {
}
