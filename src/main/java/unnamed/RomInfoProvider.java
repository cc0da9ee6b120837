package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Device and ROM facts behind {@link DeviceInfoCache}: device id, advertising id, app version,
 * ROM platform, channel, brand and model.
 */
public final class RomInfoProvider {
    private static Application application;
    private static boolean safetyDeviceId;
    private static volatile String token;

    private RomInfoProvider() {
    }

    public static void init(Application app, boolean isSafetyDeviceId, InitCallback callback) {
        application = app;
        safetyDeviceId = isSafetyDeviceId;
        if (callback != null) {
            callback.onInitialized();
        }
    }

    /** The Android id; "" before {@link #init} or when ids are to be used safely. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        if (application == null || safetyDeviceId) {
            return "";
        }
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The advertising id fetched last, or null. */
    public static String getToken() {
        return token;
    }

    /** Asks for the advertising id; a device without an id provider answers with an error. */
    public static void fetchToken(Context context, IdResultCallback callback) {
        if (token != null && !token.isEmpty()) {
            callback.onSuccess(token);
            return;
        }
        callback.onError(new UnsupportedOperationException("no advertising id provider on this device"));
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPlatform() {
        return Build.DISPLAY;
    }

    public static String getChannel(Context context) {
        return ChannelHelper.readChannel(context);
    }

    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    /** The model as the system properties hold it, read by reflection; Build.MODEL when that fails. */
    public static String getModel() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            String model = (String) get.invoke(null, "ro.product.model", Build.MODEL);
            return model == null || model.isEmpty() ? Build.MODEL : model;
        } catch (Exception e) {
            return Build.MODEL;
        }
    }

    public static String getRomModel() {
        return Build.MODEL;
    }
}
