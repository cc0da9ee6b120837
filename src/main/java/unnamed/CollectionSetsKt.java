package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.internal.InlineOnly;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class CollectionSetsKt extends SetsJvmSupport {
    @NotNull
    public static final <T> Set<T> minus(@NotNull Set<? extends T> set, @NotNull Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Collection collection = CollectionsKt.convertToListIfNotCollection(elements);
        if (collection.isEmpty()) {
            return CollectionsKt.toSet(set);
        }
        if (collection instanceof Set) {
            Set<T> linkedHashSet = new LinkedHashSet<>();
            Iterator<? extends T> it = set.iterator();
            while (it.hasNext()) {
                T next = it.next();
                if (!collection.contains(next)) {
                    linkedHashSet.add(next);
                }
            }
            return linkedHashSet;
        }
        Set<T> linkedHashSet2 = new LinkedHashSet<>(set);
        linkedHashSet2.removeAll(collection);
        return linkedHashSet2;
    }

    @InlineOnly
    public static final <T> Set<T> minus(Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        return minusElement(set, element);
    }

    @NotNull
    public static final <T> Set<T> minusElement(@NotNull Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Set<T> linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(set.size()));
        boolean removed = false;
        Iterator<? extends T> it = set.iterator();
        while (it.hasNext()) {
            T next = it.next();
            boolean isRemovedNow = true;
            if (removed || !Intrinsics.areEqual(next, element)) {
                isRemovedNow = false;
            } else {
                removed = true;
            }
            if (!isRemovedNow) {
                linkedHashSet.add(next);
            }
        }
        return linkedHashSet;
    }

    @InlineOnly
    public static final <T> Set<T> plus(Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        return plusElement(set, element);
    }

    @NotNull
    public static final <T> Set<T> plusElement(@NotNull Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Set<T> linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    @NotNull
    public static final <T> Set<T> plus(@NotNull Set<? extends T> set, @NotNull Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Number size = CollectionsKt.collectionSizeOrNull(elements);
        int expected;
        if (size != null) {
            expected = set.size() + size.intValue();
        } else {
            expected = set.size() * 2;
        }
        Set<T> linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(expected));
        linkedHashSet.addAll(set);
        CollectionsKt.addAll(linkedHashSet, elements);
        return linkedHashSet;
    }

    @NotNull
    public static final <T> Set<T> plus(@NotNull Set<? extends T> set, @NotNull T[] elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Set linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + elements.length));
        linkedHashSet.addAll(set);
        CollectionsKt.addAll(linkedHashSet, elements);
        return linkedHashSet;
    }

    @NotNull
    public static final <T> Set<T> plus(@NotNull Set<? extends T> set, @NotNull Sequence<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Set<T> linkedHashSet = new LinkedHashSet<>(set);
        CollectionsKt.addAll(linkedHashSet, elements);
        return linkedHashSet;
    }

    @NotNull
    public static final <T> Set<T> union(@NotNull Set<? extends T> set, @NotNull T[] elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Set linkedHashSet = new LinkedHashSet(set);
        CollectionsKt.addAll(linkedHashSet, elements);
        return linkedHashSet;
    }

    @NotNull
    public static final <T> Set<T> unionSequence(@NotNull Set<? extends T> set, @NotNull Sequence<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Set<T> linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(set.size() * 2));
        linkedHashSet.addAll(set);
        CollectionsKt.addAll(linkedHashSet, elements);
        return linkedHashSet;
    }
}
