// Stand-in for the stat SDK's configuration (com.prirato.strategy.base.stat), which no registry serves.
package com.prirato.strategy.base.stat;

import com.prirato.strategy.base.provider.ProviderLoader;

public class StatConfig {

    /** Receives the SDK's own log lines. */
    public interface Logger {
        void log(String message, Throwable throwable);
    }

    public final String key;
    public final String channel;
    public String domain;
    public int mode;
    public boolean debug;
    public Logger logger;
    public ProviderLoader providerLoader;
    public boolean enabled;
    public boolean uploadEnabled;
    public boolean cacheEnabled;

    public StatConfig(String key, String channel) {
        this.key = key;
        this.channel = channel;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public void setProviderLoader(ProviderLoader providerLoader) {
        this.providerLoader = providerLoader;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
