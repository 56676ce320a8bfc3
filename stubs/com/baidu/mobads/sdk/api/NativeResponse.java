// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.NativeResponse, which no registry
// serves: a native ad as the mediation SDK gets it; it holds just what the ad code reads by
// reflection, its title.
package com.baidu.mobads.sdk.api;

/**
 * The Baidu SDK declares NativeResponse as an interface whose objects come from the SDK; this stub
 * is a class with a title constructor, so tests can create one directly.
 */
public class NativeResponse {
    private final String title;

    public NativeResponse(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
