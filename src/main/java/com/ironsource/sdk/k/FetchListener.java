package com.ironsource.sdk.k;

import com.ironsource.sdk.g.ErrorInfo;

/** Hears how the fetch of a cache item ended. */
public interface FetchListener {

    void onSuccess(com.ironsource.sdk.cache.CacheItem item);

    void onFailure(com.ironsource.sdk.cache.CacheItem item, ErrorInfo error);
}
