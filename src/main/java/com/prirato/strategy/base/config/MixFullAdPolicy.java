/*
 * @SerializedName maps the snake_case keys. Missing ints stay 0, and a missing disable_cites stays
 * an empty list.
 */
package com.prirato.strategy.base.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Cloud config "mixfull_ad_ctr_policy". */
public class MixFullAdPolicy {
    @SerializedName("open")
    public int open;
    @SerializedName("top_ctr")
    public int topCtr;
    @SerializedName("bottom_ctr")
    public int bottomCtr;
    @SerializedName("disable_cites")
    public List<String> disableCites = new ArrayList<>();
}
