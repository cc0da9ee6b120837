package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

/**
 * Caches parsed resources by key.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResourceCache {
  public static final ResourceCache INSTANCE = new ResourceCache();

  @VisibleForTesting public ResourceCache() {

  }

  public static ResourceCache getInstance() {
    return INSTANCE;
  }

  public final LruCache<String, LottieComposition> cache = new LruCache<String, LottieComposition>(20);

  /**
   * Put item on the current cache.
   *
   * @param key The key represents uniquely for this item that's caching.
   * @param value The current value of the key.
   */
  public void put(@Nullable final String key, final LottieComposition value) {
    if (key == null) {
      return;
    }
    this.cache.put(key, value);
  }

  /**
   * Set the resize of the current cache.
   *
   * @param maxSize The new capacity of the cache.
   */
  public void resize(final int maxSize) {
    this.cache.resize(maxSize);
  }

  public void clear() {
    this.cache.evictAll();
  }

  /**
   * Return the current value of the key represent for this cache.
   *
   * @param key The key represent that's been cached.
   */
  @Nullable public LottieComposition get(@Nullable final String key) {
    if (key == null) {
      return null;
    }
    return this.cache.get(key);
  }
}
