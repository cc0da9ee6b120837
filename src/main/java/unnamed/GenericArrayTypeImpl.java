/*
 * Implements GenericArrayType for a given component type, so code can describe array types such as
 * List<String>[] at runtime. equals and hashCode depend only on the component type, and the type
 * name is the component's name from TypeNames followed by "[]".
 */
package unnamed;

import androidx.annotation.Keep;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

@Keep
public final class GenericArrayTypeImpl implements GenericArrayType, ArrayTypeMarker {

  @NotNull
  public final Type componentType;

  public GenericArrayTypeImpl(@NotNull Type elementType) {
    Intrinsics.checkNotNull(elementType, "elementType");
    this.componentType = elementType;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // Accepts any GenericArrayType implementation with an equal component, which matches hashCode
    // using only the component.
    return o instanceof GenericArrayType
        && Intrinsics.areEqual(getGenericComponentType(),
        ((GenericArrayType) o).getGenericComponentType());
  }

  @Override
  public @NotNull
  Type getGenericComponentType() {
    return componentType;
  }

  @Override
  public @NotNull
  String getTypeName() {
    return TypeNames.typeName(componentType) + "[]";
  }

  @Override
  public int hashCode() {
    return getGenericComponentType().hashCode();
  }

  @Override
  public @NotNull
  String toString() {
    return getTypeName();
  }
}
