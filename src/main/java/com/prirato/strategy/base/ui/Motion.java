/*
 * A start and stop contract for on-screen animations; isRunning tells which state is current.
 */
package com.prirato.strategy.base.ui;

/** Something that moves on screen and can be started and stopped. */
public interface Motion {
    void start();

    void stop();

    boolean isRunning();
}
