package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComparableKt {
    @InlineOnlyApi
    @SinceVersion(version = "1.6")
    public static final <T> int compareValues(Comparable<? super T> t, T t2) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        return t.compareTo(t2);
    }
}
