package unnamed;

import java.lang.reflect.Type;

/**
 * Names of reflected types as Java source writes them.
 */
public final class TypeNames {
    private TypeNames() {
    }

    /**
     * The class name, with one "[]" for each array level; other types give their toString().
     */
    public static String typeName(Type type) {
        if (!(type instanceof Class)) {
            return type.toString();
        }
        Class<?> cls = (Class<?>) type;
        StringBuilder dims = new StringBuilder();
        while (cls.isArray()) {
            dims.append("[]");
            cls = cls.getComponentType();
        }
        return cls.getName() + dims;
    }
}
