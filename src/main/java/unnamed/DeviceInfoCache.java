/*
 * Keeps process-wide caches of device and app values taken from RomInfoProvider, each filled
 * lazily by its getter with double-checked locking on the class object. Most getters store "" when
 * the lookup gives null, and that non-null value stops later lookups. The token and model getters
 * instead treat "" as missing and look again on the next call. initialize passes the Application
 * to RomInfoProvider.init once and then marks the class initialized; the getters do not check that
 * flag.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

/**
 * 缓存以及获取设备、应用信息。
 */
public final class DeviceInfoCache {
    /**
     * 标记是否已完成初始化
     */
    public static volatile boolean initialized = false;

    /**
     * These fields are volatile so the unlocked first null check in each getter sees a value
     * another thread wrote under the lock.
     */
    public static volatile String cachedDeviceId;
    public static volatile String cachedToken;
    public static volatile String cachedVersion;
    public static volatile String cachedChannel;
    public static volatile String cachedPlatformId;
    public static volatile String cachedModel;
    public static volatile String cachedBrand;

    /**
     * 获取设备id，首次获取后将值缓存
     */
    @Deprecated
    public static String getCachedDeviceId() {
        if (cachedDeviceId == null) {
            synchronized (DeviceInfoCache.class) {
                if (cachedDeviceId == null) {
                    cachedDeviceId = RomInfoProvider.getDeviceId();
                }
            }
        }
        // Storing "" here makes the outer null check fail from now on, so a lookup that returned
        // null is never repeated.
        return cachedDeviceId == null ? (cachedDeviceId = "") : cachedDeviceId;
    }

    /**
     * 获取token，首次获取后将值缓存；取不到时异步获取，失败则缓存空串
     */
    public static String getCachedToken(Context context) {
        // Uses isEmpty rather than a null check, so a cached "" from an earlier failure causes
        // another getToken attempt.
        if (TextUtils.isEmpty(cachedToken)) {
            synchronized (DeviceInfoCache.class) {
                if (TextUtils.isEmpty(cachedToken)) {
                    cachedToken = RomInfoProvider.getToken();

                    if (cachedToken == null || cachedToken.length() == 0) {
                        // The callback writes through setCachedToken, so this call returns
                        // whatever cachedToken holds after fetchToken returns, and later calls see
                        // a value delivered afterwards; onError stores "" so the next call tries
                        // again.
                        RomInfoProvider.fetchToken(context, new IdResultCallback() {
                            @Override
                            public void onSuccess(String r) {
                                setCachedToken(r);
                            }
                            @Override
                            public void onError(Exception e) {
                                setCachedToken("");
                            }
                        });
                    }
                }
            }
        }
        return cachedToken == null ? (cachedToken = "") : cachedToken;
    }

    /**
     * Writes without taking the class lock, so it can overwrite a value a getter just stored; it
     * returns its argument unchanged.
     */
    public static String setCachedToken(String token) {
        cachedToken = token;
        return token;
    }
    /**
     * 获取版本号，首次获取后将值缓存
     *
     * @param context 上下文对象
     * @return 版本号
     */
    public static String getCachedVersion(Context context) {
        if (cachedVersion == null) {
            synchronized (DeviceInfoCache.class) {
                if (cachedVersion == null) {
                    cachedVersion = RomInfoProvider.getVersion(context);
                }
            }
        }
        return cachedVersion == null ? (cachedVersion = "") : cachedVersion;
    }

    /**
     * 获取平台信息，首次获取后将值缓存
     */
    public static String getCachedPlatform() {
        if (cachedPlatformId == null) {
            synchronized (DeviceInfoCache.class) {
                if (cachedPlatformId == null) {
                    cachedPlatformId = RomInfoProvider.getPlatform();
                }
            }
        }
        return cachedPlatformId == null ? (cachedPlatformId = "") : cachedPlatformId;
    }

    /**
     * 获取渠道号，首次获取后将值缓存
     *
     * @param context 上下文对象
     * @return 渠道号
     */
    public static String getCachedChannel(Context context) {
        if (cachedChannel == null) {
            synchronized (DeviceInfoCache.class) {
                if (cachedChannel == null) {
                    cachedChannel = RomInfoProvider.getChannel(context);
                }
            }
        }
        return cachedChannel == null ? (cachedChannel = "") : cachedChannel;
    }

    /**
     * 获取型号，首次获取后将值缓存
     *
     * @return 型号
     */
    public static String getCachedModel() {
        // Uses the getRomModel path of the overload below.
        return getCachedModel(false);
    }

    /**
     * 获取品牌，首次获取后将值缓存
     *
     * @param context 上下文对象
     * @return 品牌
     */
    public static String getCachedBrand(Context context) {
        if (cachedBrand == null) {
            synchronized (DeviceInfoCache.class) {
                if (cachedBrand == null) {
                    cachedBrand = RomInfoProvider.getBrand(context);
                }
            }
        }
        return cachedBrand == null ? (cachedBrand = "") : cachedBrand;
    }

    /**
     * 获取型号，首次获取后将值缓存
     *
     * @param useReflect 选择型号的获取方式
     * @return 型号
     */
    public static String getCachedModel(boolean useReflect) {
        // The flag matters only while the cache is empty: once a non-empty model is stored, later
        // calls return it whatever useReflect they pass.
        if (TextUtils.isEmpty(cachedModel)) {
            synchronized (DeviceInfoCache.class) {
                if (TextUtils.isEmpty(cachedModel)) {
                    cachedModel = useReflect
                            ? RomInfoProvider.getModel()
                            : RomInfoProvider.getRomModel();
                }
            }
        }
        return cachedModel == null ? (cachedModel = "") : cachedModel;
    }

    /**
     * 在Application中初始化
     *
     * @param application Application
     */
    public static void initialize(Application application) {
        // Same as the two-argument form with no callback and isSafetyDeviceId false.
        initialize(application, null);
    }

    /**
     * 在Application中初始化
     *
     * @param application      Application
     * @param isSafetyDeviceId 是否安全的使用deviceId
     */
    public static void initialize(Application application, boolean isSafetyDeviceId) {
        initialize(application, isSafetyDeviceId, null);
    }

    /**
     * 在Application中初始化
     *
     * @param application    Application
     * @param initCallback   初始化回调
     */
    public static void initialize(Application application, InitCallback initCallback) {
        // isSafetyDeviceId defaults to false here.
        initialize(application, false, initCallback);
    }

    /**
     * 在Application中初始化
     *
     * @param application    Application
     * @param isSafetyDeviceId 是否安全的使用deviceId
     * @param initCallback   初始化回调
     */
    public static void initialize(Application application, boolean isSafetyDeviceId, InitCallback initCallback) {
        // A null application is ignored and leaves initialized false.
        if (!initialized && application != null) {
            synchronized (DeviceInfoCache.class) {
                if (!initialized) {
                    RomInfoProvider.init(application, isSafetyDeviceId, initCallback);
                    // Set only after init returns, so if init throws the flag stays false and a
                    // later call runs init again.
                    initialized = true;
                }
            }
        }
    }
}
