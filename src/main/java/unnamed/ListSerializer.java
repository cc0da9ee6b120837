/*
 * Writes a java.util.List as a fastjson JSON array; INSTANCE is a shared instance. A null list
 * goes to writeNull, and an empty one becomes [] at once. Otherwise the list is pushed as the
 * current context, each element is written by the writer for its class with its index as the field
 * name, and the outer context is restored in finally. PrettyFormat takes an indented path, while
 * the compact path writes Integer and Long inline and checks references for other elements.
 */
package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.JavaBeanSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerialContext;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.TypeUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class ListSerializer implements ObjectSerializer {
    public static final ListSerializer INSTANCE = new ListSerializer();

    @Override
    public final void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // True when WriteClassName is on for the whole writer or in this field's features.
        boolean writeClassName;
        SerializerFeature serializerFeature = SerializerFeature.WriteClassName;
        if (serializer.out.isEnabled(serializerFeature) || SerializerFeature.isEnabled(features, serializerFeature)) {
            writeClassName = true;
        } else {
            writeClassName = false;
        }
        SerializeWriter out = serializer.out;
        // Takes the element type from the declared generic type, e.g. Long for List<Long>; it is
        // resolved only when class names are written and is null otherwise.
        Type itemType = writeClassName ? TypeUtils.getCollectionItemType(fieldType) : null;
        if (object == null) {
            // Writes [] instead of null if WriteNullListAsEmpty is enabled on the writer.
            out.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }
        List list = (List) object;
        int size = list.size();
        // An empty list returns before any context is pushed.
        if (size == 0) {
            out.append("[]");
            return;
        }
        SerialContext serialContext = serializer.getContext();
        // The list becomes the parent context for its elements' reference paths, and finally
        // restores the previous context even if an element write throws.
        serializer.setContext(serialContext, object, fieldName, 0);
        try {
            if (out.isEnabled(SerializerFeature.PrettyFormat)) {
                out.append('[');
                serializer.incrementIndent();
                int index = 0;
                for (Object next : list) {
                    if (index != 0) {
                        out.append(',');
                    }
                    serializer.println();
                    if (next != null) {
                        // An element this serializer has already seen is written as a reference
                        // instead of being serialized again.
                        if (serializer.containsReference(next)) {
                            serializer.writeReference(next);
                        } else {
                            ObjectSerializer objectWriter = serializer.getObjectWriter(next.getClass());
                            serializer.setContext(new SerialContext(serialContext, object, fieldName, 0, 0));
                            // The boxed index serves as the field name, so an element's path is
                            // its position in the list.
                            objectWriter.write(serializer, next, Integer.valueOf(index), itemType, features);
                        }
                    } else {
                        serializer.out.writeNull();
                    }
                    index++;
                }
                serializer.decrementIdent();
                serializer.println();
                out.append(']');
                return;
            }
            out.append('[');
            for (int i = 0; i < size; i++) {
                Object item = list.get(i);
                if (i != 0) {
                    out.append(',');
                }
                if (item == null) {
                    out.append("null");
                } else {
                    Class<?> cls = item.getClass();
                    // Integer and Long skip the writer lookup and reference checks.
                    if (cls == Integer.class) {
                        out.writeInt(((Integer) item).intValue());
                    } else if (cls == Long.class) {
                        long longValue = ((Long) item).longValue();
                        if (writeClassName) {
                            out.writeLong(longValue);
                            // 76 is the character L, so with class names on, 5L is written as 5L
                            // and reads back as a Long.
                            out.write(76);
                        } else {
                            out.writeLong(longValue);
                        }
                    } else {
                        // When the call's features disable reference detection, the element is
                        // written with no context or reference check.
                        if ((features & SerializerFeature.DisableCircularReferenceDetect.mask) != 0) {
                            serializer.getObjectWriter(item.getClass()).write(serializer, item, Integer.valueOf(i), itemType, features);
                        } else {
                            // A child context is pushed only when the writer itself allows
                            // reference detection.
                            if (!out.isEnabled(SerializerFeature.DisableCircularReferenceDetect)) {
                                serializer.setContext(new SerialContext(serialContext, object, fieldName, 0, 0));
                            }
                            if (serializer.containsReference(item)) {
                                serializer.writeReference(item);
                            } else {
                                ObjectSerializer objectWriter2 = serializer.getObjectWriter(item.getClass());
                                // With WriteClassName in the call's features, bean elements are
                                // written through writeNoneASM.
                                if ((SerializerFeature.WriteClassName.mask & features) != 0 && objectWriter2 instanceof JavaBeanSerializer) {
                                    ((JavaBeanSerializer) objectWriter2).writeNoneASM(serializer, item, Integer.valueOf(i), itemType, features);
                                } else {
                                    objectWriter2.write(serializer, item, Integer.valueOf(i), itemType, features);
                                }
                            }
                        }
                    }
                }
            }
            out.append(']');
        } finally {
            serializer.setContext(serialContext);
        }
    }
}
