/*
 * Checks that ByteArrayResource keeps its own copy of the bytes it is given and reports its byte
 * length as its size. Glide's LRU memory cache uses that size when it decides which entry to
 * evict.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteArrayResourceTest {

    @Test
    public void reportsItsBytesAndSizeToGlidesMemoryCache() {
        byte[] bytes = {1, 2, 3, 4};
        ByteArrayResource resource = new ByteArrayResource(bytes);
        // The caller changes its array after construction, yet the next line still reads the
        // original bytes, so later changes by the caller cannot reach the resource.
        bytes[0] = 9;
        assertArrayEquals(new byte[] {1, 2, 3, 4}, resource.get());
        assertSame(byte[].class, resource.getResourceClass());

        // The cache's limit is 10, counted in the sizes that resources report, so the 4-byte
        // resource fits on its own.
        LruResourceCache cache = new LruResourceCache(10);
        cache.put(new ObjectKey("a"), resource);
        assertEquals(4, cache.getCurrentSize());
        cache.put(new ObjectKey("b"), new ByteArrayResource(new byte[8]));
        // 12 bytes exceed the cache's 10: the older resource is evicted.
        assertEquals(8, cache.getCurrentSize());
        // Removing the evicted key returns null, which shows that "a" was dropped rather than just
        // no longer counted.
        assertEquals(null, cache.remove(new ObjectKey("a")));
    }
}
