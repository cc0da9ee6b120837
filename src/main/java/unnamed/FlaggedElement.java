package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlaggedElement extends AbstractFlagElement {
    public static final Companion DEFAULT = new Companion(null);

    @Internal
    public boolean enabled;

    public FlaggedElement() {
        super(DEFAULT);
    }

    public static final class Companion implements ContextElement.Key<FlaggedElement> {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
