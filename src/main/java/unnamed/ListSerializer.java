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
    public final void write(JSONSerializer jSONSerializer, Object obj, Object obj2, Type type, int i) throws IOException {
        boolean z;
        SerializerFeature serializerFeature = SerializerFeature.WriteClassName;
        if (jSONSerializer.out.isEnabled(serializerFeature) || SerializerFeature.isEnabled(i, serializerFeature)) {
            z = true;
        } else {
            z = false;
        }
        SerializeWriter out2 = jSONSerializer.out;
        Type itemType = z ? TypeUtils.getCollectionItemType(type) : null;
        if (obj == null) {
            out2.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }
        List list = (List) obj;
        int size = list.size();
        if (size == 0) {
            out2.append("[]");
            return;
        }
        SerialContext serialContext = jSONSerializer.getContext();
        jSONSerializer.setContext(serialContext, obj, obj2, 0);
        try {
            if (out2.isEnabled(SerializerFeature.PrettyFormat)) {
                out2.append('[');
                jSONSerializer.incrementIndent();
                int i4 = 0;
                for (Object next : list) {
                    if (i4 != 0) {
                        out2.append(',');
                    }
                    jSONSerializer.println();
                    if (next != null) {
                        if (jSONSerializer.containsReference(next)) {
                            jSONSerializer.writeReference(next);
                        } else {
                            ObjectSerializer objectWriter = jSONSerializer.getObjectWriter(next.getClass());
                            jSONSerializer.setContext(new SerialContext(serialContext, obj, obj2, 0, 0));
                            objectWriter.write(jSONSerializer, next, Integer.valueOf(i4), itemType, i);
                        }
                    } else {
                        jSONSerializer.out.writeNull();
                    }
                    i4++;
                }
                jSONSerializer.decrementIdent();
                jSONSerializer.println();
                out2.append(']');
                return;
            }
            out2.append('[');
            for (int i5 = 0; i5 < size; i5++) {
                Object obj3 = list.get(i5);
                if (i5 != 0) {
                    out2.append(',');
                }
                if (obj3 == null) {
                    out2.append("null");
                } else {
                    Class<?> cls = obj3.getClass();
                    if (cls == Integer.class) {
                        out2.writeInt(((Integer) obj3).intValue());
                    } else if (cls == Long.class) {
                        long longValue = ((Long) obj3).longValue();
                        if (z) {
                            out2.writeLong(longValue);
                            out2.write(76);
                        } else {
                            out2.writeLong(longValue);
                        }
                    } else {
                        if ((i & SerializerFeature.DisableCircularReferenceDetect.mask) != 0) {
                            jSONSerializer.getObjectWriter(obj3.getClass()).write(jSONSerializer, obj3, Integer.valueOf(i5), itemType, i);
                        } else {
                            if (!out2.isEnabled(SerializerFeature.DisableCircularReferenceDetect)) {
                                jSONSerializer.setContext(new SerialContext(serialContext, obj, obj2, 0, 0));
                            }
                            if (jSONSerializer.containsReference(obj3)) {
                                jSONSerializer.writeReference(obj3);
                            } else {
                                ObjectSerializer objectWriter2 = jSONSerializer.getObjectWriter(obj3.getClass());
                                if ((SerializerFeature.WriteClassName.mask & i) != 0 && objectWriter2 instanceof JavaBeanSerializer) {
                                    ((JavaBeanSerializer) objectWriter2).writeNoneASM(jSONSerializer, obj3, Integer.valueOf(i5), itemType, i);
                                } else {
                                    objectWriter2.write(jSONSerializer, obj3, Integer.valueOf(i5), itemType, i);
                                }
                            }
                        }
                    }
                }
            }
            out2.append(']');
        } finally {
            jSONSerializer.setContext(serialContext);
        }
    }
}
