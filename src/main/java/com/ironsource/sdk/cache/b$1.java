package com.ironsource.sdk.cache;

import org.json.JSONObject;

public final class b$1 implements com.ironsource.sdk.k.c {

    private b LK;

    private com.ironsource.sdk.k.c OeJWpL;

    public b$1(b cache, com.ironsource.sdk.k.c listener) {
        this.LK = cache;
        this.OeJWpL = listener;
    }

    @Override
    public final void a(c item) {
        // The listener is notified first, so a failure while recording the time cannot suppress
        // the callback.
        OeJWpL.a(item);

        // Record when the item was last referenced
        try {
            final JSONObject params = new JSONObject() {
                {
                    put("lastReferencedTime", System.currentTimeMillis());
                }
            };
            this.LK.d.iCG(item.getName(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void a(c item, com.ironsource.sdk.g.e error) {
        // Failures only reach the listener; no reference time is recorded for them.
        OeJWpL.a(item, error);
    }
}
