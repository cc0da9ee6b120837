package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

/**
 * <p>Accessors that read and write a map entry keyed by the property's name.</p>
 */
public final class MapPropertyAccessors {
   @InlineHint
   public static final <V> void setProperty(Map<? super String, ? super V> map, Object thisRef, PropertyRef<?> property, V value) {
      Intrinsics.checkNotNull(map, "<this>");
      Intrinsics.checkNotNull(property, "property");
      map.put(property.getName(), value);
   }

   @InlineHint
   public static final <V, V1 extends V> V1 getProperty(Map<? super String, ? extends V> map, Object thisRef, PropertyRef<?> property) {
      Intrinsics.checkNotNull(map, "<this>");
      Intrinsics.checkNotNull(property, "property");
      return (V1)MapLookups.getValue(map, property.getName());
   }

   @InlineHint
   @MethodName(name = "getVar")
   public static final <V, V1 extends V> V1 getVar(Map<? super String, ? extends V> map, Object thisRef, PropertyRef<?> property) {
      Intrinsics.checkNotNull(map, "<this>");
      Intrinsics.checkNotNull(property, "property");
      return (V1)MapLookups.getValue(map, property.getName());
   }
}
