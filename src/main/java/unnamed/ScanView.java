/*
 * A FrameLayout that inflates its own layout and spins one image, found by id, with two linear
 * value animators that share a single rotation angle. The fade animator runs three-second passes
 * and restarts itself at each end while the scanning flag is set. After stopScan clears the flag,
 * the next pass end notifies the listener's onScanEnd and hands over to the endlessly repeating
 * scan animator. startScan begins the fade cycle, and startFastRotation can start the scan
 * animator at any time, so both animators may add to the angle together. Two static helpers XOR a
 * byte array with a repeating key and read the result as UTF-8.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenbetix.fwcjngjvey.R;

import java.nio.charset.StandardCharsets;

public final class ScanView
extends FrameLayout {
    /**
     * With attachToRoot true, inflate returns the root passed in, so this holds this view itself;
     * findViewById on it searches the inflated children.
     */
    private final View contentView;
    @Nullable
    private ScanListener listener;
    /**
     * Repeats without end once started; in the shown code it is cancelled only when the view is
     * detached from the window.
     */
    @NotNull
    private ValueAnimator scanAnimator;
    /**
     * Runs one pass at a time; the end listener decides whether another pass follows.
     */
    @NotNull
    private ValueAnimator fadeAnimator;
    /**
     * Angle in degrees, written by both update methods and kept in [0, 360) by their modulo, since
     * every step added is positive.
     */
    private float rotation;
    /**
     * Set by startScan and cleared by stopScan, but read only at each fade pass end, so a stop
     * takes effect when the current pass finishes, up to three seconds later.
     */
    private boolean scanning;
    /**
     * Chooses the full step over half in onFadeUpdate; the scan animator's update ignores it.
     */
    private boolean fastMode;

    public ScanView(@NotNull Context context) {
        super(context);
        this.contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_scan, this, true);
        ScanView scanView = this;
        final ImageView scanEndImage = (ImageView)this.contentView.findViewById(R.id.scan_end_image);
        // The animated fraction is never read: each update callback adds a fixed step, so rotation
        // speed follows the frame rate, not the duration.
        this.scanAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.scanAnimator.setDuration(6000L);
        this.scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.scanAnimator.setInterpolator(new LinearInterpolator());
        // The lambda captures scanEndImage, which is null if the layout has no view with that id;
        // both update methods check for this.
        this.scanAnimator.addUpdateListener(animation -> ScanView.onScanUpdate(scanView, 6.0012f, scanEndImage, animation));
        this.fadeAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.fadeAnimator.setDuration(3000L);
        this.fadeAnimator.setInterpolator(new LinearInterpolator());
        this.fadeAnimator.addUpdateListener(animation -> ScanView.onFadeUpdate(scanView, 6.0012f, scanEndImage, animation));
        // At each pass end, while scanning, another pass begins; otherwise onScanEnd fires once
        // and the repeating scan animator takes over.
        this.fadeAnimator.addListener(new AnimatorListenerAdapter(){

            @Override
            public void onAnimationEnd(@Nullable Animator animator) {
                if (ScanView.isScanning(scanView)) {
                    ScanView.getFadeAnimator(scanView).start();
                } else {
                    ScanView.getFadeAnimator(scanView).cancel();
                    scanView.invalidate();
                    ScanListener scanListener = ScanView.getListener(scanView);
                    if (scanListener != null) {
                        scanListener.onScanEnd();
                    }
                    ScanView.getScanAnimator(scanView).start();
                }
            }
        });
    }

    /**
     * Same wiring as the single-argument constructor; this is the form used when the view is
     * inflated from XML.
     */
    public ScanView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_scan, this, true);
        ScanView scanView = this;
        final ImageView scanEndImage = (ImageView)this.contentView.findViewById(R.id.scan_end_image);
        this.scanAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.scanAnimator.setDuration(6000L);
        this.scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.scanAnimator.setInterpolator(new LinearInterpolator());
        this.scanAnimator.addUpdateListener(animation -> ScanView.onScanUpdate(scanView, 6.0012f, scanEndImage, animation));
        this.fadeAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.fadeAnimator.setDuration(3000L);
        this.fadeAnimator.setInterpolator(new LinearInterpolator());
        this.fadeAnimator.addUpdateListener(animation -> ScanView.onFadeUpdate(scanView, 6.0012f, scanEndImage, animation));
        this.fadeAnimator.addListener(new AnimatorListenerAdapter(){

            @Override
            public void onAnimationEnd(@Nullable Animator animator) {
                if (ScanView.isScanning(scanView)) {
                    ScanView.getFadeAnimator(scanView).start();
                } else {
                    ScanView.getFadeAnimator(scanView).cancel();
                    scanView.invalidate();
                    ScanListener scanListener = ScanView.getListener(scanView);
                    if (scanListener != null) {
                        scanListener.onScanEnd();
                    }
                    ScanView.getScanAnimator(scanView).start();
                }
            }
        });
    }

    /**
     * Same wiring again, also passing a default style attribute to FrameLayout.
     */
    public ScanView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_scan, this, true);
        ScanView scanView = this;
        final ImageView scanEndImage = (ImageView)this.contentView.findViewById(R.id.scan_end_image);
        this.scanAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.scanAnimator.setDuration(6000L);
        this.scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.scanAnimator.setInterpolator(new LinearInterpolator());
        this.scanAnimator.addUpdateListener(animation -> ScanView.onScanUpdate(scanView, 6.0012f, scanEndImage, animation));
        this.fadeAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.fadeAnimator.setDuration(3000L);
        this.fadeAnimator.setInterpolator(new LinearInterpolator());
        this.fadeAnimator.addUpdateListener(animation -> ScanView.onFadeUpdate(scanView, 6.0012f, scanEndImage, animation));
        this.fadeAnimator.addListener(new AnimatorListenerAdapter(){

            @Override
            public void onAnimationEnd(@Nullable Animator animator) {
                if (ScanView.isScanning(scanView)) {
                    ScanView.getFadeAnimator(scanView).start();
                } else {
                    ScanView.getFadeAnimator(scanView).cancel();
                    scanView.invalidate();
                    ScanListener scanListener = ScanView.getListener(scanView);
                    if (scanListener != null) {
                        scanListener.onScanEnd();
                    }
                    ScanView.getScanAnimator(scanView).start();
                }
            }
        });
    }

    /**
     * Static accessors like this one let the anonymous end listener read private fields through
     * the captured view reference.
     */
    public static final ValueAnimator getFadeAnimator(ScanView scanView) {
        return scanView.fadeAnimator;
    }

    public static final ValueAnimator getScanAnimator(ScanView scanView) {
        return scanView.scanAnimator;
    }

    public static final boolean isScanning(ScanView scanView) {
        return scanView.scanning;
    }

    /**
     * With step 6.0012, fast mode adds 6.0012 degrees per frame and normal mode adds 3.0006; from
     * 358.0 a normal step gives 361.0006 % 360 = 1.0006.
     */
    private static final void onFadeUpdate(ScanView scanView, float rotationStep, ImageView scanEndImage, ValueAnimator animation) {
        float step = scanView.fastMode ? rotationStep : rotationStep / 2;
        scanView.rotation = (scanView.rotation + step) % 360.0f;
        if (scanEndImage != null) {
            scanEndImage.setRotation(scanView.rotation);
        }
    }

    public static final ScanListener getListener(ScanView scanView) {
        return scanView.listener;
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // The array passed in is overwritten and returned. With a key of length 3 and data of
        // length 7, the key indexes run 0,1,2,0,1,2,0. Empty data returns at once, and an empty
        // key with non-empty data throws ArrayIndexOutOfBoundsException at key[0].
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * Because xorBytes works in place, data holds the XOR result afterwards; new String replaces
     * invalid UTF-8 sequences with replacement characters.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] bytes = ScanView.xorBytes(data, key);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Always adds half the step, 3.0006 degrees per frame, whatever fastMode is.
     */
    private static final void onScanUpdate(ScanView scanView, float rotationStep, ImageView scanEndImage, ValueAnimator animation) {
        scanView.rotation = (scanView.rotation + rotationStep / 2) % 360.0f;
        if (scanEndImage != null) {
            scanEndImage.setRotation(scanView.rotation);
        }
    }

    /**
     * The flag is set before the running check, so startScan called after stopScan within the same
     * pass undoes the stop; onScanStart fires only when a new pass actually starts.
     */
    public final void startScan() {
        this.scanning = true;
        if (this.fadeAnimator.isRunning()) {
            return;
        }
        this.fadeAnimator.start();
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.onScanStart();
        }
    }

    /**
     * The new speed applies to the next fade frame; the endless scan animator is started only if
     * it is not already running.
     */
    public final void startFastRotation(boolean fast, boolean repeat) {
        this.fastMode = fast;
        if (!this.scanAnimator.isRunning()) {
            this.scanAnimator.start();
        }
    }

    /**
     * Stops nothing directly; the fade end listener sees the cleared flag after the current pass
     * and ends the scan there.
     */
    public final void stopScan() {
        this.scanning = false;
    }

    /**
     * Cancels the endless scan animator so it stops driving rotation once the view leaves the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.scanAnimator.cancel();
    }

    public final void setScanListener(@Nullable ScanListener listener) {
        this.listener = listener;
    }

    /**
     * onScanStart comes from startScan when a fade pass begins; onScanEnd comes from the fade end
     * listener once scanning is false.
     */
    public interface ScanListener {
        void onScanEnd();

        void onScanStart();
    }
}
