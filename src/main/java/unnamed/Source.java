package unnamed;

/**
 * Something that elements of type E can be taken from; {@link CancellableChannel} is one.
 */
public interface Source<E> {
}
