package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writes a value through a {@link JSONSerializer}.
 */
public interface ValueWriter {
    void write(JSONSerializer serializer, Object object, Type fieldType, int features) throws IOException;
}
