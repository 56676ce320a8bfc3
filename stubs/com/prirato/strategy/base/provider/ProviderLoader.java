// Stand-in for the stat SDK's provider loader (com.prirato.strategy.base.provider), which no
// registry serves: it holds the application and the config the providers are loaded for.
package com.prirato.strategy.base.provider;

import android.app.Application;

import com.prirato.strategy.base.stat.StatConfig;

public class ProviderLoader {

    public final Application application;
    public final StatConfig config;

    public ProviderLoader(Application application, StatConfig config) {
        this.application = application;
        this.config = config;
    }
}
