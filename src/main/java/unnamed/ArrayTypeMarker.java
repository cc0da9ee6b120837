package unnamed;

import java.lang.reflect.Type;

/**
 * Marks the {@link Type}s written here, like {@link GenericArrayTypeImpl}.
 */
public interface ArrayTypeMarker extends Type {
}
