/*
 * Starts the ad SDK once per process. init reports a pending event if one is stored, sets the
 * static flag, configures and initializes ATSDK with strings built by decode, attaches a custom
 * map holding the channel name, then initializes CounterStore. decode and xorBytes turn byte pairs
 * into UTF-8 strings by XOR against a repeating key.
 */
package unnamed;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.zenbetix.fwcjngjvey.init.App;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AdSdkInitializer {
    /**
     * Set before the SDK calls, so later init calls return at once even if a step below throws.
     */
    public static boolean initialized ;
    public static boolean customMapInitialized;

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        // Any stored value other than the empty string counts as pending, and a null return also
        // passes this check.
        if (!"".equals(PreferenceStore.getInstance().getPendingEvent())) {
            AdEventReporter.report(decode(new byte[]{},new byte[]{}));
        }
        initialized = true;
        ATSDK.setNetworkLogDebug(false);
        ATSDK.integrationChecking(context.getApplicationContext());
        ATSDK.init(context, decode(new byte[]{},new byte[]{}),
            decode(new byte[]{},new byte[]{}));
        initCustomMap(context);
        CounterStore.INSTANCE.initialize(context);
    }

    public static void initCustomMap(Context con) {
        // Reads the channel through App.context, not through the con parameter.
        DeviceIdStore deviceIdStore = new DeviceIdStore(App.context);
        Map<String, Object> customMap = new HashMap<>();
        customMap.put(decode(new byte[]{},new byte[]{}), deviceIdStore.getChannelName());
        ATSDK.initCustomMap(customMap);
    }

    public static String decode(byte[] bytesData, byte[] keyData) {
        bytesData = xorBytes(bytesData, keyData);
        return new String(bytesData, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] bytesData, byte[] keyData){
        int contentLen = bytesData.length;
        int keyLen = keyData.length;
        int j = 0;
        // The class-name length is added and then subtracted, so the bound is contentLen: one pass
        // per data byte.
        for (int i = 0; i < contentLen+AdSdkInitializer.class.getName().length()-AdSdkInitializer.class.getName().length(); i++) {
            // Wraps the key index, so with a 2-byte key the data bytes 0,1,2,3 use key bytes
            // 0,1,0,1; an empty key with non-empty data throws ArrayIndexOutOfBoundsException.
            if (j >= keyLen) {
                j = 0;
            }
            bytesData[i]   = (byte) (bytesData[i] ^ keyData[j]);
            j++;
        }
        return bytesData;
    }
}
