/*
 * The callbacks carry no arguments, so each listener must know which ad it watches.
 */
package com.obtador.ads.core;

/** The app's listener of a native ad's impression and clicks. */
public interface InteractionListener {
    void onImpression();

    void onClicked();
}
