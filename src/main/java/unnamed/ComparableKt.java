package unnamed;

public final class ComparableKt {
    @InlineOnlyApi
    @SinceVersion(version = "1.6")
    public static final <T> int compareValues(Comparable<? super T> t, T t2) {
        Preconditions.checkNotNullParameter(t, "<this>");
        return t.compareTo(t2);
    }
}
