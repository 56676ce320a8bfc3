/*
 * Plain holder that bundles one reported ad action; every field is public, starts as null or zero,
 * and is set by whoever builds the record.
 */
package com.prirato.strategy.base.record;

import com.prirato.strategy.base.model.AdInfo;

import java.util.Map;

/**
 * One reported ad action: the ad's content, the ad as read from its network, the app and the
 * device.
 */
public class AdRecord {

    public AdContentData content;
    public AdInfo adInfo;
    public Map<String, String> appInfo;
    public Map<String, String> deviceInfo;
    public String actionType;
    public int duration;
}
