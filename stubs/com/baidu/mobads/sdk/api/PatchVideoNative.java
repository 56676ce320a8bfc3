// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.PatchVideoNative, which no registry
// serves: a video patch ad; the ad code finds its answer in it by the field's type.
package com.baidu.mobads.sdk.api;

public class PatchVideoNative {
    private final XAdVideoResponse response;

    public PatchVideoNative(XAdVideoResponse response) {
        this.response = response;
    }
}
