/*
 * Copies an item's source URL into a folder under the item's name and reports the outcome to the
 * caller's listener through a wrapper. On success the wrapper passes the result on, then stamps
 * the item's entry in the shared metadata store with the current time. Failures only pass through.
 * The folder must exist before the store is built, which the constructor ensures.
 */
package com.ironsource.sdk.cache;

import com.ironsource.sdk.g.ErrorInfo;
import com.ironsource.sdk.k.FetchListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.json.JSONObject;

/** The cache: keeps fetched items in a folder, and their metadata in metadata.json there. */
public final class FileCache {

    private final File folder;

    final MetadataStore metadata;

    public FileCache(File folder) throws Exception {
        this.folder = folder;
        // mkdirs returns false without error when the folder already exists, so a cache can be
        // built over an existing folder.
        folder.mkdirs();
        // The store loads any metadata.json already in the folder, so earlier entries are kept;
        // malformed contents make this constructor throw.
        this.metadata = new MetadataStore(new File(folder, "metadata.json"));
    }

    /** Copies the item from its source into the folder under its name and tells the listener. */
    public void fetch(CacheItem item, FetchListener listener) {
        FetchListener callback = new RecordingListener(this, listener);
        // A malformed URL is an IOException too, so it takes the same failure path as an
        // unreadable source.
        try (InputStream in = new URL(item.source).openStream()) {
            Files.copy(in, new File(folder, item.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            callback.onFailure(item, new ErrorInfo("cannot fetch " + item.source + ": " + ex));
            return;
        }
        // Reached only when the copy completed, so a reference time is stamped only for items now
        // on disk.
        callback.onSuccess(item);
    }

    private static final class RecordingListener implements FetchListener {

        private FileCache cache;

        private FetchListener listener;

        public RecordingListener(FileCache cache, FetchListener listener) {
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
                // A save failure here, such as metadata.json being a directory, is printed and
                // swallowed after the listener has already heard success.
                this.cache.metadata.update(item.getName(), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onFailure(CacheItem item, ErrorInfo error) {
            // Failures only reach the listener; no reference time is recorded for them.
            listener.onFailure(item, error);
        }
    }
}
