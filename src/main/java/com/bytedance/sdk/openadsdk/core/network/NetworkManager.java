/*
 * Holds one NetworkClient, made along with the singleton and shared by every caller of getClient.
 */
package com.bytedance.sdk.openadsdk.core.network;

import com.prirato.strategy.base.net.NetworkClient;

/** The ad code's HTTP client. */
public final class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();
    private final NetworkClient client = new NetworkClient();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public NetworkClient getClient() {
        return client;
    }
}
