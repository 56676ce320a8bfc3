// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: what an ad shows, as the SDK reports it.
package com.taurusx.ads.core.api.tracker.contentinfo;

public class AdContentInfo {
    public enum IsApp { UNKNOWN, YES, NO }

    public enum ContentType { UNKNOWN, IMAGE, VIDEO }

    public enum RenderType { UNKNOWN, NATIVE, EXPRESS }

    public String title;
    public String subTitle;
    public String body;
    public String advertiser;
    public String callToAction;
    public String pkgName;
    public String iconUrl;
    public IsApp isApp = IsApp.UNKNOWN;
    public ContentType contentType = ContentType.UNKNOWN;
    public RenderType renderType = RenderType.UNKNOWN;
    public int adMode;
    public Object networkAd;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public IsApp getIsApp() {
        return isApp;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public RenderType getRenderType() {
        return renderType;
    }

    public int getAdMode() {
        return adMode;
    }

    public Object getNetworkAd() {
        return networkAd;
    }
}
