package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.ApiStatus.Internal;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlaggedElement extends AbstractCoroutineContextElement {
    public static final Companion DEFAULT = new Companion(null);

    @Internal
    public boolean enabled;

    public FlaggedElement() {
        super(DEFAULT);
    }

    public static final class Companion implements CoroutineContext.Key<FlaggedElement> {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
