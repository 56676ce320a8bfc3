package com.baidu.mobads.sdk.api;

public class XAdVideoResponse {
    private XAdNativeResponse response = new XAdNativeResponse();
}
