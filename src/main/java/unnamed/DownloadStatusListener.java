/*
 * Turns app-download callbacks from the AnyThink ad SDK into status text on one TextView. Each
 * callback first checks its non-null arguments. It then gets the current Activity from AdManager
 * and posts the matching setter to the UI thread with runOnUiThread. All six callbacks share the
 * view given to the constructor, so the last event delivered decides what it shows. Every message
 * string, the null-check messages included, is built at call time by decodeString, which XORs a
 * byte array with a repeating key and reads the result as UTF-8.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.app.Activity;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.nio.charset.StandardCharsets;

public final class DownloadStatusListener implements ATAppDownloadListener {
    /**
     * Target of every status update; it is touched only inside tasks posted with runOnUiThread.
     */
    final TextView view;

    public DownloadStatusListener(TextView view) {
        this.view = view;
    }

    /**
     * Called as bytes arrive. totalBytes and currentBytes are not used, so the text shows that
     * progress happened but not how much.
     */
    @Override
    public void onDownloadUpdate(@NotNull ATAdInfo adInfo, long totalBytes, long currentBytes, @NotNull String fileName, @NotNull String appName) {
        Intrinsics.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(fileName, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        // AdManager must already hold an Activity. If it returns null, the Kotlin helper below
        // throws UninitializedPropertyAccessException and the UI is left unchanged.
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        // Android views may only be changed on the UI thread. runOnUiThread runs the setter at
        // once if the caller is already on that thread, and queues it otherwise.
        activity.runOnUiThread(() -> setUpdatedText(view));
    }

    /**
     * Same check, fetch and post sequence as onDownloadUpdate, with the start message.
     */
    @Override
    public void onDownloadStart(@NotNull ATAdInfo adInfo, long totalBytes, long currentBytes, @NotNull String fileName, @NotNull String appName) {
        Intrinsics.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(fileName, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setStartedText(view));
    }

    @Override
    public void onDownloadPause(@NotNull ATAdInfo adInfo, long totalBytes, long currentBytes, @NotNull String fileName, @NotNull String appName) {
        Intrinsics.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(fileName, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setPausedText(view));
    }

    /**
     * A failure is shown the same way as any other event; nothing is retried here.
     */
    @Override
    public void onDownloadFail(@NotNull ATAdInfo adInfo, long totalBytes, long currentBytes, @NotNull String fileName, @NotNull String appName) {
        Intrinsics.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(fileName, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setFailedText(view));
    }

    /**
     * Receives packageName instead of byte counts, but follows the same sequence as the other
     * callbacks.
     */
    @Override
    public void onInstalled(@NotNull ATAdInfo adInfo, @NotNull String packageName, @NotNull String appName) {
        Intrinsics.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(packageName, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setInstalledText(view));
    }

    /**
     * Has no currentBytes parameter, and totalBytes is ignored as in the other callbacks.
     */
    @Override
    public void onDownloadFinish(@NotNull ATAdInfo adInfo, long totalBytes, @NotNull String fileName, @NotNull String appName) {
        Intrinsics.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(fileName, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setFinishedText(view));
    }

    /**
     * Runs on the UI thread. A missing view fails the null check with its decoded message before
     * setText is reached.
     */
    private static final void setUpdatedText(TextView view) {
        Intrinsics.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    private static final void setStartedText(TextView view) {
        Intrinsics.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    private static final void setPausedText(TextView view) {
        Intrinsics.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    private static final void setFailedText(TextView view) {
        Intrinsics.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    private static final void setInstalledText(TextView view) {
        Intrinsics.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    private static final void setFinishedText(TextView view) {
        Intrinsics.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    // XORs the data in place with a repeating key
    private static byte[] xorBytes(byte[] a, byte[] b) {
        int lengthA = a.length;
        int lengthB = b.length;
        // Adding and then subtracting the class-name length leaves a.length, because int
        // arithmetic wraps back. The loop therefore covers every byte of a.
        int lengthAttack = (lengthA + DownloadStatusListener.class.getName().length()) - (DownloadStatusListener.class.getName().length());
        for (int i = 0, j = 0; i < lengthAttack; i++, j++) {
            // Wraps the key index so a short key repeats. For example, a = {0x41,0x42,0x43} with b
            // = {0x01,0x02} pairs key indexes 0,1,0 and gives {0x40,0x40,0x42}. An empty b with a
            // non-empty a throws ArrayIndexOutOfBoundsException at b[0].
            if (j >= lengthB) {
                j = 0;
            }
            // Writes back into a, so the caller's array is changed. XOR with the same key a second
            // time restores the input.
            a[i] = (byte) (a[i] ^ b[j]);
        }
        return a;
    }

    /**
     * Consumes cipherText, which holds the decoded bytes after the call, so each call site passes
     * a fresh array literal. Bytes that are not valid UTF-8 become replacement characters.
     */
    public static String decodeString(final byte[] cipherText, byte key[]) {
        byte[] decryptedBytes = xorBytes(cipherText, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
