/*
 * Declares the success and failure callbacks for a request and hands out a new PostRequest on
 * every call, so separate calls share no request state.
 */
package com.prirato.strategy.base.net;

import com.prirato.strategy.base.http.NetRequest;
import com.prirato.strategy.base.http.PostRequest;

import java.io.IOException;

/** Makes HTTP requests. */
public class NetworkClient {

    public interface Callback {
        void onResponse(NetRequest call, NetResponse response);

        void onFailure(NetRequest call, IOException e);
    }

    public PostRequest newPostRequest() {
        return new PostRequest();
    }
}
