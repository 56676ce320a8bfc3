/*
 * enabled is compared as text, and a missing key leaves it null.
 */
package com.prirato.strategy.base.config;

/**
 * Cloud config "logout_cloud_key": enabled "false" hides the account cancellation entry.
 */
public class LogoutConfig {
    public String enabled;
}
