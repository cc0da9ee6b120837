package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.nio.charset.StandardCharsets;

public final class AdDownloadStatusListener implements ATAppDownloadListener {

    final TextView statusView;

    public AdDownloadStatusListener(final TextView $statusView) {
        this.statusView = $statusView;
    }

    @Override
    public void onDownloadStart(@NonNull2 final ATAdInfo $adInfo, final long $totalBytes, final long $currBytes, @NonNull2 final String $fileName, @NonNull2 final String $appName) {
        Preconditions.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Preconditions.fail(decryptString(new byte[] {}, new byte[] {}));
        }

        $activity.runOnUiThread(() -> showStartedStatus(this.statusView));
    }

    @Override
    public void onDownloadUpdate(@NonNull2 final ATAdInfo $adInfo, final long $totalBytes, final long $currBytes, @NonNull2 final String $fileName, @NonNull2 final String $appName) {
        Preconditions.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Preconditions.fail(decryptString(new byte[] {}, new byte[] {}));
        }

        $activity.runOnUiThread(() -> showUpdatedStatus(this.statusView));
    }

    @Override
    public void onDownloadPause(@NonNull2 final ATAdInfo $adInfo, final long $totalBytes, final long $currBytes, @NonNull2 final String $fileName, @NonNull2 final String $appName) {
        Preconditions.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Preconditions.fail(decryptString(new byte[] {}, new byte[] {}));
        }

        $activity.runOnUiThread(() -> showPausedStatus(this.statusView));
    }

    @Override
    public void onDownloadFinish(@NonNull2 final ATAdInfo $adInfo, final long $totalBytes, @NonNull2 final String $fileName, @NonNull2 final String $appName) {
        Preconditions.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Preconditions.fail(decryptString(new byte[] {}, new byte[] {}));
        }

        $activity.runOnUiThread(() -> showFinishedStatus(this.statusView));
    }

    @Override
    public void onDownloadFail(@NonNull2 final ATAdInfo $adInfo, final long $totalBytes, final long $currBytes, @NonNull2 final String $fileName, @NonNull2 final String $appName) {
        Preconditions.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Preconditions.fail(decryptString(new byte[] {}, new byte[] {}));
        }

        $activity.runOnUiThread(() -> showFailedStatus(this.statusView));
    }

    @Override
    public void onInstalled(@NonNull2 final ATAdInfo $adInfo, @NonNull2 final String $fileName, @NonNull2 final String $appName) {
        Preconditions.checkNotNull($adInfo, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($fileName, decryptString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull($appName, decryptString(new byte[] {}, new byte[] {}));

        final Activity $activity = AdManager.getActivity();
        if ($activity == null) {
            Preconditions.fail(decryptString(new byte[] {}, new byte[] {}));
        }

        $activity.runOnUiThread(() -> showInstalledStatus(this.statusView));
    }

    private static void showStartedStatus(final TextView $statusView) {
        Preconditions.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    private static void showUpdatedStatus(final TextView $statusView) {
        Preconditions.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    private static void showPausedStatus(final TextView $statusView) {
        Preconditions.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    private static void showFinishedStatus(final TextView $statusView) {
        Preconditions.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    private static void showFailedStatus(final TextView $statusView) {
        Preconditions.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    private static void showInstalledStatus(final TextView $statusView) {
        Preconditions.checkNotNull($statusView, decryptString(new byte[] {}, new byte[] {}));

        $statusView.setText(decryptString(new byte[] {}, new byte[] {}));
    }

    // decodes a string XOR-ed with a repeating key
    public static String decryptString(final byte[] $data, final byte[] $key) {
        final byte[] $decoded = xorWithKey($data, $key);
        return new String($decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorWithKey(final byte[] $data, final byte[] $key) {
        final int $dataLength = $data.length;
        final int $keyLength = $key.length;
        int $dataIndex = 0;
        int $keyIndex = 0;
        while ($dataIndex < AdDownloadStatusListener.class.getName().length() + $dataLength
                - AdDownloadStatusListener.class.getName().length()) {
            if ($keyIndex >= $keyLength) {
                $keyIndex = 0;
            }
            $data[$dataIndex] ^= $key[$keyIndex];
            $dataIndex++;
            $keyIndex++;
        }
        return $data;
    }

}
