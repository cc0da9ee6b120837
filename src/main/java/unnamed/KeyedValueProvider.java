package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceVersion(version = "1.1")
public interface KeyedValueProvider extends BaseProvider {
   @Nullable
   Value get(@NotNull String key);
}
