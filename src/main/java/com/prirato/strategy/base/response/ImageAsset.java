/*
 * Holds the URL of one non-icon image read from a bid's native img asset.
 */
package com.prirato.strategy.base.response;

/** One image of a native ad. */
public class ImageAsset {
    public String url;
}
