package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

@Keep
public final class GenericArrayTypeImpl implements GenericArrayType, ArrayTypeMarker {

  @NonNull2
  public final Type componentType;

  public GenericArrayTypeImpl(@NonNull2 Type elementType) {
    Preconditions.checkNotNull(elementType, "elementType");
    this.componentType = elementType;
  }

  @Override
  public boolean equals(@Nullable2 Object o) {
    return o instanceof GenericArrayType
        && Preconditions.equal(getGenericComponentType(),
        ((GenericArrayType) o).getGenericComponentType());
  }

  @Override
  public @NonNull2
  Type getGenericComponentType() {
    return componentType;
  }

  @Override
  public @NonNull2
  String getTypeName() {
    return TypeNames.typeName(componentType) + "[]";
  }

  @Override
  public int hashCode() {
    return getGenericComponentType().hashCode();
  }

  @Override
  public @NonNull2
  String toString() {
    return getTypeName();
  }
}
