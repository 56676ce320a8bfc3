/*
 * A plain data holder filled field by field. imageUrls starts as an empty list so callers can add
 * to it at once, while the other fields stay null or 0 until set.
 */
package com.prirato.strategy.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad as read out of a network SDK's ad object: the network it came from and its content.
 */
public class AdInfo {

    public int networkId;
    public String title;
    public String desc;
    public String iconUrl;
    public List<String> imageUrls = new ArrayList<>();
    public String videoUrl;
    public String pkgName;
    public String appName;
    public String clickUrl;
}
