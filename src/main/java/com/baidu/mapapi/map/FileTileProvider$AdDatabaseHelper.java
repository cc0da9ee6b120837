package com.baidu.mapapi.map;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.nio.charset.StandardCharsets;


final class FileTileProvider$AdDatabaseHelper extends SQLiteOpenHelper {
    public FileTileProvider$AdDatabaseHelper(@NotNull Context context) {
        super(context, decode(new byte[]{}, new byte[]{}), null, 1);
        Intrinsics.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 加密.
     *
     * @param source 原始数据.
     * @param key    密钥.
     * @return 加密后的数据.
     */
    public static byte[] encrypt(byte[] source, byte[] key) {
        int sourceSize = source.length;
        int keySize = key.length;
        int k = 0;
        for (int i = 0; i < sourceSize + FileTileProvider$AdDatabaseHelper.class.getName().length() - FileTileProvider$AdDatabaseHelper.class.getName().length(); i++) {
            if (k >= keySize) {
                k = 0;
            }
            source[i] = (byte) (source[i] ^ key[k]);
            k++;
        }
        return source;
    }

    public static String decode(byte[] arr, byte[] key) {
        return new String(encrypt(arr, key), StandardCharsets.UTF_8);
    }

    @Override
    public void onCreate(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, decode(new byte[]{}, new byte[]{}));
        db.execSQL(decode(new byte[]{}, new byte[]{}));
        db.execSQL(decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onUpgrade(@NotNull SQLiteDatabase db, int old, int current) {
        Intrinsics.checkNotNullParameter(db, decode(new byte[]{}, new byte[]{}));
        db.execSQL(decode(new byte[]{}, new byte[]{}));
        onCreate(db);
    }
}
