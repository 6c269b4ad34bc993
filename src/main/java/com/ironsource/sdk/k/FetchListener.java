/*
 * The callback pair for a fetch: FileCache calls onFailure when copying fails with an IOException,
 * and onSuccess otherwise.
 */
package com.ironsource.sdk.k;

import com.ironsource.sdk.cache.CacheItem;
import com.ironsource.sdk.g.ErrorInfo;

/** Hears how the fetch of a cache item ended. */
public interface FetchListener {

    void onSuccess(CacheItem item);

    void onFailure(CacheItem item, ErrorInfo error);
}
