// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the content of a
// loaded ad and the network's own ad object behind it.
package com.taurusx.ads.core.api.tracker.contentinfo;

public class AdContentInfo {

    public enum IsApp { UNKNOWN, YES, NO }

    public enum ContentType { UNKNOWN, IMAGE, VIDEO }

    public enum RenderType { UNKNOWN, NATIVE, EXPRESS }

    private String mTitle;
    private String mSubTitle;
    private String mBody;
    private String mAdvertiser;
    private String mCallToAction;
    private String mPkgName;
    private IsApp mIsApp = IsApp.UNKNOWN;
    private ContentType mContentType = ContentType.UNKNOWN;
    private RenderType mRenderType = RenderType.UNKNOWN;
    private int mAdMode;
    private String mIconUrl;
    private String mImageUrl;
    private String mVideoUrl;
    private String mClickUrl;
    private int mVideoDuration;
    private double mRating;
    private String mPrice;
    private String mStore;
    private Object mNetworkAd;

    public String getTitle() { return mTitle; }

    public void setTitle(String title) { mTitle = title; }

    public String getSubTitle() { return mSubTitle; }

    public String getBody() { return mBody; }

    public String getAdvertiser() { return mAdvertiser; }

    public String getCallToAction() { return mCallToAction; }

    public String getPkgName() { return mPkgName; }

    public IsApp getIsApp() { return mIsApp; }

    public void setIsApp(IsApp isApp) { mIsApp = isApp; }

    public ContentType getContentType() { return mContentType; }

    public RenderType getRenderType() { return mRenderType; }

    public int getAdMode() { return mAdMode; }

    public String getIconUrl() { return mIconUrl; }

    public String getImageUrl() { return mImageUrl; }

    public void setImageUrl(String imageUrl) { mImageUrl = imageUrl; }

    public String getVideoUrl() { return mVideoUrl; }

    public String getClickUrl() { return mClickUrl; }

    public int getVideoDuration() { return mVideoDuration; }

    public double getRatinig() { return mRating; }

    public String getPrice() { return mPrice; }

    public String getStore() { return mStore; }

    /** The network SDK's own ad object (or a list of them) that this content was read from. */
    public Object getNetworkAd() { return mNetworkAd; }

    public void setNetworkAd(Object networkAd) { mNetworkAd = networkAd; }

    public void setRenderType(RenderType renderType) { mRenderType = renderType; }
}
