package com.ironsource.sdk.cache;

import org.json.JSONObject;

public final class b$1 implements com.ironsource.sdk.k.FetchListener {

    private FileCache cache;

    private com.ironsource.sdk.k.FetchListener listener;

    public b$1(FileCache cache, com.ironsource.sdk.k.FetchListener listener) {
        this.cache = cache;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(CacheItem item) {
        // The listener is notified first, so a failure while recording the time cannot suppress
        // the callback.
        listener.onSuccess(item);

        // Record when the item was last referenced
        try {
            final JSONObject params = new JSONObject() {
                {
                    put("lastReferencedTime", System.currentTimeMillis());
                }
            };
            this.cache.metadata.update(item.getName(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(CacheItem item, com.ironsource.sdk.g.ErrorInfo error) {
        // Failures only reach the listener; no reference time is recorded for them.
        listener.onFailure(item, error);
    }
}
