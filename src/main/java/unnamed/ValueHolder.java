package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ValueHolder {
    @NonNull
    public final String value;

    public ValueHolder(@NonNull String value) {
        this.value = value;
    }

    @NonNull
    public final String getValue() {
        return this.value;
    }

    public final <T> T castIfNotSelf(@Nullable Object value) {
        return (T) (value == this ? null : value);
    }

    @Override
    @NonNull
    public String toString() {
        return this.value;
    }
}
