/*
 * Names the scene of a full-screen ad; both getters return the same field, so UNKNOWN gives
 * "unknown" for id and name alike.
 */
package com.prirato.strategy.base.scene;

/** Where a full-screen ad is shown from. */
public enum AdScene {
    UNKNOWN("unknown");

    private final String sceneName;

    AdScene(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getSceneId() {
        return sceneName;
    }
}
