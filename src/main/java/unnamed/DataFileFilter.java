package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes the given data to the given output file using the given
 * {@link DataEncoder} and {@link LoadOptions}.
 *
 * @param <DataType> The type of data being written
 */
public class DataFileFilter<DataType> implements FileStore.Writer {
    public final DataEncoder<DataType> encoder;
    public final DataType data;
    public final LoadOptions options;

    public DataFileFilter(DataEncoder<DataType> encoder, DataType data, LoadOptions options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean write(@NonNull File file) {
        return encoder.encode(data, file, options);
    }
}
