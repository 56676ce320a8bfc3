/*
 * A subclass of AdvertisingException, so a catch for the parent also catches this main-thread
 * case.
 */
package com.prirato.strategy.base.exception;

/** The advertising id was asked for on the main thread, where the blocking read is not allowed. */
public class MainThreadException extends AdvertisingException {
    public MainThreadException(String message) {
        super(message);
    }
}
