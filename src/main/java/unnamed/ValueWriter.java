package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writes a value through a {@link JSONSerializer}.
 */
public interface ValueWriter {
    void write(JSONSerializer mainValueRegionalEnergy, Object object, Type file0Value, int stringIntPair) throws IOException;
}
