/*
 * Wraps a message string, which toString returns unchanged, so this is how listeners render the
 * error.
 */
package com.ironsource.sdk.g;

/** The error handed to a listener: it tells what went wrong. */
public final class ErrorInfo {

    private final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
