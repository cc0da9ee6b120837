package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * @description 设备信息获取工具类
 */
public class DeviceInfo {


    /**
     * 获取设备IMEI/MEID
     *
     * @return 小写的标识列表，获取失败时为空列表
     */
    @SuppressLint("MissingPermission")
    public static List<String> getImeiList(Context mContext) {
        if (mContext == null) return Collections.emptyList();
        List<String> ids = Collections.emptyList();
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) mContext
                    .getSystemService(DeviceInfo.xorDecodeToString(new byte[]{},new byte[]{}));
            if (mTelephonyManager == null) {
                return Collections.emptyList();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int phoneCount = mTelephonyManager.getPhoneCount();
                List<String> temp = new ArrayList<>(phoneCount + 1);
                for (int i = 0; i < phoneCount; i++) {
                    temp.add(mTelephonyManager.getImei(i).toLowerCase(Locale.US));
                }
                String meid = mTelephonyManager.getMeid();
                if (meid != null) {
                    temp.add(meid.toLowerCase(Locale.US));
                }
                ids = temp;
            } else {
                List<String> temp = new ArrayList<>(1);
                temp.add(mTelephonyManager.getDeviceId().toLowerCase(Locale.US));
                ids = temp;
            }
        } catch (Exception e) {
            // 任一标识获取失败时返回空列表
        }
        return ids;
    }



    /**
     * 获取当前电池的电量
     *
     * @return 电池电量
     */
    public static int getBatteryLevel(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(DeviceInfo.xorDecodeToString(new byte[]{},new byte[]{})));
        if (batteryStatus != null) {
            int level = batteryStatus.getIntExtra(DeviceInfo.xorDecodeToString(new byte[]{},new byte[]{}), -1);
            int scale = batteryStatus.getIntExtra(DeviceInfo.xorDecodeToString(new byte[]{},new byte[]{}), -1);
            if (level == -1 || scale == -1) return -1;
            return (int) (((float) level / (float) scale) * 100.0f);
        }
        return -1;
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
        for (int i = 0; i < encodedBytes.length+ (DeviceInfo.class.getName().length()-DeviceInfo.class.getName().length()); i++) {
            if (j >= keyLen) j = 0;
            encodedBytes[i] ^= key[j];
            j++;
        }
        return encodedBytes;
    }

}
