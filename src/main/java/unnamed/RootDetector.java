/*
 * Decides once per process whether the device shows root traces or looks like an emulator, and
 * stores that answer in a static field. isDeviceCompromised runs checkRootIndicators first, whose
 * probes stop at the first hit, and runs the emulator build test only if none hit. Probes either
 * test whether paths exist or run commands and count any output line as a hit, with failures
 * counted as no hit. Command and build-name strings come from xorDecodeString.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs a set of device checks once and caches the result.
 */
public class RootDetector {

    /**
     * Null until the first isDeviceCompromised call, then keeps that call's answer for every later
     * call.
     */
    private static Boolean cachedResult = null;

    /**
     * Runs the decoded prefix joined with command and returns true once a single line of standard
     * output arrives; an exec or read error falls through to false.
     */
    private static boolean hasCommandOutput(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(RootDetector.xorDecodeString(new byte[]{}, new byte[]{}) + command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return reader.readLine() != null;
        } catch (Exception e) {
        } finally {
            // also closes the reader's stream
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    private static boolean isEmulatorBuild() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Both parts must hold: the manufacturer equals one decoded name ignoring case, and the
        // lowercased model contains another.
        return manufacturer.equalsIgnoreCase(RootDetector.xorDecodeString(new byte[]{}, new byte[]{})) &&
                model.toLowerCase().contains(RootDetector.xorDecodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * Any exception from exec or the read returns false, so a command that cannot run counts as no
     * root.
     */
    private static boolean canRunSuCommand() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{});
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            return reader.readLine() != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Short-circuits, so once a probe returns true the later probes, including process launches,
     * are skipped.
     */
    private static boolean checkRootIndicators() {
        return (checkSuFiles() 
                || canRunSuCommand() 
                || checkSuCommands() 
                || checkRootPaths());
    }

    private static boolean checkSuCommands() {
        String[] suCommands = {};
        for (int i = 0; i < suCommands.length; i++) {
            String command = suCommands[i];
            try {
                if (hasCommandOutput(command)) {
                    return true;
                }
            } catch (Exception ex) {
            }
        }
        return false;
    }

    private static boolean checkSuFiles() {
        String[] suFilePaths = {};
        for (int i = 0; i < suFilePaths.length; i++) {
            String filePath = suFilePaths[i];
            if (new File(filePath).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkRootPaths() {
        String[] rootPaths = {};
        for (int i = 0; i < rootPaths.length; i++) {
            String path = rootPaths[i];
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDeviceCompromised() {
        if (cachedResult == null) {
            cachedResult = checkRootIndicators() || isEmulatorBuild();
        }
        return cachedResult;
    }

    /**
     * Bytes are read as UTF-8 after the XOR step, which writes into the encoded array itself.
     */
    public static String xorDecodeString(byte[] encoded, byte[] key) {
        byte[] decoded = xorBytes(encoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * XORs each input byte with the key, restarting the key at its first byte when it runs out,
     * and returns the input array itself. The class-name terms in the loop bound cancel, so it
     * runs over the input length; a 5-byte input with a 2-byte key uses key indexes 0, 1, 0, 1, 0.
     */
    private static byte[] xorBytes(byte[] input, byte[] key) {
        byte[] output = input;
        int keyLength = key.length;
        int length = output.length;
        int keyIndex = 0;

        int name = RootDetector.class.getName().length();
        for (int i = 0; i < length + name - RootDetector.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            output[i] ^= key[keyIndex];
            keyIndex++;
        }
        return output;
    }
}
