package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.annotations.NotNull;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.kwai.monitor.payload.TurboHelper;
import com.sigmob.sdk.SigmobFileProvider;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 设备标识存储工具类，支持多方式获取设备标识，包括 SharedPreferences、ContentResolver、Settings 系统表、WebView。
 */
public final class DeviceIdStore {
    @NotNull
    private final Context context;
    @NotNull
    private final Lazy preferencesLazy;

    public DeviceIdStore(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, decryptString(new byte[]{}, new byte[]{}));
        this.context = context;
        this.preferencesLazy = LazyKt.lazy(new PrefsInitializer());
    }

    private final class PrefsInitializer extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
        public PrefsInitializer() {
            super(0);
        }

        @Override
        public final SharedPreferences invoke() {
            return getContext(DeviceIdStore.this).getSharedPreferences(decryptString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        }

        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int keyIndex = 0;
            // 类名长度先加后减，循环次数即数据长度
            int obfuscationMarker = PrefsInitializer.class.getName().length();
            for (int i = 0; i < dataLength + obfuscationMarker - obfuscationMarker; i++) {
                if (keyIndex >= keyLength) keyIndex = 0;
                data[i] ^= key[keyIndex]; // 异或解密
                keyIndex += 1;
            }
            return data;
        }

        public static String decryptString(byte[] data, byte[] key) {
            // 与加密时对称，调用 xorBytes 实现异或
            byte[] decryptedBytes = xorBytes(data, key);
            return new String(decryptedBytes, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    public static final Context getContext(DeviceIdStore store) {
        return store.context;
    }

    public static final SharedPreferences accessPreferences(DeviceIdStore store) {
        return store.getPreferences();
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // 类名长度先加后减，循环次数即数据长度
        int obfuscationMarker = DeviceIdStore.class.getName().length();
        for (int i = 0; i < dataLength + obfuscationMarker - obfuscationMarker; i++) {
            if (keyIndex >= keyLength) keyIndex = 0;
            data[i] ^= key[keyIndex]; // 异或解密
            keyIndex += 1;
        }
        return data;
    }

    public static String decryptString(byte[] data, byte[] key) {
        // 与加密时对称，调用 xorBytes 实现异或
        byte[] decryptedBytes = xorBytes(data, key);
        return new String(decryptedBytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * 获取 SharedPreferences 实例
     */
    private final SharedPreferences getPreferences() {
        Object prefs = this.preferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(prefs, decryptString(new byte[]{}, new byte[]{}));
        return (SharedPreferences) prefs;
    }

    /**
     * 读取系统设置表
     */
    @NotNull
    public final String readSystemSettings() {
        StringBuilder sb = new StringBuilder();
        ContentResolver resolver = this.context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(resolver, decryptString(new byte[]{}, new byte[]{}));
        try {
            Uri uri = Settings.System.CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(uri, decryptString(new byte[]{}, new byte[]{}));
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null) {
                Closeable closeable = cursor;
                Throwable failure = null;
                try {
                    Cursor it = (Cursor) closeable;
                    while (true) {
                        if (!it.moveToNext()) {
                            break;
                        }
                        int nameIdx = it.getColumnIndex(decryptString(new byte[]{}, new byte[]{}));
                        String name = it.getString(nameIdx);
                        int valueIdx = it.getColumnIndex(decryptString(new byte[]{}, new byte[]{}));
                        String value = it.getString(valueIdx);
                        sb.append(decryptString(new byte[]{}, new byte[]{}));
                        sb.append(name);
                        sb.append(decryptString(new byte[]{}, new byte[]{}));
                        sb.append(value);
                        sb.append(decryptString(new byte[]{}, new byte[]{}));
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(closeable, failure);
                }
            }
        } catch (Throwable e) {
            // ignore exceptions
        }
        return sb.toString();
    }

    /**
     * 获取用户代理（首次调用会异步初始化 WebView）
     */
    @NotNull
    public final String getUserAgent() {
        String UA_KEY = decryptString(new byte[]{}, new byte[]{});
        Ref.ObjectRef<String> uaRef = new Ref.ObjectRef<>();
        uaRef.element = this.getPreferences().getString(UA_KEY, null);
        String it = uaRef.element;
        if (!(it == null || it.length() == 0)) {
            return uaRef.element;
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> cacheUserAgent(uaRef, this));
            String current = uaRef.element;
            return current == null ? "" : current;
        }
    }

    private static final void cacheUserAgent(Ref.ObjectRef<String> uaRef, DeviceIdStore store) {
        Intrinsics.checkNotNullParameter(uaRef, decryptString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(store, decryptString(new byte[]{}, new byte[]{}));
        uaRef.element = new WebView(store.context).getSettings().getUserAgentString();
        SharedPreferences prefs = store.getPreferences();
        String KEY_USER_AGENT = decryptString(new byte[]{}, new byte[]{});
        SharedPreferences.Editor editor = prefs.edit().putString(KEY_USER_AGENT, uaRef.element);
        editor.apply();
    }

    /**
     * 保存布尔值并写入 ContentProvider
     */
    public final void setPersonalizedAds(boolean value) {
        this.getPreferences().edit().putBoolean(decryptString(new byte[]{}, new byte[]{}), value).apply();
        Uri contentUri = SigmobFileProvider.Companion.getCONTENT_URI();
        ContentValues values = new ContentValues();
        values.put(decryptString(new byte[]{}, new byte[]{}), Boolean.valueOf(value));
        this.context.getContentResolver().insert(contentUri, values);
    }

    /**
     * 读取缓存值，为空时生成并缓存
     */
    @NotNull
    public final String getOrCreateUid() {
        String uid = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (!(uid == null || uid.length() == 0)) {
            return uid;
        } else {
            String newUid = UidGenerator.generate();
            SharedPreferences prefs = this.getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            String KEY_UID = decryptString(new byte[]{}, new byte[]{});
            editor.putString(KEY_UID, newUid).apply();
            return newUid != null ? newUid : "";
        }
    }

    /**
     * 获取缓存值
     */
    @NotNull
    public final String getCachedValue() {
        String it = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        return it != null ? it : "";
    }

    /**
     * 读取布尔标志，为 false 时尝试从 ContentProvider 获取
     */
    public final boolean isPrivacyFlagSet() {
        boolean flag = this.getPreferences().getBoolean(decryptString(new byte[]{}, new byte[]{}), false);
        if (!flag) {
            Cursor cursor = this.context.getContentResolver()
                    .query(SigmobFileProvider.Companion.getCONTENT_URI(), null, null, null, null);
            if (cursor != null) {
                Closeable closeable = cursor;
                Throwable failure = null;
                try {
                    if (((Cursor) closeable).moveToFirst()) {
                        flag = cursor.getInt(cursor.getColumnIndex(decryptString(new byte[]{}, new byte[]{}))) == 1;
                        this.getPreferences().edit().putBoolean(decryptString(new byte[]{}, new byte[]{}), flag).apply();
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(closeable, failure);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * 获取缓存的包名
     */
    @NotNull
    public final String getCachedPackageName() {
        String packageName = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (!(packageName == null || packageName.length() == 0)) {
            return packageName;
        } else {
            packageName = this.context.getPackageName();
            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), packageName).apply();
            return packageName != null ? packageName : "";
        }
    }

    /**
     * 读取布尔标志，为 false 时尝试从 ContentProvider 获取
     */
    public final boolean isPolicyAccepted() {
        boolean flag = this.getPreferences().getBoolean(decryptString(new byte[]{}, new byte[]{}), false);
        if (!flag) {
            Cursor cursor = this.context.getContentResolver()
                    .query(SigmobFileProvider.Companion.getCONTENT_URI(), null, null, null, null);
            if (cursor != null) {
                Closeable closeable = cursor;
                Throwable failure = null;
                try {
                    if (((Cursor) closeable).moveToFirst()) {
                        flag = cursor.getInt(cursor.getColumnIndex(decryptString(new byte[]{}, new byte[]{}))) == 1;
                        this.getPreferences().edit().putBoolean(decryptString(new byte[]{}, new byte[]{}), flag).apply();
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(closeable, failure);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * 获取或生成标识（基于设备信息与时间戳的哈希）
     */
    @NotNull
    public final synchronized String getOrCreateAppId() {
        String appId = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), null);
        if (!(appId == null || appId.length() == 0)) {
            return appId;
        } else {
            ContentResolver resolver = this.context.getContentResolver();
            SigmobFileProvider.Companion companion = SigmobFileProvider.Companion;
            Cursor cursor = resolver.query(companion.getCONTENT_URI(), null, null, null, null);
            if (cursor != null) {
                Closeable closeable = cursor;
                Throwable failure = null;
                try {
                    Cursor c = (Cursor) closeable;
                    if (c.moveToFirst()) {
                        appId = c.getString(c.getColumnIndex(decryptString(new byte[]{}, new byte[]{})));
                        if (appId == null || appId.length() == 0) {
                            appId = this.hashString(this.buildDeviceTag() + "-" + System.currentTimeMillis());
                            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), appId).apply();
                            Uri contentUri = companion.getCONTENT_URI();
                            ContentValues values = new ContentValues();
                            values.put(decryptString(new byte[]{}, new byte[]{}), appId);
                            this.context.getContentResolver().insert(contentUri, values);
                        } else {
                            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), appId).apply();
                        }
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(closeable, failure);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return appId == null ? "" : appId;
        }
    }

    /**
     * 设置字符串值（并通知 ContentProvider）
     */
    public final void setStoredString(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, decryptString(new byte[]{}, new byte[]{}));
        this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), value).apply();
        Uri contentUri = SigmobFileProvider.Companion.getCONTENT_URI();
        ContentValues values = new ContentValues();
        values.put(decryptString(new byte[]{}, new byte[]{}), value);
        this.context.getContentResolver().insert(contentUri, values);
    }

    /**
     * 获取从 ContentProvider 返回的值
     */
    @NotNull
    public final String getProviderValue() {
        String value = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (!(value == null || value.length() == 0)) {
            return value;
        } else {
            Cursor cursor = this.context.getContentResolver()
                    .query(SigmobFileProvider.Companion.getCONTENT_URI(), null, null, null, null);
            if (cursor != null) {
                Closeable closeable = cursor;
                Throwable failure = null;
                try {
                    Cursor c = (Cursor) closeable;
                    if (c.moveToFirst()) {
                        value = c.getString(c.getColumnIndex(decryptString(new byte[]{}, new byte[]{})));
                        this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), value).apply();
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(closeable, failure);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return value != null ? value : "";
        }
    }

    /**
     * 尝试从 Provider 获取值，仍为空时异步获取
     */
    @NotNull
    public final String getOrFetchValue() {
        Ref.ObjectRef<String> valueRef = new Ref.ObjectRef<>();
        String KEY_VALUE = decryptString(new byte[]{}, new byte[]{});
        valueRef.element = this.getPreferences().getString(KEY_VALUE, "");

        String it = valueRef.element;
        if (it == null || it.length() == 0) {
            Cursor cursor = this.context.getContentResolver()
                    .query(SigmobFileProvider.Companion.getCONTENT_URI(), null, null, null, null);
            if (cursor != null) {
                Closeable closeable = cursor;
                Throwable failure = null;
                try {
                    Cursor c = (Cursor) closeable;
                    if (c.moveToFirst()) {
                        valueRef.element = c.getString(c.getColumnIndex(decryptString(new byte[]{}, new byte[]{})));
                        it = valueRef.element;
                        if (it == null || it.length() == 0) {
                            AsyncRunner.fetch(this.context, new AsyncRunner.ResultCallback() {
                                @Override
                                public void onResult(@NotNull String value) {
                                    Intrinsics.checkNotNullParameter(value, decryptString(new byte[]{}, new byte[]{}));
                                    if (value.length() > 0) {
                                        accessPreferences(DeviceIdStore.this).edit()
                                                .putString(decryptString(new byte[]{}, new byte[]{}), value).apply();
                                        Uri contentUri = SigmobFileProvider.Companion.getCONTENT_URI();
                                        ContentValues values = new ContentValues();
                                        values.put(decryptString(new byte[]{}, new byte[]{}), value);
                                        getContext(DeviceIdStore.this).getContentResolver().insert(contentUri, values);
                                        valueRef.element = value;
                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                new DeviceInfoSyncTask(null));
                                    }
                                }
                            });
                        } else {
                            this.getPreferences().edit()
                                    .putString(decryptString(new byte[]{}, new byte[]{}), valueRef.element).apply();
                        }
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(closeable, failure);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        it = valueRef.element;
        return it != null ? it : "";
    }

    /**
     * 读取布尔标志，为 false 时尝试从 ContentProvider 获取
     */
    public final boolean isConsentGiven() {
        boolean flag = this.getPreferences().getBoolean(decryptString(new byte[]{}, new byte[]{}), false);
        if (!flag) {
            Cursor cursor = this.context.getContentResolver()
                    .query(SigmobFileProvider.Companion.getCONTENT_URI(), null, null, null, null);
            if (cursor != null) {
                Closeable closeable = cursor;
                Throwable failure = null;
                try {
                    if (((Cursor) closeable).moveToFirst()) {
                        flag = cursor.getInt(cursor.getColumnIndex(decryptString(new byte[]{}, new byte[]{}))) == 1;
                        this.getPreferences().edit().putBoolean(decryptString(new byte[]{}, new byte[]{}), flag).apply();
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(closeable, failure);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * 获取缓存值，为空时由 ChannelHelper 读取并缓存
     */
    @NotNull
    public final String getChannelName() {
        String channelName = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (!(channelName == null || channelName.length() == 0)) {
            return channelName;
        } else {
            channelName = ChannelHelper.readChannel(this.context);
            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), channelName).apply();
            return channelName != null ? channelName : "";
        }
    }

    @NotNull
    public final String getFilteredAppList() {
        // 1. 从 SharedPreferences 中读取缓存的值
        SharedPreferences prefs = this.getPreferences();
        String tempValue = prefs.getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (!(tempValue == null || tempValue.length() == 0)) {
            return tempValue;
        } else {
            // 2. 如果缓存为空，则执行命令并读取输出
            String commandOutput = this.runShellCommand();
            // 3. 需要匹配的名称列表
            List matchList = CollectionsKt.listOf(new String[]{});

            // 4. 定义正则表达式解析器
            String patternValue = decryptString(new byte[]{}, new byte[]{});

            Regex regexParser = new Regex(patternValue);
            // 5. 定义结果列表
            List result = new ArrayList();
            // 6. 逐行解析命令输出
            for (String line : StringsKt.lines(commandOutput)) {
                MatchResult regexResult = regexParser.find(line, 0);
                if (regexResult != null) {
                    MatchResult.Destructured groups = regexResult.getDestructured();
                    String name = groups.getMatch().getGroupValues().get(1);
                    String value = groups.getMatch().getGroupValues().get(2);
                    if (matchList.contains(name)) {
                        // 7. 名称在匹配列表中时，将名称和值存入结果列表
                        result.add(MapsKt.mapOf(
                                TuplesKt.to(decryptString(new byte[]{}, new byte[]{}), name),
                                TuplesKt.to(decryptString(new byte[]{}, new byte[]{}), value)));
                    }
                }
            }

            String json = JsonUtils.toJson(result);
            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), json).apply();
            return json != null ? json : "";
        }
    }

    /**
     * 获取或生成 MAC 地址
     */
    @NotNull
    public final String getMacAddress() {
        String macAddress = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (!(macAddress == null || macAddress.length() == 0)) {
            return macAddress;
        } else {
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                Intrinsics.checkNotNullExpressionValue(interfaces, decryptString(new byte[]{}, new byte[]{}));
                for (NetworkInterface networkInterface : interfaces) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress != null) {
                        StringBuilder builder = new StringBuilder();
                        for (byte b : hardwareAddress) {
                            String part = String.format(decryptString(new byte[]{}, new byte[]{}),
                                    Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                            Intrinsics.checkNotNullExpressionValue(part, decryptString(new byte[]{}, new byte[]{}));
                            builder.append(part);
                        }
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                            macAddress = builder.toString();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), macAddress).apply();
            return String.valueOf(macAddress);
        }
    }

    /**
     * 保存布尔值并写入 ContentProvider
     */
    public final void setTrackingEnabled(boolean value) {
        this.getPreferences().edit().putBoolean(decryptString(new byte[]{}, new byte[]{}), value).apply();
        Uri contentUri = SigmobFileProvider.Companion.getCONTENT_URI();
        ContentValues values = new ContentValues();
        values.put(decryptString(new byte[]{}, new byte[]{}), Boolean.valueOf(value));
        this.context.getContentResolver().insert(contentUri, values);
    }

    /**
     * 获取列表中已安装应用的信息（JSON）
     */
    @NotNull
    public final String getAppInfoList() {
        String appInfoJson = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (!(appInfoJson == null || appInfoJson.length() == 0)) {
            return appInfoJson;
        } else {
            Iterable packageNames = StringsKt.split(this.getSystemPackageNames(), new String[]{}, false, 0);
            ArrayList<String> nonBlankNames = new ArrayList<>();
            for (Object element : packageNames) {
                if (!StringsKt.isBlank((String) element)) {
                    nonBlankNames.add((String) element);
                }
            }
            PackageManager packageManager = this.context.getPackageManager();
            List appInfos = new ArrayList();
            for (String packageName : nonBlankNames) {
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    String appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    String versionName = packageInfo.versionName;
                    if (versionName == null) {
                        versionName = decryptString(new byte[]{}, new byte[]{});
                    }
                    Integer versionCode = packageInfo.versionCode;
                    Pair[] entries = new Pair[4];
                    entries[0] = TuplesKt.to(decryptString(new byte[]{},
                            new byte[]{-24, 18, -12, -51, 78, 74, -77, 89, 95, 113, -85, -86, -74}), packageName);
                    entries[1] = TuplesKt.to(decryptString(new byte[]{},
                            new byte[]{71, -47, 96, -70, 60, -95, -13, -11, 34, 67, 98, -25, -92, 126, 123, 83, -27, 62, 27}), appName);
                    entries[2] = TuplesKt.to(decryptString(
                            new byte[]{-12, 91, -77, -36, -25, -83, -16, -9, -68, -17, -103, -82, 33, -9},
                            new byte[]{-107, 43, -61, -118, -126, -33, -125, -98, -45, -127, -41, -49, 76, -110, -20, 72, 126, 28}), versionName);
                    entries[3] = TuplesKt.to(decryptString(
                            new byte[]{73, -59, -51, 46, -19, -40, 71, 29, 85, 120, -17, 71, -47, -40},
                            new byte[]{40, -75, -67, 120, -120, -86, 52, 116, 58, 22, -84}), versionCode.toString());
                    appInfos.add(MapsKt.mapOf(entries));
                } catch (PackageManager.NameNotFoundException e) {
                    // 未安装的包直接跳过
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            appInfoJson = JsonUtils.toJson(appInfos);
            return appInfoJson == null ? "" : appInfoJson;
        }
    }

    /**
     * 获取字符串列表（优先读取缓存的 JSON）
     */
    @NotNull
    public final List<String> getInstalledPackageList() {
        String cachedPackages = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (cachedPackages == null || cachedPackages.length() == 0) {
            try {
                List<String> packageNames = new DeviceRiskDetector(this.context).detect();
                String asJson = JsonUtils.toJson(packageNames);
                this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), asJson).apply();
                Intrinsics.checkNotNullExpressionValue(packageNames, decryptString(new byte[]{}, new byte[]{}));
                return packageNames;
            } catch (Exception e) {
                return CollectionsKt.emptyList();
            }
        }
        List list;
        try {
            list = JsonUtils.fromJsonList(cachedPackages, String.class);
            Intrinsics.checkNotNullExpressionValue(list, decryptString(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * 执行命令行并获取输出
     */
    @NotNull
    public final String runShellCommand() {
        String output;
        try {
            Process process = Runtime.getRuntime().exec(decryptString(new byte[]{}, new byte[]{}));
            InputStream inputStream = process.getInputStream();
            Intrinsics.checkNotNullExpressionValue(inputStream, decryptString(new byte[]{}, new byte[]{}));
            byte[] buffer = new byte[1024];
            StringBuilder builder = new StringBuilder();
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                builder.append(new String(buffer, 0, read, Charsets.UTF_8));
            }
            output = builder.toString();
            // destroying the process closes its streams too
            process.destroy();
            Intrinsics.checkNotNullExpressionValue(output, decryptString(new byte[]{}, new byte[]{}));
            return output;
        } catch (Throwable e) {
            output = "";
        }
        return output;
    }

    @NotNull
    public final String getPrefKey() {
        return decryptString(new byte[]{}, new byte[]{});
    }

    /**
     * 获取缓存值，为空时由 DeviceInfoCache 读取并缓存
     */
    @NotNull
    public final String getBuildChannel() {
        SharedPreferences prefs = this.getPreferences();
        String prefKey = decryptString(new byte[]{}, new byte[]{});
        String channel = prefs.getString(prefKey, "");
        if (!(channel == null || channel.length() == 0)) {
            return channel;
        } else {
            channel = DeviceInfoCache.getCachedChannel(this.context);
            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), channel).apply();
            return channel != null ? channel : "";
        }
    }

    @NotNull
    public final String queryProviderRows() {
        // 1. 从 SharedPreferences 中读取缓存的值
        SharedPreferences prefs = this.getPreferences();
        String cacheKey = decryptString(new byte[]{}, new byte[]{});
        String cached = prefs.getString(cacheKey, "");
        if (!(cached == null || cached.length() == 0)) {
            return cached;
        } else {
            // 2. 如果缓存为空，则构建 ContentProvider Uri
            Uri uri = Uri.parse(decryptString(new byte[]{}, new byte[]{}));
            List rows = new ArrayList();
            Cursor cursor = null;
            try {
                // 3. 执行查询操作
                cursor = this.context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // 4. 将每行的列名和列值存入 Map
                        Map columnData = new LinkedHashMap();
                        int columnCount = cursor.getColumnCount();
                        for (int i = 0; i < columnCount; i++) {
                            String columnName = cursor.getColumnName(i);
                            int type = cursor.getType(i);
                            Object value;
                            switch (type) {
                                case Cursor.FIELD_TYPE_INTEGER:
                                    value = cursor.getLong(i);
                                    break;
                                case Cursor.FIELD_TYPE_FLOAT:
                                    value = cursor.getFloat(i);
                                    break;
                                default:
                                    value = cursor.getString(i);
                            }
                            Intrinsics.checkNotNullExpressionValue(columnName, decryptString(new byte[]{}, new byte[]{}));
                            // a null column is kept as null
                            if (value != null) {
                                Intrinsics.checkNotNullExpressionValue(value, decryptString(new byte[]{}, new byte[]{}));
                            }
                            columnData.put(columnName, value);
                        }
                        rows.add(columnData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // 5. 将解析结果转换为 JSON 字符串并缓存
            String json = JsonUtils.toJson(rows);
            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), json).apply();
            return json != null ? json : "";
        }
    }

    /**
     * 带兜底机制的渠道获取
     */
    @NotNull
    public final String getChannelWithFallback() {
        SharedPreferences prefs = this.getPreferences();
        String cachedChannel = prefs.getString(decryptString(new byte[]{}, new byte[]{}), "");
        try {
            if (cachedChannel == null || cachedChannel.length() == 0) {
                String source = ChannelHelper.readChannel(this.context);
                if (decryptString(new byte[]{}, new byte[]{}).equals(source)) {
                    cachedChannel = ChannelReaderUtil.getChannel(this.context);
                }

                if (decryptString(new byte[]{}, new byte[]{}).equals(source)) {
                    cachedChannel = ChannelReaderUtil.getChannel(this.context);
                }

                if (decryptString(new byte[]{}, new byte[]{}).equals(source)) {
                    String resolved = DeviceInfoCache.getCachedChannel(this.context);
                    Intrinsics.checkNotNullExpressionValue(resolved, decryptString(new byte[]{}, new byte[]{}));
                    cachedChannel = StringsKt.replace(resolved, decryptString(new byte[]{}, new byte[]{}), "", false);
                }

                if (decryptString(new byte[]{}, new byte[]{}).equals(source)) {
                    cachedChannel = TurboHelper.getChannel(this.context);
                }

                if (decryptString(new byte[]{}, new byte[]{}).equals(source)) {
                    cachedChannel = ChannelReaderUtil.getChannel(this.context);
                }
            }

            if (cachedChannel == null || cachedChannel.length() == 0) {
                cachedChannel = ChannelReaderUtil.getChannel(this.context);
            }

            if (!(cachedChannel == null || cachedChannel.length() == 0)) {
                prefs.edit().putString(decryptString(new byte[]{}, new byte[]{}), cachedChannel).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedChannel == null ? "" : cachedChannel;
    }

    /**
     * 按给定名称过滤系统设置项
     */
    @NotNull
    public final String filterSystemSettings(@NotNull String... filterList) {
        Intrinsics.checkNotNullParameter(filterList, decryptString(new byte[]{}, new byte[]{}));
        // 1. 读取系统设置
        String settingsText = this.readSystemSettings();
        Set filterSet = ArraysKt.toSet(filterList);
        String REGEX = decryptString(new byte[]{}, new byte[]{});
        Regex regexParser = new Regex(REGEX);
        List result = new ArrayList();
        for (String line : StringsKt.lines(settingsText)) {
            MatchResult regexResult = regexParser.find(line, 0);
            if (regexResult != null) {
                String key = StringsKt.trim(regexResult.getGroupValues().get(1)).toString();
                String value = StringsKt.trim(regexResult.getGroupValues().get(2)).toString();
                if (filterSet.contains(key)) {
                    result.add(MapsKt.mapOf(TuplesKt.to(key, value)));
                }
            }
        }
        String json = JsonUtils.toJson(result);
        Intrinsics.checkNotNullExpressionValue(json, decryptString(new byte[]{}, new byte[]{}));
        return json;
    }

    /**
     * 获取或生成设备标识（基于 UA、getAndroidIdOrDefault 的结果与时间戳的哈希）
     */
    @NotNull
    public final String getDeviceIdentifier() {
        String blob = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), null);
        if (!(blob == null || blob.length() == 0)) {
            return blob;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(this.getUserAgent());
            builder.append(this.getAndroidIdOrDefault());
            builder.append(String.valueOf(System.currentTimeMillis()));
            String identifier = this.hashString(builder.toString());
            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), identifier).apply();
            return identifier;
        }
    }

    /**
     * 读取 Settings.Secure 中的值并缓存
     */
    @NotNull
    public final String getAndroidIdOrDefault() {
        String androidId = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (!(androidId == null || androidId.length() == 0)) {
            return androidId;
        } else {
            PreferenceStore.getInstance().putLong(decryptString(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String secureValue = Settings.Secure.getString(this.context.getContentResolver(), decryptString(new byte[]{}, new byte[]{}));
            String result = "";
            if (secureValue != null) {
                result = secureValue;
            }

            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), result).apply();
            return result;
        }
    }

    @NotNull
    public final String fetchRemoteLine() {
        try {
            URLConnection urlConnection = new URL(decryptString(new byte[]{}, new byte[]{})).openConnection();
            Intrinsics.checkNotNull(urlConnection, decryptString(new byte[]{}, new byte[]{}));
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            String method = decryptString(new byte[]{}, new byte[]{});
            connection.setRequestMethod(method);
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            try {
                line = reader.readLine();
            } finally {
                reader.close();
                connection.disconnect();
            }
            return line != null ? line : "";
        } catch (IOException e) {
            return "";
        }
    }

    private final String buildDeviceTag() {
        try {
            String brandModel = Build.MODEL + "-" + Build.MANUFACTURER + "-" + Build.BRAND;
            String sdkVersion = Build.VERSION.RELEASE;
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            String version = packageInfo.versionName;
            String packageName = this.context.getPackageName();
            return brandModel + "-" + sdkVersion + "-" + version + "-" + packageName;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private final String hashString(String input) {
        try {
            String algorithm = decryptString(new byte[]{}, new byte[]{});
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] inputBytes = input.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(inputBytes, decryptString(new byte[]{}, new byte[]{}));
            byte[] hashBytes = digest.digest(inputBytes);
            Intrinsics.checkNotNullExpressionValue(hashBytes, decryptString(new byte[]{}, new byte[]{}));
            return ArraysKt.joinToString(hashBytes, "", "", "", -1, "...",
                    HexByteFormat.INSTANCE);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private final String getSystemPackageNames() {
        // 获取系统包名列表的实现
        return "com.vivotouchscreen.sensortestsyna3706,com.android.cts.priv.ctsshim,com.vivo.weather.provider,com.vivo.carlauncher,com.qualcomm.qti.qcolor,com.android.internal.display.cutout.emulation.corner,com.sohu.inputmethod.sogou.vivo,com.android.internal.display.cutout.emulation.double,com.android.providers.telephony,com.vivo.smartmultiwindow,com.android.dynsystem,com.vivo.aitranslate,com.vivo.fuelsummary,com.android.providers.calendar,com.bbk.scene.launcher.theme,com.android.providers.media,com.vivo.livewallpaper.coffeetime,com.qti.service.colorservice,com.vivo.setupwizard,com.android.theme.icon.square,com.google.android.onetimeinitializer,com.google.android.ext.shared,com.android.internal.systemui.navbar.gestural_wide_back,com.mobiletools.systemhelper,com.vivo.easyshare,com.qualcomm.qti.simcontacts,com.qualcomm.qti.modemtestmode,com.vivo.abe,com.vivo.epm,com.vivo.pem,com.vivo.sos,com.vivo.sps,com.vivo.vms,com.android.wallpapercropper,com.vivo.desktopstickers,com.android.theme.color.cinnamon,com.vivo.safecenter,com.vivo.appfilter,com.vivo.nightpearl,com.vivo.widgetweather,com.vivo.hiboard,com.android.theme.icon_pack.rounded.systemui,com.vivo.floatingball,com.vivo.compass,com.android.documentsui,com.android.externalstorage,com.qualcomm.uimremoteclient,com.vivo.musicwidgetmix,com.android.htmlviewer,com.vivo.numbermark,com.qualcomm.qti.uceShimService,com.android.companiondevicemanager,com.iflytek.speechsuite,com.android.mms.service,com.funtouch.uiengine,com.android.providers.downloads,com.vivo.smartanswer,com.android.networkstack.inprocess,com.vivo.vivokaraoke,com.android.theme.icon_pack.rounded.android,com.vivo.weather,vendor.qti.hardware.cacert.server,com.vivo.livewallpaper.firenze,com.android.bbkmusic,com.qualcomm.qti.telephonyservice,com.android.browser,com.bbk.updater,com.vivo.shortcutcenter,com.android.theme.icon_pack.circular.themepicker,com.vivo.gamecube,com.android.bbkcalculator,vendor.qti.iwlan,com.google.android.configupdater,com.vivo.ewarranty,com.vivo.iotserver,com.vivo.pushservice,com.qualcomm.uimremoteserver,com.volte.config,com.qti.confuridialer,android.qvaoverlay.common,com.vivo.livewallpaper.amberlight,com.android.providers.downloads.ui,com.android.vending,com.android.pacprocessor,com.android.simappdialog,com.android.filemanager,android.overlay.common,com.android.internal.display.cutout.emulation.tall,com.android.vendors.bridge.softsim,com.android.modulemetadata,com.android.certinstaller,com.android.theme.color.black,com.vivo.smartLife,com.android.carrierconfig,com.vivo.smartshot,com.google.android.marvin.talkback,com.android.theme.color.green,com.android.theme.color.ocean,com.android.theme.color.space,com.wapi.wapicertmanage,com.android.internal.systemui.navbar.threebutton,com.vivo.smartunlock,com.qti.qualcomm.datastatusnotification,android,com.android.contacts,com.qualcomm.qti.callfeaturessetting,com.qualcomm.wfd.service,com.vivo.secime.service,com.vivo.upnpserver,com.android.theme.icon_pack.rounded.launcher,com.qti.qualcomm.deviceinfo,com.vivo.vhomeguide,com.bbk.cloud,com.vivo.timerwidget,com.bbk.theme,com.vivo.connbase,com.vivo.scanner,com.android.egg,com.android.mms,com.android.mtp,com.android.ons,com.android.stk,com.android.backupconfirm,com.android.tethersettings,com.android.internal.systemui.navbar.twobutton,org.codeaurora.ims,com.bbk.calendar,com.android.statementservice,com.android.BBKClock,com.android.hotspot2,android.overlay.target,com.android.wifisettings,com.vivo.quickpay,com.vlife.vivo.wallpaper,com.vivo.aiengine,com.vivo.daemonService,com.vivo.heduohao,com.ringclip,com.vivo.voicewakeup,com.android.internal.systemui.navbar.gestural_extra_wide_back,com.qualcomm.qti.dynamicddsservice,com.iqoo.engineermode,com.mobile.cos.iroaming,com.qualcomm.qcrilmsgtunnel,com.android.providers.settings,com.android.sharedstoragebackup,com.android.printspooler,com.vivo.globalanimation,com.android.theme.icon_pack.filled.settings,com.vivo.Tips,com.vivo.game,com.android.incallui,com.android.se,com.android.inputdevices,com.android.bluetoothsettings,com.bbk.photoframewidget,com.android.bips,com.qti.dpmserviceapp,com.android.theme.icon_pack.circular.settings,com.qti.xdivert,com.bbk.iqoo.logsystem,com.google.android.overlay.gmsconfig,com.vivo.SmartKey,com.google.android.webview,com.android.theme.icon.teardrop,com.vivo.videoeditor,com.android.server.telecom,com.google.android.syncadapters.contacts,com.vivo.health,com.android.bbklog,com.vivo.permissionmanager,com.android.keychain,com.qti.snapdragon.qdcm_ff,com.vivo.hybrid,com.mobile.iroaming,com.android.camera,com.bbk.launcher2,com.android.dialer,com.android.theme.icon_pack.filled.systemui,com.google.android.gms,com.google.android.gsf,android.ext.services,com.vivo.livewallpaper.blazingbeat,com.android.phone.overlay.common,com.qualcomm.qti.qtisystemservice,com.android.carrierconfig.overlay.common,com.android.calllogbackup,com.android.systemui.overlay.common,com.android.server.telecom.overlay.common,com.android.localtransport,com.android.packageinstaller,com.android.carrierdefaultapp,com.dsi.ant.server,com.qualcomm.qti.remoteSimlockAuth,com.vivo.networkstate,com.android.theme.font.notoserifsource,com.android.theme.icon_pack.filled.android,com.vivo.livewallpaper.silk,com.android.proxyhandler,com.vivo.widget.calendar,com.vivo.magazine,com.qualcomm.qti.workloadclassifier,com.android.VideoPlayer,com.android.theme.icon_pack.circular.systemui,com.android.BBKCrontab,com.vivo.devicereg,com.google.android.printservice.recommendation,com.vivo.familycare.local,com.google.android.syncadapters.calendar,com.vivo.doubletimezoneclock,com.android.managedprovisioning,com.iqoo.secure,com.vivo.vtouch,com.vivo.wallet,com.tencent.soter.soterserver,com.vivo.sim.contacts,com.vivo.livewallpaper.galaxy,com.vivo.globalsearch,com.iqoo.powersaving,com.vivo.cipherchain,com.vivo.sdkplugin,com.vivo.singularity,com.bbk.appstore,com.android.smspush,com.vivo.findphone,com.vivo.networkimprove,com.baidu.map.location,com.vivo.audiofx,com.android.theme.icon.squircle,com.vivo.widget.cleanspeed,com.android.vivo.tws.vivotws,com.vivo.dream.weather,com.bbk.theme.resources,com.android.storagemanager,com.android.settings,com.qualcomm.qti.cne,com.qualcomm.qti.uim,com.android.theme.icon_pack.filled.launcher,com.vivo.multinlp,com.vivo.livewallpaper.brilliant,com.vivo.deformer,com.android.networkstack.permissionconfig,com.vivo.puresearch,com.qualcomm.location,com.android.cts.ctsshim,com.android.theme.icon_pack.circular.launcher,com.qualcomm.qti.uimGbaApp,com.bbk.scene.databaseprovider,com.vivo.dream.clock,com.vivo.wifiengineermode,com.qti.diagservices,com.vivo.dream.music,com.vivo.upslide,com.android.vpndialogs,com.vivo.gallery,com.vivo.car.networking,com.vivo.agent,com.vivo.email,com.vivo.gametrain,com.vivo.omacp,com.vivo.gamewatch,com.vivo.share,com.vivo.space,com.android.notes,com.android.phone,com.android.shell,com.vivo.fingerprint,com.android.theme.icon_pack.filled.themepicker,com.android.wallpaperbackup,com.android.providers.blockednumber,com.vivo.aiservice,com.vivo.widget.timemanager,com.android.providers.userdictionary,com.vivo.minscreen,com.vivo.favorite,com.qualcomm.qti.seccamservice,com.qualcomm.qti.qmmi,com.vivo.contentcatcher,com.android.internal.systemui.navbar.gestural,com.android.location.fused,com.android.theme.color.orchid,com.android.systemui,com.android.theme.color.purple,com.vivo.livewallpaper.coralsea,com.android.bluetoothmidiservice,com.qualcomm.qti.poweroffalarm,com.vivo.doubleinstance,com.qti.ltebc,com.vivo.fingerprintui,com.android.permissioncontroller,com.bbk.SuperPowerSave,com.vivo.livewallpaper.azure,com.vivo.livewallpaper.beach,com.vivo.livewallpaper.glaze,com.vivo.browser,com.vivo.bsptest,com.vivo.motionrecognition,com.qualcomm.qti.qms.service.trustzoneaccess,com.yozo.vivo.office,com.vivo.assistant,com.android.bluetooth,com.qualcomm.timeservice,com.qualcomm.atfwd,com.qualcomm.embms,com.android.providers.contacts,com.vivotouchscreen.synadeltadiff,com.android.captiveportallogin,com.android.theme.icon.roundedrect,com.android.internal.systemui.navbar.gestural_narrow_back,com.vivo.widget.gallery,com.android.cellbroadcastreceiver.overlay.common,com.chaozh.iReader,com.android.theme.icon_pack.rounded.settings,com.android.bbksoundrecorder,com.android.bluetooth.overlay.common,com.bbk.account,com.android.theme.icon_pack.circular.android";
    }

    /**
     * 获取缓存值，为空时由 ChannelHelper 读取并缓存
     */
    @NotNull
    public final String getStoredChannel() {
        String stored = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (!(stored == null || stored.length() == 0)) {
            return stored;
        } else {
            stored = ChannelHelper.readChannel(this.context);
            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), stored).apply();
            return stored != null ? stored : "";
        }
    }

    /**
     * 获取缓存值，为空时由 ChannelHelper 读取并缓存
     */
    @NotNull
    public final String getSubChannel() {
        String stored = this.getPreferences().getString(decryptString(new byte[]{}, new byte[]{}), "");
        if (!(stored == null || stored.length() == 0)) {
            return stored;
        } else {
            stored = ChannelHelper.readSubChannel(this.context);
            this.getPreferences().edit().putString(decryptString(new byte[]{}, new byte[]{}), stored).apply();
            return stored != null ? stored : "";
        }
    }

    /**
     * 保存布尔值并写入 ContentProvider
     */
    public final void setSwitchEnabled(boolean value) {
        this.getPreferences().edit().putBoolean(decryptString(new byte[]{}, new byte[]{}), value).apply();
        Uri contentUri = SigmobFileProvider.Companion.getCONTENT_URI();
        ContentValues values = new ContentValues();
        values.put(decryptString(new byte[]{}, new byte[]{}), Boolean.valueOf(value));
        this.context.getContentResolver().insert(contentUri, values);
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
