// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.XAdVideoResponse, which no registry
// serves: a video ad's answer; the ad code finds the ad in it by the field's type.
package com.baidu.mobads.sdk.api;

public class XAdVideoResponse {
    private final XAdNativeResponse response;

    public XAdVideoResponse(XAdNativeResponse response) {
        this.response = response;
    }
}
