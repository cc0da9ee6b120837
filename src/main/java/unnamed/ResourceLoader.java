package unnamed;

/*
 * Returns a lazily created cached loader, or the empty result for memory cache loads
 * or when the flag is false.
 *
 * @param <R> тип ресурса, который будет возвращен.
 */
public class ResourceLoader<R> implements ResourceSource<R> {
    // Factory passed to the cached loader
    public final CachedLoader.Factory cachedLoaderFactory;
    // Lazily created loader
    public CachedLoader<R> cachedLoader;

    public ResourceLoader(CachedLoader.Factory cachedLoaderFactory) {
        this.cachedLoaderFactory = cachedLoaderFactory;
    }

    @Override
    public LoadResult<R> load(DataSource dataSource,
                                     boolean isFromAlternateCacheKey) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFromAlternateCacheKey) {
            return Loaders.empty();
        }
        if (cachedLoader == null) {
            cachedLoader = new CachedLoader<R>(cachedLoaderFactory);
        }
        return cachedLoader;
    }
}
