/*
 * Holds a singleton that exposes three fixed font scale factors (0.7, 1.0 and 1.5) and one string
 * through getters on INSTANCE. The string is built once at class load by XOR-ing a byte array with
 * a repeating key and decoding the result as UTF-8.
 */
package com.obrevia.app.entity;

import org.jetbrains.annotations.NotNull;
import java.nio.charset.StandardCharsets;


public final class SpConstants {
    @NotNull
    public static final SpConstants INSTANCE = new SpConstants();
    @NotNull
    private static final String FONT_SCALE = decryptString(new byte[]{}, new byte[]{});
    private static final float FONT_SCALE_SMALL = 0.7F;
    private static final float FONT_SCALE_NORMAL = 1.0F;
    private static final float FONT_SCALE_BIG = 1.5F;

    private SpConstants() {
    }

    public static String decryptString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the bound is just dataLength.
        // With 5 data bytes and a 2-byte key, the key index runs 0,1,0,1,0.
        for (int index = 0; index < dataLength + SpConstants.class.getName().length() - SpConstants.class.getName().length(); index++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    @NotNull
    public final String getFONT_SCALE() {
        return FONT_SCALE;
    }

    public final float getFONT_SCALE_BIG() {
        return FONT_SCALE_BIG;
    }

    public final float getFONT_SCALE_NORMAL() {
        return FONT_SCALE_NORMAL;
    }

    public final float getFONT_SCALE_SMALL() {
        return FONT_SCALE_SMALL;
    }
}
