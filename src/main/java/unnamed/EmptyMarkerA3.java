package unnamed;

public final class EmptyMarkerA3 {}
