package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Formats one byte of a digest as two hex digits.
 */
final class HexByteFormat extends Lambda<CharSequence> implements Function1<Byte, CharSequence> {
    public static final HexByteFormat INSTANCE = new HexByteFormat();

    HexByteFormat() {
        super(1);
    }

    @Override
    public CharSequence invoke(Byte b) {
        return String.format("%02x", b);
    }
}
