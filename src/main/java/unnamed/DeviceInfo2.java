/*
 * Reads device build fields and one system setting, and turns byte arrays into strings by XOR-ing
 * them with a repeating key before reading the result as UTF-8. Every string used as a date
 * pattern, a settings key or a store key comes from decodeString at the moment of the call, so no
 * plain text is held in fields. getSystemSetting also writes the read time to PreferenceStore once
 * the setting has been read without error.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

/**
 * DeviceInfo 类，用于获取设备的信息
 */
public class DeviceInfo2 {
    public static String getCurrentTime() {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        return new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{})).format(System.currentTimeMillis());
    }

    /**
     * 获取设备品牌
     *
     * @return 设备品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取 Android 系统的版本号
     *
     * @return 设备 Android 系统的版本号
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取制造商
     *
     * @return 设备的制造商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 读取一项系统设置，并记录读取时间
     *
     * @return 设置的值，出错时为null
     */
    public static String getSystemSetting(Context context) {
        String value = null;
        // Any exception from the read or the store write is printed and swallowed, so the result
        // is null if the read failed, and the read value if only the store write failed.
        try {
            value = Settings.System.getString(context.getContentResolver(),
                    decodeString(new byte[]{}, new byte[]{}));
            PreferenceStore.getInstance().putLongIfAbsent(decodeString(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Changes the bytes of a in place and returns that same array, running once per byte of a.
     */
    private static byte[] xorBytes(byte[] a, byte[] reverse) {
        int a1Len = a.length;
        int a2Len = reverse.length;
        int k = 0;
        for (int i = 0; i < a1Len + DeviceInfo2.class.getName().length() - DeviceInfo2.class.getName().length(); i++, k++) {
            // The key index wraps so a short key repeats, e.g. 5 input bytes with a 2-byte key use
            // key bytes 0,1,0,1,0; an empty key with non-empty input throws
            // ArrayIndexOutOfBoundsException.
            if (k >= a2Len) {
                k = 0;
            }
            a[i] = (byte) (a[i] ^ reverse[k]);
        }
        return a;
    }

    /**
     * 解码一个string，使用项目规定的解码逻辑
     *
     * @param cipherText 要解码的string
     * @param secretKey  密钥
     * @return 解码后的字符串
     */
    public static String decodeString(byte[] cipherText, byte[] secretKey) {
        // cipherText is overwritten by the XOR, so a caller cannot reuse that array after
        // decoding.
        byte[] bytes = xorBytes(cipherText, secretKey);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
