package com.ironsource.sdk.k;

import com.ironsource.sdk.g.ErrorInfo;

/** Hears how the fetch of a cache item ended. */
public interface c {

    void a(com.ironsource.sdk.cache.CacheItem item);

    void a(com.ironsource.sdk.cache.CacheItem item, ErrorInfo error);
}
