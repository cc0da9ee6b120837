package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.nio.charset.StandardCharsets;

public final class UnitConvertersKt {
    public static final long toGigabytes(@NotNull Number number) {
        Intrinsics.checkNotNullParameter(number, xorDecodeToString(new byte[]{},new byte[]{}));
        return number.longValue() * 1024 * 1024;
    }

    public static final long toHours(@NotNull Number number) {
        Intrinsics.checkNotNullParameter(number, xorDecodeToString(new byte[]{},new byte[]{}));
        return number.longValue() * 60 * 60 * 1000;
    }

    /**============================ 轮询异或解码（每次调用传入密钥）============================**/

    public static String xorDecodeToString(byte[] encodedBytes, byte[] key) {
        byte[] decoded = xorBytes(encodedBytes,key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // 按密钥循环异或，结果写回原数组
    private static byte[] xorBytes(byte[] encodedBytes, byte[] key) {
        int keyLen = key.length;
        int j = 0;
        for (int i = 0; i < encodedBytes.length+ (UnitConvertersKt.class.getName().length()-UnitConvertersKt.class.getName().length()); i++) {
            if (j >= keyLen) j = 0;
            encodedBytes[i] ^= key[j];
            j++;
        }
        return encodedBytes;
    }

}
