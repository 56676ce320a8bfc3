// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.XAdNativeResponse, which no registry
// serves: a feed ad of the SDK's newer versions; it holds just what the ad code reads by
// reflection, its title.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse {
    private final String title;

    public XAdNativeResponse(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
