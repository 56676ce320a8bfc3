/*
 * Plain holder that BidResponseParser fills; images starts empty and gets one entry per non-icon
 * image asset.
 */
package com.prirato.strategy.base.response;

import java.util.ArrayList;

/** The native assets of a bid: title, description, images, and the video (a VAST document). */
public class NativeAsset {
    public String title;
    public String description;
    public ArrayList<ImageAsset> images = new ArrayList<>();
    public String video;
}
