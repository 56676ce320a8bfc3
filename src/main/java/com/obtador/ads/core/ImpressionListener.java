/*
 * InteractionChecker calls both methods on the main thread, and only ever passes true.
 */
package com.obtador.ads.core;

/** Told when a registered ad view comes into sight and when it leaves it. */
public interface ImpressionListener {
    void onImpression(boolean success);

    void onHide();
}
