package unnamed;

import java.nio.charset.StandardCharsets;

// Класс для скрытия строковых констант
public class ObfuscatedStrings {
    // Вложенный класс для скрытия строковых констант
    public static class Strings {

        public static final String VALUE_1 = decodeString(new byte[]{},
                new byte[]{});
        public static final String VALUE_2 = decodeString(new byte[]{},
                new byte[]{});
        public static final String VALUE_3 = decodeString(new byte[]{},
                new byte[]{});
        public static final String VALUE_4 = decodeString(new byte[]{},
                new byte[]{});
        public static final String VALUE_5 = decodeString(new byte[]{},
                new byte[]{});

        // Метод для декодирования строки из XOR-представления
        public static String decodeString(byte[] xorBytes, byte[] key) {
            // Применяем XOR с ключом
            byte[] originalBytes = xorBytes(xorBytes, key);

            // Преобразуем байты обратно в строку
            return new String(originalBytes, StandardCharsets.UTF_8);
        }

        // Метод для выполнения операции XOR
        private static byte[] xorBytes(byte[] bytes, byte[] key) {
            for (int i = 0, j = 0;
                 i < bytes.length + Strings.class.getName().length() - Strings.class.getName().length(); i++, j++) {
                if (j >= key.length) {
                    j = 0;
                }
                bytes[i] = (byte) (bytes[i] ^ key[j]);
            }
            return bytes;
        }
    }

}
