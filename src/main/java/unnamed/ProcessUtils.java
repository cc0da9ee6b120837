/*
 * Finds the name of the running process and checks whether it is the app's main process.
 * getProcessName tries up to three lookups in order: a reflective static call, reading a file byte
 * by byte, then searching ActivityManager's running processes by pid. Each later lookup runs only
 * while the name is still null or empty. All names, paths and messages come through decodeString,
 * which XORs a byte array with a repeating key and decodes the result as UTF-8.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ProcessUtils {

    /**
     * True only when the resolved name equals the package name, since Android gives the main
     * process the package name; a failed lookup yields "", which never matches.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        return context.getPackageName().equals(processName);
    }

    public static String getProcessName(Context context) {
        String processName = null;

        // Método 1: obter o nome por reflexão
        try {
            Class<?> application = Class.forName(decodeString(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method getProcessName = application.getDeclaredMethod(decodeString(new byte[]{}, new byte[]{}));
            getProcessName.setAccessible(true);
            // A null receiver works only because the looked-up method is static.
            Object result = getProcessName.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Setting "" rather than leaving null has the same effect, because the next check
            // treats both as unresolved.
            processName = "";
        }

        // Método 2: ler o nome de um ficheiro, até ao primeiro byte nulo
        if (processName == null || processName.isEmpty()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(decodeString(new byte[]{}, new byte[]{}));
                byte[] buffer = new byte[256];
                int length = 0;
                int c;
                // read() returns 0 to 255 per byte and -1 at end of stream, so the loop stops at
                // the first zero byte or at end of file.
                while ((c = in.read()) > 0) {
                    buffer[length] = (byte) c;
                    length++;
                }
                // Only the first length bytes are decoded, so unused buffer space is excluded.
                processName = new String(buffer, 0, length, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                processName = "";
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Método 3: Fallback usando ActivityManager
        if (processName == null || processName.isEmpty()) {
            int pid = android.os.Process.myPid();
            // This third lookup can still leave the name null if no entry has this pid; the return
            // below maps that to "".
            ActivityManager am = (ActivityManager) context.getSystemService(decodeString(new byte[]{}, new byte[]{}));
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        if (process.pid == pid) {
                            processName = process.processName;
                            break;
                        }
                    }
                }
            } else {
                // A missing system service is reported as a thrown exception, not as an empty
                // name.
                throw new NullPointerException(decodeString(new byte[]{}, new byte[]{}));
            }
        }

        // Callers never receive null.
        return processName != null ? processName : "";
    }

    /**
     * The returned string comes from the XORed bytes, and the input array is changed in place.
     */
    public static String decodeString(byte[] encoded, byte[] key) {
        byte[] decoded = xorBytes(encoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        // The two class-name lengths cancel out, so the loop runs exactly data.length times.
        for (int i = 0, j = 0; i < ProcessUtils.class.getName().length() + dataLength - ProcessUtils.class.getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            // The key index j wraps around to repeat the key; for example, data {0x41,0x42,0x43}
            // with key {0x01,0x02} becomes {0x40,0x40,0x42}.
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }
}
