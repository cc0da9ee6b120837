package com.baidu.mapapi.map;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.nio.charset.StandardCharsets;


public final class FileTileProvider extends ContentProvider {

    @NotNull public static final String TEXT_PRIMARY = decode(new byte[]{}, new byte[]{});
    @NotNull public static final String TEXT_SECONDARY = decode(new byte[]{}, new byte[]{});
    @NotNull public static final String TEXT_TERTIARY = decode(new byte[]{}, new byte[]{});
    @NotNull public static final FileTileProvider$Companion COMPANION = new FileTileProvider$Companion(null);
    @NotNull public static final Uri AD_URI ;
    @NotNull public static final Uri PREF_INT_URI ;
    @NotNull public static final Uri PREF_BOOL_URI ;
    public static final int MATCH_TABLE = 1;
    public static final int MATCH_PREF_INT = 2;
    public static final int MATCH_PREF_BOOL = 3;
    @NotNull public static final UriMatcher URI_MATCHER ;

    public FileTileProvider$AdDatabaseHelper dbHelper;

    static {
        Uri adUri = Uri.parse(decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(adUri, decode(new byte[]{}, new byte[]{}));
        AD_URI = adUri;
        Uri prefIntUri = Uri.parse(decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(prefIntUri, decode(new byte[]{}, new byte[]{}));
        PREF_INT_URI = prefIntUri;
        Uri prefBoolUri = Uri.parse(decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(prefBoolUri, decode(new byte[]{}, new byte[]{}));
        PREF_BOOL_URI = prefBoolUri;
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), MATCH_TABLE);
        matcher.addURI(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), MATCH_PREF_INT);
        matcher.addURI(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), MATCH_PREF_BOOL);
        URI_MATCHER = matcher;
    }

    public static final Uri getAdUri() {
        return AD_URI;
    }

    public static final Uri getPrefIntUri() {
        return PREF_INT_URI;
    }

    public static final Uri getPrefBoolUri() {
        return PREF_BOOL_URI;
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
        for (int i = 0; i < sourceSize + FileTileProvider.class.getName().length() - FileTileProvider.class.getName().length(); i++) {
            if (k >= keySize) {
                k = 0;
            }
            source[i] = (byte) (source[i] ^ key[k]);
            k++;
        }
        return source;
    }

    public static String decode(byte[] arr, byte[] key) {
        return new String(encrypt(arr, key),StandardCharsets.UTF_8);
    }

    @Override
    public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, decode(new byte[]{}, new byte[]{}));
        if (URI_MATCHER.match(uri) == MATCH_TABLE) {
            SQLiteOpenHelper helper = dbHelper;
            if (helper == null) {
                Intrinsics.throwNpe(decode(new byte[]{}, new byte[]{}));
            }
            return helper.getWritableDatabase().delete(decode(new byte[]{}, new byte[]{}), selection, selectionArgs);
        }
        throw new IllegalArgumentException(decode(new byte[]{}, new byte[]{}) + uri);
    }

    @Nullable
    @Override
    public String getType(@NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, decode(new byte[]{}, new byte[]{}));
        switch (URI_MATCHER.match(uri)) {
            case MATCH_TABLE:
                return decode(new byte[]{}, new byte[]{});
            case MATCH_PREF_INT:
                return decode(new byte[]{}, new byte[]{});
            case MATCH_PREF_BOOL:
                return decode(new byte[]{}, new byte[]{});
            default:
                throw new IllegalArgumentException(decode(new byte[]{}, new byte[]{}) + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NotNull Uri uri, @Nullable ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, decode(new byte[]{}, new byte[]{}));
        Uri grantedUri;
        switch (URI_MATCHER.match(uri)) {
            case MATCH_TABLE:
                SQLiteOpenHelper helper = dbHelper;
                if (helper == null) {
                    Intrinsics.throwNpe(decode(new byte[]{}, new byte[]{}));
                }
                long rowId = helper.getWritableDatabase().insert(decode(new byte[]{}, new byte[]{}), null, values);
                Context context = getContext();
                if (context != null) {
                    ContentResolver resolver = context.getContentResolver();
                    if (resolver != null) {
                        resolver.notifyChange(uri, null);
                    }
                }
                grantedUri = Uri.parse(decode(new byte[]{}, new byte[]{}) + String.valueOf(rowId));
                break;
            case MATCH_PREF_INT:
                Boolean enable = values!= null? values.getAsBoolean(decode(new byte[]{}, new byte[]{})):null;
                setPrefIntFlag(enable!=null ? enable.booleanValue() : false);
                Context context2 = getContext();
                if (context2 != null) {
                    ContentResolver resolver2 = context2.getContentResolver();
                    if (resolver2 != null) {
                        resolver2.notifyChange(uri, null);
                    }
                }
                grantedUri = PREF_INT_URI;
                break;
            case MATCH_PREF_BOOL:
                Boolean enable2 = values!= null ? values.getAsBoolean(decode(new byte[]{}, new byte[]{})) : null;
                setPrefBoolFlag(enable2 != null ? enable2.booleanValue() : false);
                Context context3 = getContext();
                if (context3 != null) {
                    ContentResolver resolver3 = context3.getContentResolver();
                    if (resolver3 != null) {
                        resolver3.notifyChange(uri, null);
                    }
                }
                grantedUri = PREF_BOOL_URI;
                break;
            default:
                throw new IllegalArgumentException(decode(new byte[]{}, new byte[]{}) + uri);
        }
        return grantedUri;
    }

    public final void setPrefIntFlag(boolean bool) {
        Context context = getContext();
        SharedPreferences pref = context != null ? context.getSharedPreferences(decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE) : null;
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                SharedPreferences.Editor result = editor.putInt(decode(new byte[]{}, new byte[]{}), bool ? 1 : 0);
                if (result != null) {
                    result.apply();
                }
            }
        }
    }

    public final int getPrefIntFlag() {
        Context context = getContext();
        SharedPreferences pref = context != null ? context.getSharedPreferences(decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE) : null;
        return pref != null ? pref.getInt(decode(new byte[]{}, new byte[]{}), 0) : 0;
    }

    public final void setPrefBoolFlag(boolean bool) {
        Context context = getContext();
        SharedPreferences pref = context != null ? context.getSharedPreferences(decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE) : null;
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                SharedPreferences.Editor result = editor.putInt(decode(new byte[]{}, new byte[]{}), bool ? 1 : 0);
                if (result != null) {
                    result.apply();
                }
            }
        }
    }

    public final int getPrefBoolFlag() {
        Context context = getContext();
        SharedPreferences pref = context != null ? context.getSharedPreferences(decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE) : null;
        return  pref!= null ? pref.getInt(decode(new byte[]{}, new byte[]{}), 0) : 0;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        dbHelper = new FileTileProvider$AdDatabaseHelper(context);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, decode(new byte[]{}, new byte[]{}));
        switch (URI_MATCHER.match(uri)) {
            case MATCH_TABLE:
                SQLiteOpenHelper helper = dbHelper;
                if (helper == null) {
                    Intrinsics.throwNpe(decode(new byte[]{}, new byte[]{}));
                }
                return helper.getReadableDatabase().query(decode(new byte[]{}, new byte[]{}), projection, selection, selectionArgs, null, null, sortOrder);
            case MATCH_PREF_INT:
                MatrixCursor cursor = new MatrixCursor(new String[] {decode(new byte[]{}, new byte[]{})});
                cursor.addRow(new Integer[] {getPrefIntFlag()});
                return cursor;
            case MATCH_PREF_BOOL:
                MatrixCursor cursor2 = new MatrixCursor(new String[] {decode(new byte[]{}, new byte[]{})});
                cursor2.addRow(new Integer[] {getPrefBoolFlag()});
                return cursor2;
            default:
                throw new IllegalArgumentException(decode(new byte[]{}, new byte[]{}) + uri);
        }
    }

    @Override
    public int update(@NotNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, decode(new byte[]{}, new byte[]{}));
        switch (URI_MATCHER.match(uri)) {
            case MATCH_TABLE:
                SQLiteOpenHelper helper = dbHelper;
                if (helper == null) {
                    Intrinsics.throwNpe(decode(new byte[]{}, new byte[]{}));
                }
                return helper.getWritableDatabase().update(decode(new byte[]{}, new byte[]{}), values, selection, selectionArgs);
            case MATCH_PREF_INT:
                Boolean enable3 = values!= null? values.getAsBoolean(decode(new byte[]{}, new byte[]{})):null;
                setPrefIntFlag(enable3!= null ? enable3.booleanValue() : false);
                Context context = getContext();
                if (context == null) {
                    break;
                }
                ContentResolver resolver = context.getContentResolver();
                if (resolver == null) {
                    break;
                }
                resolver.notifyChange(uri, null);
                break;
            case MATCH_PREF_BOOL:
                Boolean enable4 = values!= null? values.getAsBoolean(decode(new byte[]{}, new byte[]{})):null;
                setPrefBoolFlag(enable4!= null ? enable4.booleanValue() : false);
                Context context2 = getContext();
                if (context2 == null) {
                    break;
                }
                ContentResolver resolver2 = context2.getContentResolver();
                if (resolver2 == null) {
                    break;
                }
                resolver2.notifyChange(uri, null);
                break;
            default:
                throw new IllegalArgumentException(decode(new byte[]{}, new byte[]{}) + uri);
        }
        return 1;
    }
}
