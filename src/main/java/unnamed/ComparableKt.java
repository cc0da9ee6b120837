package unnamed;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.internal.Intrinsics;

public final class ComparableKt {
    @InlineOnly
    @SinceKotlin(version = "1.6")
    public static final <T> int compareValues(Comparable<? super T> t, T t2) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        return t.compareTo(t2);
    }
}
