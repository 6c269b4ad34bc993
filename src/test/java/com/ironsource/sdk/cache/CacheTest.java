/*
 * Exercises FileCache end to end with file: URLs from a JUnit temporary folder. Sources are
 * written under its root and the cache lives in a cache subfolder. A shared listener logs each
 * callback as a string in heard, so tests can compare the exact sequence. Cases cover copies with
 * time stamps, an unreadable source, and a metadata file that cannot be saved.
 */
package com.ironsource.sdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.sdk.g.ErrorInfo;
import com.ironsource.sdk.k.FetchListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CacheTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new instance for each test method, so heard starts empty in each test.
     */
    private final List<String> heard = new ArrayList<>();

    private final FetchListener listener = new FetchListener() {
        @Override
        public void onSuccess(CacheItem item) {
            heard.add("ok " + item.getName());
        }

        @Override
        public void onFailure(CacheItem item, ErrorInfo error) {
            heard.add("failed " + item.getName() + ": " + error);
        }
    };

    private CacheItem source(String name, String text) throws Exception {
        // newFile fails if the name already exists, so each source name can be used once per test.
        File file = tmp.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return new CacheItem(name, file.toURI().toString());
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void fetchedItemsAreCopiedAndTheirReferenceTimeRecorded() throws Exception {
        File folder = new File(tmp.getRoot(), "cache");
        FileCache cache = new FileCache(folder);
        // Taken before the fetches, so each recorded time must be at least this value.
        long before = System.currentTimeMillis();
        cache.fetch(source("one.js", "first"), listener);
        cache.fetch(source("two.html", "second"), listener);

        assertEquals(List.of("ok one.js", "ok two.html"), heard);
        assertEquals("first", read(new File(folder, "one.js")));
        assertEquals("second", read(new File(folder, "two.html")));
        JSONObject metadata = new JSONObject(read(new File(folder, "metadata.json")));
        assertTrue(metadata.getJSONObject("one.js").getLong("lastReferencedTime") >= before);
        assertTrue(metadata.getJSONObject("two.html").getLong("lastReferencedTime") >= before);
    }

    @Test
    public void anUnreadableSourceIsAFailureAndRecordsNothing() throws Exception {
        File folder = new File(tmp.getRoot(), "cache");
        FileCache cache = new FileCache(folder);
        // The URI names a file that is never created, so opening it throws and fetch takes the
        // failure path.
        String missing = new File(tmp.getRoot(), "missing.js").toURI().toString();
        cache.fetch(new CacheItem("missing.js", missing), listener);

        assertEquals(1, heard.size());
        assertTrue(heard.get(0), heard.get(0).startsWith("failed missing.js: cannot fetch " + missing));
        assertFalse(new File(folder, "missing.js").exists());
        // The store writes only on update, so with no success the file is never created.
        assertFalse(new File(folder, "metadata.json").exists());
    }

    @Test
    public void aStoreThatCannotSaveStillLetsTheSuccessThrough() throws Exception {
        File folder = new File(tmp.getRoot(), "cache");
        // A directory named metadata.json makes the store start empty, because it is not a regular
        // file, and makes every save throw.
        assertTrue(new File(folder, "metadata.json").mkdirs());
        new FileCache(folder).fetch(source("one.js", "first"), listener);

        // The save failure is only printed, while the success was already delivered and the copy
        // is intact.
        assertEquals(List.of("ok one.js"), heard);
        assertEquals("first", read(new File(folder, "one.js")));
    }
}
