package com.ironsource.sdk.cache;

/** An item of the cache: the name it is kept under in the cache folder, and where it is fetched from. */
public final class c {

    private final String name;

    final String a;

    public c(String name, String source) {
        this.name = name;
        this.a = source;
    }

    public String getName() {
        return name;
    }
}
