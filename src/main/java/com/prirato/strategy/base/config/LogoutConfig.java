package com.prirato.strategy.base.config;

/**
 * The cloud config "logout_cloud_key": enabled "false" hides account cancellation.
 */
public class LogoutConfig {
    public String enabled;
}
