package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.internal.InlineOnly;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

public class LazyDelegatesKt extends LazyDelegatesBase {
	
	/**
	 * Returns an existing value of delegated lazy property.
	 */
	@InlineOnly
	public static final <T> T getValue(Lazy<? extends T> lazy, Object thisRef, KProperty<?> property) {
		Intrinsics.checkNotNullParameter(lazy, "<this>");
		Intrinsics.checkNotNullParameter(property, "property");
		return (lazy.getValue());
	}
	
	/**
	 * Creates a new instance of the [Lazy] that is already initialized with the specified [value].
	 */
	@NotNull
	public static final <T> Lazy<T> lazyOf(T value) {
		return new InitializedLazyImpl<>(value);
	}
	
}
