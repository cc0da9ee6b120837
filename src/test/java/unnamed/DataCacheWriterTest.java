/*
 * Checks that DataCacheWriter, given to Glide's disk cache, writes its data through the supplied
 * encoder into the cache file. The same bytes can then be read back from the file the cache
 * returns for the key.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DataCacheWriterTest {
    /**
     * Gives each test a new directory that JUnit deletes afterwards, so no cache entries are left
     * over between runs.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesTheDataIntoGlidesDiskCache() throws Exception {
        byte[] data = "cached bytes".getBytes("UTF-8");
        // Opens a disk cache limited to 1 MiB, which is well above the 12 bytes written here.
        DiskCache cache = DiskLruCacheWrapper.create(tmp.newFolder("cache"), 1024 * 1024);
        ObjectKey key = new ObjectKey("key");

        // put hands the writer a file to fill. The writer encodes the input stream into it with a
        // StreamEncoder that takes its buffers from the array pool.
        cache.put(key, new DataCacheWriter<InputStream>(
                new StreamEncoder(new LruArrayPool()), new ByteArrayInputStream(data), new Options()));

        // The cache returns a file only for an entry that was actually written, so a null here
        // would mean the write failed.
        File file = cache.get(key);
        assertNotNull(file);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
    }
}
