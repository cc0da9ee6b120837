package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

/*
 * Returns a lazily created cached loader, or the empty result for memory cache loads
 * or when the flag is false.
 *
 * @param <R> тип ресурса, который будет возвращен.
 */
public class ViewPropertyAnimationFactory<R> implements TransitionFactory<R> {
    // Factory passed to the cached loader
    public final ViewPropertyTransition.Animator cachedLoaderFactory;
    // Lazily created loader
    public ViewPropertyTransition<R> cachedLoader;

    public ViewPropertyAnimationFactory(ViewPropertyTransition.Animator cachedLoaderFactory) {
        this.cachedLoaderFactory = cachedLoaderFactory;
    }

    @Override
    public Transition<R> build(DataSource dataSource,
                                     boolean isFromAlternateCacheKey) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFromAlternateCacheKey) {
            return NoTransition.get();
        }
        if (cachedLoader == null) {
            cachedLoader = new ViewPropertyTransition<R>(cachedLoaderFactory);
        }
        return cachedLoader;
    }
}
