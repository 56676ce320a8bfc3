package com.kwad.sdk.api;

public class KsNativeAd extends com.prirato.strategy.base.parser.FakeAd {
}
