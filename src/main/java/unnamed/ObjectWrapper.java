package unnamed;

public final class ObjectWrapper {

    @Internal
    public final @Nullable2 Object value;

    public ObjectWrapper(@Nullable2 Object value) {
        this.value = value;
    }
}
