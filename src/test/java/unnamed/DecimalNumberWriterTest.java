/*
 * Checks DecimalNumberWriter as fastjson's serializer for Double. Without a format it writes plain
 * numbers, and with a DecimalFormat it formats them; in both cases NaN and either infinity come
 * out as JSON null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import org.junit.Test;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DecimalNumberWriterTest {

    @Test
    public void writesDoublesWithNonFiniteAsNullAndAnOptionalFormat() {
        List<Double> values = Arrays.asList(1.5, Double.NaN, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, 2.0);

        SerializeConfig plain = new SerializeConfig();
        // The writer is registered for the boxed Double class, because the list elements are
        // boxed.
        plain.put(Double.class, DecimalNumberWriter.DEFAULT);
        // Finite values keep their decimal form, so 2.0 stays "2.0". NaN and both infinities
        // become null.
        assertEquals("[1.5,null,null,null,2.0]", JSON.toJSONString(values, plain));

        SerializeConfig formatted = new SerializeConfig();
        formatted.put(Double.class,
                new DecimalNumberWriter(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US))));
        assertEquals("[1.50,null,null,null,2.00]", JSON.toJSONString(values, formatted));
    }
}
