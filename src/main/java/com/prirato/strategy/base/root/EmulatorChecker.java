/*
 * Runs RootDetector2's build-field check against the App instance; the private constructor keeps
 * the class from being instantiated.
 */
package com.prirato.strategy.base.root;

import com.melrilin.punch.app.App;

/** Emulator detection: RootDetector2's check of the build's fields. */
public final class EmulatorChecker {

    private EmulatorChecker() {
    }

    public static boolean detect() {
        return RootDetector2.hasSuspiciousBuild(App.getInstance());
    }
}
