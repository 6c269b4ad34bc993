/*
 * Keeps every item's metadata in memory as one JSON object keyed by item name, loaded once from
 * the file if it exists. Each update rewrites the whole file. update is synchronized so concurrent
 * fetches cannot interleave changes to the shared object or the file.
 */
package com.ironsource.sdk.cache;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import org.json.JSONObject;

/** The cache's metadata store: one entry per item name, all kept in one JSON file. */
final class MetadataStore {

    private final File file;

    private final JSONObject entries;

    MetadataStore(File file) throws Exception {
        this.file = file;
        this.entries = file.isFile()
                ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                : new JSONObject();
    }

    /** Puts each key of params into the entry of that name, then saves all entries. */
    synchronized void update(String name, JSONObject params) throws Exception {
        // optJSONObject yields null when the name is absent or holds a non-object, and either case
        // starts a fresh entry; existing keys are overwritten, so {"a":1} updated with {"a":2}
        // becomes {"a":2}.
        JSONObject entry = entries.optJSONObject(name);
        if (entry == null) {
            entry = new JSONObject();
            entries.put(name, entry);
        }
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            entry.put(key, params.get(key));
        }
        Files.write(file.toPath(), entries.toString().getBytes(StandardCharsets.UTF_8));
    }
}
