package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;

public class DecimalNumberWriter implements ObjectSerializer {
    public static final DecimalNumberWriter DEFAULT = new DecimalNumberWriter();

    public DecimalFormat format;

    public DecimalNumberWriter() {
        this.format = null;
    }

    public DecimalNumberWriter(String pattern) {
        this(new DecimalFormat(pattern));
    }

    public DecimalNumberWriter(DecimalFormat decimalFormat) {
        this.format = decimalFormat;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        SerializeWriter serializeWriter = serializer.out;
        if (object == null) {
            serializeWriter.writeNull(SerializerFeature.WriteNullNumberAsZero);
            return;
        }
        double doubleValue = ((Double) object).doubleValue();
        if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
            serializeWriter.writeNull();
        } else if (this.format == null) {
            serializeWriter.writeDouble(doubleValue, true);
        } else {
            serializeWriter.write(this.format.format(doubleValue));
        }
    }
}
