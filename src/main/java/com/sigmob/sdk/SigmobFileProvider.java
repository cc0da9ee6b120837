package com.sigmob.sdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;
import unnamed.NonNull2;
import unnamed.Nullable2;

public final class SigmobFileProvider extends ContentProvider {
    @NonNull2
    private final UriMatcher uriMatcher;
    @NonNull2
    public static final String PATH_BOOLEANS = decodeString(new byte[]{}, new byte[]{});
    private final int BOOLEANS_CODE = 1;
    @NonNull2
    public static final String AUTHORITY = decodeString(new byte[]{}, new byte[]{});
    @NonNull2
    public static final SigmobFileProvider$Companion Companion = new SigmobFileProvider$Companion(null);

    @NonNull2
    static final Uri CONTENT_URI;

    private boolean START;
    private boolean OAS;
    private boolean ICON_STATUS;
    @Nullable2
    private String MOBILE_ID;
    @Nullable2
    private String OAID;
    @Nullable2
    private String OTHER_ID;

    static {
        Uri contentUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullValue(contentUri, decodeString(new byte[]{}, new byte[]{}));
        CONTENT_URI = contentUri;
    }

    public SigmobFileProvider() {
        UriMatcher uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), BOOLEANS_CODE);
        this.uriMatcher = uriMatcher;
    }

    public static String decodeString(byte[] obfuscatedBytes, byte[] key) {
        byte[] decodedBytes = xorBytes(obfuscatedBytes, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length + SigmobFileProvider.class.getName().length() - SigmobFileProvider.class.getName().length();
        int keyLength = key.length;

        for (int i = 0, j = 0; i < dataLength; i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    @Override
    public int delete(@NonNull2 Uri uri, @Nullable2 String selection, @Nullable2 String[] selectionArgs) {
        Preconditions.checkParameterNotNull(uri, decodeString(new byte[]{}, new byte[]{}));
        if (this.uriMatcher.match(uri) != this.BOOLEANS_CODE) {
            throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }
        this.START = false;
        this.OAS = false;
        this.ICON_STATUS = false;
        this.MOBILE_ID = null;
        this.OAID = null;
        this.OTHER_ID = null;
        return 1;
    }

    @Override
    @Nullable2
    public String getType(@NonNull2 Uri uri) {
        Preconditions.checkParameterNotNull(uri, decodeString(new byte[]{}, new byte[]{}));
        if (this.uriMatcher.match(uri) != this.BOOLEANS_CODE) {
            throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }
        return decodeString(new byte[]{}, new byte[]{});
    }

    @Override
    @Nullable2
    public Uri insert(@NonNull2 Uri uri, @Nullable2 ContentValues values) {
        Preconditions.checkParameterNotNull(uri, decodeString(new byte[]{}, new byte[]{}));
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    @Nullable2
    public Cursor query(@NonNull2 Uri uri, @Nullable2 String[] projection, @Nullable2 String selection, @Nullable2 String[] selectionArgs, @Nullable2 String sortOrder) {
        Preconditions.checkParameterNotNull(uri, decodeString(new byte[]{}, new byte[]{}));
        if (this.uriMatcher.match(uri) != this.BOOLEANS_CODE) {
            throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{});
        matrixCursor.addRow(new Object[]{this.START ? 1 : 0, this.OAS ? 1 : 0, this.ICON_STATUS ? 1 : 0, this.MOBILE_ID, this.OAID, this.OTHER_ID});
        return matrixCursor;
    }

    @Override
    public int update(@NonNull2 Uri uri, @Nullable2 ContentValues values, @Nullable2 String selection, @Nullable2 String[] selectionArgs) {
        Preconditions.checkParameterNotNull(uri, decodeString(new byte[]{}, new byte[]{}));
        if (this.uriMatcher.match(uri) != this.BOOLEANS_CODE) {
            throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }
        if (values != null) {
            if (values.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
                Boolean value = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
                this.START = value == null ? false : value;
            }
            if (values.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
                Boolean value = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
                this.OAS = value == null ? false : value;
            }
            if (values.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
                Boolean value = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
                this.ICON_STATUS = value == null ? false : value;
            }
            if (values.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
                this.MOBILE_ID = values.getAsString(decodeString(new byte[]{}, new byte[]{}));
            }
            if (values.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
                this.OAID = values.getAsString(decodeString(new byte[]{}, new byte[]{}));
            }
            if (values.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
                this.OTHER_ID = values.getAsString(decodeString(new byte[]{}, new byte[]{}));
            }
        }
        return 1;
    }
}
