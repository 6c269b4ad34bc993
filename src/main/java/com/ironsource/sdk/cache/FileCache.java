package com.ironsource.sdk.cache;

import com.ironsource.sdk.g.ErrorInfo;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The cache: keeps fetched items in a folder, and their metadata in metadata.json there. */
public final class FileCache {

    private final File folder;

    final MetadataStore metadata;

    public FileCache(File folder) throws Exception {
        this.folder = folder;
        folder.mkdirs();
        this.metadata = new MetadataStore(new File(folder, "metadata.json"));
    }

    /** Copies the item from its source into the folder under its name and tells the listener. */
    public void fetch(CacheItem item, com.ironsource.sdk.k.FetchListener listener) {
        com.ironsource.sdk.k.FetchListener callback = new b$1(this, listener);
        try (InputStream in = new URL(item.source).openStream()) {
            Files.copy(in, new File(folder, item.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            callback.onFailure(item, new ErrorInfo("cannot fetch " + item.source + ": " + ex));
            return;
        }
        callback.onSuccess(item);
    }
}
