package com.ironsource.sdk.g;

/** The error handed to a listener: it tells what went wrong. */
public final class e {

    private final String a;

    public e(String message) {
        this.a = message;
    }

    @Override
    public String toString() {
        return a;
    }
}
