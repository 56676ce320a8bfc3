/*
 * Holds one ad's content as flat public fields that the caller fills and then carries in
 * AdRecord.content; nothing here checks or defaults them beyond Java's zero and null.
 */
package com.prirato.strategy.base.record;

import java.util.List;

/**
 * The ad's content as the ads SDK reports it, copied into an AdRecord.
 */
public class AdContentData {

    public String title;
    public String subTitle;
    public String body;
    public String advertiser;
    public String callToAction;
    public String pkgName;
    /** 1 app, 2 not an app, 0 unknown. */
    public int isApp;
    public int contentType;
    public int renderType;
    public int adMode;
    public String iconUrl;
    /**
     * Null until assigned; no list is created here.
     */
    public List<String> imageUrls;
    public String videoUrl;
    public String clickUrl;
    public int videoDuration;
    public double rating;
    public String price;
    public String store;
}
