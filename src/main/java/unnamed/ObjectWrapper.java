/*
 * Holds one nullable object in a final field that the constructor sets once.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus.Internal;
import org.jetbrains.annotations.Nullable;

public final class ObjectWrapper {

    @Internal
    public final @Nullable Object value;

    public ObjectWrapper(@Nullable Object value) {
        this.value = value;
    }
}
