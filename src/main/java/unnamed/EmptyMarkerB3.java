package unnamed;

public final class EmptyMarkerB3 {}
