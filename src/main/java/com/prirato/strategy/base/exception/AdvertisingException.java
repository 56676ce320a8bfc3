/*
 * A checked exception, so code that reads the advertising id must catch or declare it.
 */
package com.prirato.strategy.base.exception;

/** The advertising id could not be read. */
public class AdvertisingException extends Exception {
    public AdvertisingException(String message) {
        super(message);
    }
}
