/*
 * Mirrors each stage of an ad's app download onto one TextView as ad SDK callbacks arrive. Every
 * callback checks its non-null parameters and takes the current Activity from AdManager. It then
 * posts a static helper onto that Activity's UI thread, because the TextView may only be changed
 * there. Each helper sets the view's text to a string built by decryptString, which XORs a byte
 * array with a repeating key and reads the result as UTF-8. The TextView given to the constructor
 * is the only state, and all six callbacks share it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.app.Activity;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.nio.charset.StandardCharsets;

public final class AdDownloadStatusListener implements ATAppDownloadListener {

    /**
     * Every status helper writes into this view. It is fixed at construction, so one listener
     * reports into exactly one view.
     */
    final TextView statusView;

    public AdDownloadStatusListener(final TextView $statusView) {
        this.statusView = $statusView;
    }

    @Override
    public void onDownloadStart(@NotNull final ATAdInfo $adInfo, final long $totalBytes, final long $currBytes, @NotNull final String $fileName, @NotNull final String $appName) {
        // These Kotlin-style checks throw before any UI work if the SDK passes null for a
        // parameter marked @NotNull. The byte counts and names are not used beyond these checks.
        Intrinsics.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        // If AdManager holds no Activity, the call below throws
        // UninitializedPropertyAccessException and ends the method, so runOnUiThread is only
        // reached with a non-null Activity.
        if ($activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[] {}, new byte[] {}));
        }

        // The lambda reads statusView when it runs on the UI thread, not when the callback
        // arrives.
        $activity.runOnUiThread(() -> showStartedStatus(this.statusView));
    }

    @Override
    public void onDownloadUpdate(@NotNull final ATAdInfo $adInfo, final long $totalBytes, final long $currBytes, @NotNull final String $fileName, @NotNull final String $appName) {
        Intrinsics.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[] {}, new byte[] {}));
        }

        // Progress updates can arrive many times, and each one posts a fresh task that sets the
        // same text again.
        $activity.runOnUiThread(() -> showUpdatedStatus(this.statusView));
    }

    @Override
    public void onDownloadPause(@NotNull final ATAdInfo $adInfo, final long $totalBytes, final long $currBytes, @NotNull final String $fileName, @NotNull final String $appName) {
        Intrinsics.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[] {}, new byte[] {}));
        }

        $activity.runOnUiThread(() -> showPausedStatus(this.statusView));
    }

    /**
     * Unlike the other download callbacks, finish reports only a total byte count and no current
     * count.
     */
    @Override
    public void onDownloadFinish(@NotNull final ATAdInfo $adInfo, final long $totalBytes, @NotNull final String $fileName, @NotNull final String $appName) {
        Intrinsics.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[] {}, new byte[] {}));
        }

        $activity.runOnUiThread(() -> showFinishedStatus(this.statusView));
    }

    @Override
    public void onDownloadFail(@NotNull final ATAdInfo $adInfo, final long $totalBytes, final long $currBytes, @NotNull final String $fileName, @NotNull final String $appName) {
        Intrinsics.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[] {}, new byte[] {}));
        }

        $activity.runOnUiThread(() -> showFailedStatus(this.statusView));
    }

    /**
     * Install carries no byte counts, but it uses the same Activity lookup and UI-thread post as
     * the download callbacks.
     */
    @Override
    public void onInstalled(@NotNull final ATAdInfo $adInfo, @NotNull final String $fileName, @NotNull final String $appName) {
        Intrinsics.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[] {}, new byte[] {}));
        }

        $activity.runOnUiThread(() -> showInstalledStatus(this.statusView));
    }

    /**
     * Runs on the UI thread through runOnUiThread. The check guards against the view passed to the
     * constructor being null.
     */
    private static void showStartedStatus(final TextView $statusView) {
        Intrinsics.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        // The six helpers differ only in the byte arrays passed here, so each stage gets its own
        // text.
        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    private static void showUpdatedStatus(final TextView $statusView) {
        Intrinsics.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    private static void showPausedStatus(final TextView $statusView) {
        Intrinsics.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    private static void showFinishedStatus(final TextView $statusView) {
        Intrinsics.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    private static void showFailedStatus(final TextView $statusView) {
        Intrinsics.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    private static void showInstalledStatus(final TextView $statusView) {
        Intrinsics.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    // decodes a string XOR-ed with a repeating key
    public static String decryptString(final byte[] $data, final byte[] $key) {
        // xorWithKey works on $data itself, so the caller's array holds the decoded bytes after
        // this call.
        final byte[] $decoded = xorWithKey($data, $key);
        // String(byte[], Charset) replaces malformed UTF-8 sequences with replacement characters
        // instead of throwing.
        return new String($decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorWithKey(final byte[] $data, final byte[] $key) {
        // For example, 5 data bytes with a 2-byte key use key indexes 0, 1, 0, 1, 0.
        final int $dataLength = $data.length;
        final int $keyLength = $key.length;
        int $dataIndex = 0;
        int $keyIndex = 0;
        // The class-name length is added and then subtracted, so the bound reduces to dataLength
        // and each data byte is visited once.
        while ($dataIndex < AdDownloadStatusListener.class.getName().length() + $dataLength
                - AdDownloadStatusListener.class.getName().length()) {
            // Wrapping the index makes the key repeat. With an empty key and non-empty data,
            // key[0] throws ArrayIndexOutOfBoundsException, so the key must be non-empty whenever
            // data is.
            if ($keyIndex >= $keyLength) {
                $keyIndex = 0;
            }
            // XOR is its own inverse, so applying the same key a second time restores the original
            // bytes.
            $data[$dataIndex] ^= $key[$keyIndex];
            $dataIndex++;
            $keyIndex++;
        }
        // Returns the same array object it received, now modified.
        return $data;
    }

}
