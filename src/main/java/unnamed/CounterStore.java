/*
 * A process-shared counter kept in MMKV, whose count is mapped through a fixed cycle of ids.
 * initialize must run first: it opens the multi-process store and seeds the in-memory
 * AtomicInteger from the saved count. persistNextId advances and saves that count. getCurrentId
 * maps the count onto idCycle. resolveSource turns an id into a setting key and reads it through
 * StringConstants. The methods that touch the store are synchronized on the singleton, while
 * getCurrentId reads the atomic counter without locking.
 */
package unnamed;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 基于 MMKV 持久化的计数器，按固定序列循环给出编号。
 *
 * 未初始化时 [getCurrentId] 返回默认编号 1。
 */
public final class CounterStore {
    @NotNull
    private static final String storeId;
    @NotNull
    private static final String storeKey;
    @NotNull
    private static final String counterKey;
    private static final int DEFAULT_ID = 1;
    @NotNull
    public static final CounterStore INSTANCE;
    /**
     * The period is the list length, 7, and within each round id 1 comes up three times and ids 2
     * and 3 twice each.
     */
    @NotNull
    private static final List<Integer> idCycle;
    /**
     * Stays null until initialize gets an instance back, and isInitialized treats null as not
     * ready.
     */
    @Nullable
    private static MMKV store;
    /**
     * In-memory copy of the saved count, loaded once in initialize and then only changed by
     * persistNextId, so writes by other processes are not reread.
     */
    @NotNull
    private static final AtomicInteger counter;

    private CounterStore() {
    }

    private final boolean isInitialized() {
        return store != null;
    }

    /**
     * XORs data with the repeating key, then reads the result as UTF-8.
     */
    public static String xorDecode(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        // 将解密后的字节数组转换为字符串 / Convert decrypted byte array to String
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Works in place: data itself is overwritten and returned. The key index wraps, so data of
     * length 5 with a key of length 2 uses key bytes 0,1,0,1,0. A zero-length key only works when
     * data is also empty.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // 获取数据长度 / Get data length
        int byteArrayLength = data.length;
        // 获取密钥长度 / Get key length
        int byteArrayKeyLength = key.length;
        // 初始化循环索引 / Initialize loop index
        int currentInt = 0;
        // 初始化密钥索引 / Initialize key index
        int keyIndex = 0;
        // 计算循环次数 / Calculate loop count
        int loopCount = CounterStore.class.getName().length() + byteArrayLength - CounterStore.class.getName().length();
        // 循环处理每个字节 / Loop through each byte
        while(currentInt < loopCount) {
            // 如果密钥索引超过密钥长度，重置为0 / If key index exceeds key length, reset to 0
            if (keyIndex >= byteArrayKeyLength) {
                keyIndex = 0;
            }

            // 执行异或操作 / Perform XOR operation
            data[currentInt] = (byte)(data[currentInt] ^ key[keyIndex]);
            // 递增循环索引 / Increment loop index
            ++currentInt;
            // 递增密钥索引 / Increment key index
            ++keyIndex;
        }

        // 返回处理后的字节数组 / Return processed byte array
        return data;
    }

    /**
     * Does nothing before initialize. The counter is incremented before the write, so it stays
     * advanced even if the write throws. Any exception is caught and dropped.
     */
    public final synchronized void persistNextId() {
        if (this.isInitialized()) {
            Object result;
            try {
                int nextId = counter.incrementAndGet();
                MMKV mmkv = store;
                if (mmkv != null) {
                    SharedPreferences.Editor editor = mmkv.putInt(xorDecode(new byte[]{}, new byte[]{}), nextId);
                    if (editor != null) {
                        editor.apply();
                        result = Unit.INSTANCE;
                        return;
                    }
                }

                result = null;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }

        }
    }

    /**
     * Returns DEFAULT_ID before initialize or on any exception. Otherwise it returns idCycle[count
     * % 7]; for example, count 9 gives index 2 and id 3.
     */
    public final int getCurrentId() {
        if (!this.isInitialized()) {
            return DEFAULT_ID;
        } else {
            Object result;
            try {
                int currentCount = counter.get();
                List<Integer> cycle = idCycle;
                int cycleIndex = currentCount % cycle.size();
                Object value;
                // If the count has wrapped past Integer.MAX_VALUE it is negative, the remainder is
                // negative too, and DEFAULT_ID is used.
                if (cycleIndex >= 0 && cycleIndex <= CollectionsKt.getLastIndex(cycle)) {
                    value = cycle.get(cycleIndex);
                } else {
                    value = DEFAULT_ID;
                }

                result = ((Number) value).intValue();
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }

            return ((Number) (!(result instanceof Result.Failure) ? result : DEFAULT_ID)).intValue();
        }
    }

    /**
     * Runs only until store is set, and later calls return at once. If MMKV setup throws, the
     * error is swallowed and store stays null, so the class keeps acting uninitialized. A missing
     * saved count reads as 0.
     */
    public final synchronized void initialize(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, xorDecode(new byte[]{}, new byte[]{}));
        if (this.isInitialized()) {
        } else {
            Object result;
            try {
                MMKV.initialize(context);
                MMKV mmkv = MMKV.mmkvWithID(xorDecode(new byte[]{}, new byte[]{}), MMKV.MULTI_PROCESS_MODE);
                store = mmkv;
                AtomicInteger target = counter;
                int storedCount;
                if (mmkv != null) {
                    storedCount = mmkv.getInt(xorDecode(new byte[]{}, new byte[]{}), 0);
                } else {
                    storedCount = 0;
                }

                target.set(storedCount);
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }

        }
    }

    @NotNull
    public final String resolveSource(@NotNull Context context, int currentId) {
        Intrinsics.checkNotNullParameter(context, xorDecode(new byte[]{}, new byte[]{}));
        StringConstants constants;
        String key;
        switch(currentId) {
            case 1:
                constants = StringConstants.INSTANCE;
                key = xorDecode(new byte[]{}, new byte[]{});
                break;
            case 2:
                constants = StringConstants.INSTANCE;
                key = xorDecode(new byte[]{}, new byte[]{});
                break;
            case 3:
                constants = StringConstants.INSTANCE;
                key = xorDecode(new byte[]{}, new byte[]{});
                break;
            default:
                constants = StringConstants.INSTANCE;
                key = xorDecode(new byte[]{}, new byte[]{});
        }

        return constants.lookupSetting(context, key);
    }

    static {
        counterKey = xorDecode(new byte[]{}, new byte[]{});
        storeId = xorDecode(new byte[]{}, new byte[]{});
        storeKey = xorDecode(new byte[]{}, new byte[]{});
        INSTANCE = new CounterStore();
        idCycle = CollectionsKt.listOf(new Integer[]{1, 2, 3, 1, 2, 1, 3});
        counter = new AtomicInteger(0);
    }
}
