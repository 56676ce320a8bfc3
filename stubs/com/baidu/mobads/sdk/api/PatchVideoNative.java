package com.baidu.mobads.sdk.api;

public class PatchVideoNative {
    private XAdVideoResponse response = new XAdVideoResponse();
}
