/*
 * Keeps six values in memory and exposes them to other components through one content URI: three
 * booleans and three nullable strings. update writes only the keys present in the ContentValues,
 * insert passes its values to update, query returns them as one row, and delete resets them to
 * defaults. Each method first checks the URI against the single registered pattern and throws
 * IllegalArgumentException on a mismatch. Nothing is persisted, so the values last only as long as
 * this provider instance.
 */
package com.sigmob.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.nio.charset.StandardCharsets;


public final class SigmobFileProvider extends ContentProvider {
    @NotNull
    private final UriMatcher uriMatcher;
    @NotNull
    public static final String PATH_BOOLEANS = decodeString(new byte[]{}, new byte[]{});
    private final int BOOLEANS_CODE = 1;
    @NotNull
    public static final String AUTHORITY = decodeString(new byte[]{}, new byte[]{});
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Set once in the static block; other code reads it through Companion.getCONTENT_URI.
     */
    @NotNull
    static final Uri CONTENT_URI;

    /**
     * Shared state read by query and written by update and delete; the three booleans default to
     * false and the three strings to null.
     */
    private boolean START;
    private boolean OAS;
    private boolean ICON_STATUS;
    @Nullable
    private String MOBILE_ID;
    @Nullable
    private String OAID;
    @Nullable
    private String OTHER_ID;

    static {
        Uri contentUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(contentUri, decodeString(new byte[]{}, new byte[]{}));
        CONTENT_URI = contentUri;
    }

    public SigmobFileProvider() {
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), BOOLEANS_CODE);
        this.uriMatcher = uriMatcher;
    }

    /**
     * Recovers a string by XOR-ing the bytes with the key and reading the result as UTF-8; the
     * input array is overwritten in the process.
     */
    public static String decodeString(byte[] obfuscatedBytes, byte[] key) {
        byte[] decodedBytes = xorBytes(obfuscatedBytes, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // Adding and then subtracting the same name length leaves dataLength equal to data.length.
        int dataLength = data.length + SigmobFileProvider.class.getName().length() - SigmobFileProvider.class.getName().length();
        int keyLength = key.length;

        // j wraps to 0 when it reaches the key length, so with 5 data bytes and a 2-byte key the
        // key indices used are 0, 1, 0, 1, 0.
        for (int i = 0, j = 0; i < dataLength; i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    @Override
    public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, decodeString(new byte[]{}, new byte[]{}));
        if (this.uriMatcher.match(uri) != this.BOOLEANS_CODE) {
            throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }
        // Resets every stored value to its default whatever the selection, then reports one row
        // affected.
        this.START = false;
        this.OAS = false;
        this.ICON_STATUS = false;
        this.MOBILE_ID = null;
        this.OAID = null;
        this.OTHER_ID = null;
        return 1;
    }

    @Override
    @Nullable
    public String getType(@NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, decodeString(new byte[]{}, new byte[]{}));
        if (this.uriMatcher.match(uri) != this.BOOLEANS_CODE) {
            throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }
        return decodeString(new byte[]{}, new byte[]{});
    }

    @Override
    @Nullable
    public Uri insert(@NotNull Uri uri, @Nullable ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, decodeString(new byte[]{}, new byte[]{}));
        // An insert acts as an update of the single row; the returned URI is the one passed in,
        // not a new row URI.
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public boolean onCreate() {
        // Nothing needs setting up here because all state starts at its field defaults.
        return true;
    }

    @Override
    @Nullable
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, decodeString(new byte[]{}, new byte[]{}));
        if (this.uriMatcher.match(uri) != this.BOOLEANS_CODE) {
            throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }
        // The cursor always holds exactly one row, in the same column order as the values in the
        // addRow call below.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})});
        // Booleans are written as 1 or 0 so the cursor stores them as integers.
        matrixCursor.addRow(new Object[]{this.START ? 1 : 0, this.OAS ? 1 : 0, this.ICON_STATUS ? 1 : 0, this.MOBILE_ID, this.OAID, this.OTHER_ID});
        return matrixCursor;
    }

    @Override
    public int update(@NotNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, decodeString(new byte[]{}, new byte[]{}));
        if (this.uriMatcher.match(uri) != this.BOOLEANS_CODE) {
            throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }
        // With null values only the URI check runs, and the method still returns 1.
        if (values != null) {
            if (values.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
                Boolean value = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
                // A key that is present but holds null, or a value getAsBoolean cannot convert,
                // stores false rather than leaving the old value.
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
                // Unlike the boolean flags, a present key with a null value clears the stored
                // string to null.
                this.MOBILE_ID = values.getAsString(decodeString(new byte[]{}, new byte[]{}));
            }
            if (values.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
                this.OAID = values.getAsString(decodeString(new byte[]{}, new byte[]{}));
            }
            if (values.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
                this.OTHER_ID = values.getAsString(decodeString(new byte[]{}, new byte[]{}));
            }
        }
        // Returns 1 whenever the URI matches, even when no key was present.
        return 1;
    }

    /**
     * Static holder that gives other code access to CONTENT_URI; the constructor taking a
     * DefaultConstructorMarker just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Uri getCONTENT_URI() {
            return SigmobFileProvider.CONTENT_URI;
        }
    }
}
