package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

/*
 * Returns a lazily created view property transition, or no transition for memory cache loads
 * or resources other than the first.
 *
 * @param <R> тип ресурса, который будет возвращен.
 */
public class ViewPropertyAnimationFactory<R> implements TransitionFactory<R> {
    // Animator passed to the transition
    public final ViewPropertyTransition.Animator animator;
    // Lazily created transition
    public ViewPropertyTransition<R> animation;

    public ViewPropertyAnimationFactory(ViewPropertyTransition.Animator animator) {
        this.animator = animator;
    }

    @Override
    public Transition<R> build(DataSource dataSource,
                                     boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.get();
        }
        if (animation == null) {
            animation = new ViewPropertyTransition<R>(animator);
        }
        return animation;
    }
}
