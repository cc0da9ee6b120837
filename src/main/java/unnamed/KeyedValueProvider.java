package unnamed;

@SinceVersion(version = "1.1")
public interface KeyedValueProvider extends BaseProvider {
   @Nullable2
   Value get(@NonNull2 String key);
}
