package unnamed;

/**
 * What a {@link Callback} hands its result to.
 */
public interface ResultHandler<T> {
}
