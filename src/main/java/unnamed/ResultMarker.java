package unnamed;

public interface ResultMarker<R> {
}
