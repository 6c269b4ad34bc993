/*
 * Holds one cache item: its name, used as the file name in the cache folder, and the URL string it
 * is copied from.
 */
package com.ironsource.sdk.cache;

/** An item of the cache: the name it is kept under in the cache folder, and where it is fetched from. */
public final class CacheItem {

    private final String name;

    final String source;

    public CacheItem(String name, String source) {
        this.name = name;
        this.source = source;
    }

    public String getName() {
        return name;
    }
}
