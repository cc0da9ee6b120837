/*
 * Turns drawables and vector resources into bitmaps, scales bitmaps, converts dp to pixels and
 * reads path strings into an android Path. loadVectorBitmap and drawableToArgbBitmap both go
 * through drawableToBitmap to renderDrawable, which either reuses a BitmapDrawable's bitmap or
 * draws the drawable onto a new bitmap after a size check. Screen width and density are read once
 * from the system display metrics and cached in static fields that every caller shares. Messages
 * and the split pattern pass through decodeString, which XORs bytes with a repeating key.
 */
package unnamed;

import kotlin.text.Regex;
import org.jetbrains.annotations.ApiStatus.Internal;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.nio.charset.StandardCharsets;

public final class BitmapUtils {
    /**
     * The cached values live in static fields, so they are shared no matter which instance is
     * used.
     */
    @NotNull
    public static final BitmapUtils INSTANCE = new BitmapUtils();
    /**
     * -1 means the value has not been read yet; getScreenWidth and getDensity fill these on first
     * call and do not reread them afterwards.
     */
    private static int screenWidth = -1;
    private static float density = -1f;

    private BitmapUtils() {
    }

    @Internal
    private static final Bitmap renderDrawable(Drawable drawable, Bitmap.Config config, boolean checkPixelLimit) {
        // A BitmapDrawable that already holds a bitmap is returned as that bitmap, without drawing
        // and without the pixel limit check.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        if (checkPixelLimit) {
            // Rejects anything over 1260 x 1260 = 1,587,600 pixels; for example 1261 x 1260 throws
            // while 1260 x 1260 is drawn. The product uses int arithmetic on the intrinsic sizes.
            if (w * h > 1260 * 1260) {
                throw new OutOfMemoryError(decodeString(new byte[]{}, new byte[]{}));
            }
        }

        // Drawables without an intrinsic size report -1, so each side is clamped to at least 1
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(w > 0 ? w : 1, h > 0 ? h : 1, config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds match the canvas, so the drawable is stretched to fill the whole new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }


    @Internal
    @Nullable
    public static final Bitmap loadVectorBitmap(@NotNull Context context, int resId) {
        Intrinsics.checkNotNull(context, decodeString(new byte[]{}, new byte[]{}));

        VectorDrawableCompat d;
        // A missing or unparsable resource makes create throw; that, like a null result, becomes a
        // null return.
        try {
            d = VectorDrawableCompat.create(context.getResources(), resId, (Resources.Theme) null);
        } catch (Exception e) {
            return null;
        }
        if (d == null) {
            return null;
        }
        // An error thrown by the pixel limit is not caught here and reaches the caller.
        return drawableToBitmap(d, Bitmap.Config.ARGB_8888);
    }

    @Internal
    @Nullable
    public static final Bitmap drawableToBitmap(@NotNull Drawable drawable, @NotNull Bitmap.Config config) {
        Intrinsics.checkNotNull(drawable, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(config, decodeString(new byte[]{}, new byte[]{}));
        // Passes true, so the 1260 x 1260 pixel limit applies to every drawable drawn through this
        // method.
        return renderDrawable(drawable, config, true);
    }

    // Strings are stored XOR-encoded with a repeating key.
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Changes data in place and returns the same array. The key index wraps, so a 3-byte key over
     * 5 bytes uses key positions 0, 1, 2, 0, 1.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        // The added term subtracts a length from itself and is zero, so the loop visits each data
        // byte once.
        for (int i = 0, j = 0; i < dataLen + (BitmapUtils.class.getName().length()-BitmapUtils.class.getName().length()); i++, j++) {
            if (j >= keyLen) j = 0;
            data[i] = (byte)(data[i] ^ key[j]);
        }
        return data;
    }

    public final int getScreenWidth() {
        // Reads the width in pixels from the system display metrics, not from any particular
        // window or context.
        if (BitmapUtils.screenWidth == -1) {
            BitmapUtils.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        return BitmapUtils.screenWidth;
    }

    /**
     * Multiplies by the cached density; with a density of 2.0, 16 dp gives 32 px.
     */
    public final float dpToPx(float dp) {
        return dp * this.getDensity();
    }

    public final float getDensity() {
        if (BitmapUtils.density == -1f) {
            BitmapUtils.density = Resources.getSystem().getDisplayMetrics().density;
        }

        return BitmapUtils.density;
    }

    @Nullable
    public final Bitmap drawableToArgbBitmap(@NotNull Drawable drawable) {
        Intrinsics.checkNotNull(drawable, decodeString(new byte[]{}, new byte[]{}));
        return drawableToBitmap(drawable, Bitmap.Config.ARGB_8888);
    }

    @NotNull
    public final Bitmap scaleBitmap(@NotNull Bitmap bitmap, int newWidth, int newHeight) {
        Intrinsics.checkNotNull(bitmap, decodeString(new byte[]{}, new byte[]{}));
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        // A width or height below 1 is treated as 1, so the scale divisions never divide by zero.
        if (originalWidth <= 0) {
            originalWidth = 1;
        }

        if (originalHeight <= 0) {
            originalHeight = 1;
        }

        // The two factors are independent, so the aspect ratio may change: 100 x 50 scaled to 200
        // x 25 gives scaleX 2.0 and scaleY 0.5.
        float scaleX = (float)newWidth / (float)originalWidth;
        float scaleY = (float)newHeight / (float)originalHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // The source region is the whole bitmap, and the true flag turns on filtering for smoother
        // scaling.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, decodeString(new byte[]{}, new byte[]{}));
        return scaledBitmap;
    }

    // Reads M, L, C and Z commands with their coordinates into the path.
    public final void parsePathData(@NotNull String pathData, @NotNull Path path) {
        // A null argument throws here, before any path segment is added.
        Intrinsics.checkNotNull(pathData, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(path, decodeString(new byte[]{}, new byte[]{}));

        try {
            // Splits the string into command and number tokens, which the loop then reads in
            // order.
            Object[] parts = new Regex(decodeString(new byte[]{}, new byte[]{}))
                    .split(pathData, 0).toArray(new String[0]);
            Intrinsics.checkNotNull(parts, decodeString(new byte[]{}, new byte[]{}));
            String[] tokens = (String[]) parts;
            int index = 0;
            while (index < tokens.length) {
                int next = index + 1;
                String token = tokens[index];
                // The hash picks a branch cheaply and the equals check confirms it. A token with a
                // matching hash but different text falls through to the throw.
                switch (token.hashCode()) {
                    case 67:
                        if (token.equals(decodeString(new byte[]{}, new byte[]{}))) {
                            // Reads two control points and then the end point, and moves the index
                            // past all six numbers.
                            float x1 = Float.parseFloat(tokens[next]);
                            float y1 = Float.parseFloat(tokens[next + 1]);
                            float x2 = Float.parseFloat(tokens[next + 2]);
                            float y2 = Float.parseFloat(tokens[next + 3]);
                            float x3 = Float.parseFloat(tokens[next + 4]);
                            float y3 = Float.parseFloat(tokens[next + 5]);
                            path.cubicTo(x1, y1, x2, y2, x3, y3);
                            index = next + 6;
                            continue;
                        }
                        break;
                    case 76:
                        if (token.equals(decodeString(new byte[]{}, new byte[]{}))) {
                            float x = Float.parseFloat(tokens[next]);
                            float y = Float.parseFloat(tokens[next + 1]);
                            path.lineTo(x, y);
                            index = next + 2;
                            continue;
                        }
                        break;
                    case 77:
                        if (token.equals(decodeString(new byte[]{}, new byte[]{}))) {
                            float x = Float.parseFloat(tokens[next]);
                            float y = Float.parseFloat(tokens[next + 1]);
                            path.moveTo(x, y);
                            index = next + 2;
                            continue;
                        }
                        break;
                    case 90:
                        if (token.equals(decodeString(new byte[]{}, new byte[]{}))) {
                            // Closing takes no arguments, so only the command token is consumed.
                            path.close();
                            index = next;
                            continue;
                        }
                        break;
                }
                // A token that is not a known command ends parsing with an exception. A stray
                // number left over after a command's arguments also lands here.
                throw new RuntimeException(decodeString(new byte[]{}, new byte[]{}) + token + "]");
            }
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException(decodeString(new byte[]{}, new byte[]{}), e);
        }
    }
}
