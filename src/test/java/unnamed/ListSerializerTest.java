/*
 * Registers ListSerializer for ArrayList in a private SerializeConfig and checks fastjson output
 * for one mixed list under plain, WriteClassName, PrettyFormat and reference-detection settings.
 * The list holds an Integer, a Long, a string, a null, a nested list and an empty list, so each
 * kind of element is written at least once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListSerializerTest {

    @Test
    public void writesMixedListsPlainTypedPrettyAndWithReferences() {
        // A fresh config keeps the mapping out of fastjson's global config, so other tests still
        // get the default list writer.
        SerializeConfig config = new SerializeConfig();
        config.put(ArrayList.class, ListSerializer.INSTANCE);
        List<Object> nested = new ArrayList<>(Arrays.asList(2.5, "x"));
        List<Object> list = new ArrayList<>(Arrays.asList(1, 2L, "s", null, nested, new ArrayList<>()));

        assertEquals("[1,2,\"s\",null,[2.5,\"x\"],[]]", JSON.toJSONString(list, config));
        // With WriteClassName the Long gets an L suffix and the Double a D suffix, while the
        // Integer stays bare.
        assertEquals("[1,2L,\"s\",null,[2.5D,\"x\"],[]]",
                JSON.toJSONString(list, config, SerializerFeature.WriteClassName));
        assertEquals("[\n\t1,\n\t2,\n\t\"s\",\n\tnull,\n\t[\n\t\t2.5,\n\t\t\"x\"\n\t],\n\t[]\n]",
                JSON.toJSONString(list, config, SerializerFeature.PrettyFormat));

        // Adding the same nested list again makes fastjson write a $ref to its first place, index
        // 4, unless reference detection is disabled.
        list.add(nested);
        assertEquals("[1,2,\"s\",null,[2.5,\"x\"],[],{\"$ref\":\"$[4]\"}]", JSON.toJSONString(list, config));
        assertEquals("[1,2,\"s\",null,[2.5,\"x\"],[],[2.5,\"x\"]]",
                JSON.toJSONString(list, config, SerializerFeature.DisableCircularReferenceDetect));
    }
}
