/*
 * Gson runs the no-arg constructor, so a missing key keeps the empty list from the initializer,
 * while an explicit JSON null still yields null.
 */
package com.prirato.strategy.base.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Cloud config "enable_app_act": rules that turn the activities off for a channel and version. */
public class ActPolicy {
    @SerializedName("rules")
    public List<ActRule> rules = new ArrayList<>();

    /**
     * Static, so Gson can create it without an outer instance.
     */
    public static class ActRule {
        @SerializedName("channels")
        public List<String> channels = new ArrayList<>();
        @SerializedName("versions")
        public List<String> versions = new ArrayList<>();
    }
}
