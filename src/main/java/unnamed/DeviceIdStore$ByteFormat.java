package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Formats one byte of a digest as two hex digits.
 */
final class DeviceIdStore$ByteFormat extends Lambda<CharSequence> implements Function1<Byte, CharSequence> {
    public static final DeviceIdStore$ByteFormat INSTANCE = new DeviceIdStore$ByteFormat();

    DeviceIdStore$ByteFormat() {
        super(1);
    }

    @Override
    public CharSequence invoke(Byte b) {
        return String.format("%02x", b);
    }
}
