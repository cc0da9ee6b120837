/*
 * Lets a Map back delegated properties, using the property's name as the key. setProperty puts the
 * value under that key, and getProperty and getVar read it through Kotlin's MapsKt.getValue,
 * casting the result to the caller's type.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.internal.InlineOnly;
import kotlin.jvm.JvmName;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

/**
 * <p>Accessors that read and write a map entry keyed by the property's name.</p>
 */
public final class MapPropertyAccessors {
   @InlineOnly
   public static final <V> void setProperty(Map<? super String, ? super V> map, Object thisRef, KProperty<?> property, V value) {
      Intrinsics.checkNotNull(map, "<this>");
      Intrinsics.checkNotNull(property, "property");
      map.put(property.getName(), value);
   }

   @InlineOnly
   public static final <V, V1 extends V> V1 getProperty(Map<? super String, ? extends V> map, Object thisRef, KProperty<?> property) {
      Intrinsics.checkNotNull(map, "<this>");
      Intrinsics.checkNotNull(property, "property");
      // getValue throws NoSuchElementException when the key is missing and the map has no default.
      // The cast is unchecked, so a wrongly typed value fails later at the caller.
      return (V1)MapsKt.getValue(map, property.getName());
   }

   @InlineOnly
   @JvmName(name = "getVar")
   public static final <V, V1 extends V> V1 getVar(Map<? super String, ? extends V> map, Object thisRef, KProperty<?> property) {
      Intrinsics.checkNotNull(map, "<this>");
      Intrinsics.checkNotNull(property, "property");
      return (V1)MapsKt.getValue(map, property.getName());
   }
}
