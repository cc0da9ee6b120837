/*
 * Turns byte arrays into strings by XOR-ing each data byte with a key that repeats cyclically,
 * then decoding the result as UTF-8. The seventeen public string constants are each computed by
 * decrypt once, during class initialization. xorBytes writes its results back into the data array
 * and returns that same array, so the caller's input is overwritten.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import java.nio.charset.StandardCharsets;

/**
 * String decoding utility using an XOR cipher.
 */
public final class StringDecryptor {

    private StringDecryptor() {
        // Prevent instantiation
    }

    @NotNull
    public static final StringDecryptor INSTANCE = new StringDecryptor();

    // Strings decoded when the class is loaded
    @NotNull
    public static final String encryptedText01 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText02 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText03 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText04 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText05 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText06 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText07 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText08 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText09 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText10 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText11 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText12 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText13 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText14 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText15 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText16 = decrypt(new byte[]{}, new byte[]{});
    @NotNull
    public static final String encryptedText17 = decrypt(new byte[]{}, new byte[]{});

    /**
     * Decrypts encrypted data using XOR cipher.
     */
    public static String decrypt(byte[] encryptedData, byte[] key) {
        byte[] decryptedBytes = xorBytes(encryptedData, key);
        // The charset is fixed to UTF-8 rather than the platform default; byte runs that are not
        // valid UTF-8 become replacement characters.
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Performs XOR operation on byte array with key, in place.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataSize = data.length;
        int keySize = key.length;
        int keyIndex = 0;
        // The two class-name lengths cancel, so the bound equals data.length and the loop visits
        // each data byte once.
        for (int i = 0; i < dataSize + StringDecryptor.class.getName().length() - StringDecryptor.class.getName().length(); i++) {
            // Wraps the key cyclically: with a 3-byte key, data bytes 0, 1, 2, 3, 4 use key bytes
            // 0, 1, 2, 0, 1.
            if (keyIndex >= keySize) {
                keyIndex = 0;
            }
            // Whenever data is non-empty, the key must be non-empty as well, otherwise key[0]
            // throws ArrayIndexOutOfBoundsException.
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }
}
