/*
 * With missing keys, enabled stays false and days stays 0.
 */
package com.prirato.strategy.base.config;

import com.google.gson.annotations.SerializedName;

/** Cloud config "reportretention_ck". */
public class RetentionConfig {
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("days")
    public int days;
}
