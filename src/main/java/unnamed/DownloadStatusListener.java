package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.nio.charset.StandardCharsets;

public final class DownloadStatusListener implements ATAppDownloadListener {
    final TextView view;

    public DownloadStatusListener(TextView view) {
        this.view = view;
    }

    @Override
    public void onDownloadUpdate(@NonNull2 ATAdInfo adInfo, long totalBytes, long currentBytes, @NonNull2 String fileName, @NonNull2 String appName) {
        Preconditions.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(fileName, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Preconditions.fail(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setUpdatedText(view));
    }

    @Override
    public void onDownloadStart(@NonNull2 ATAdInfo adInfo, long totalBytes, long currentBytes, @NonNull2 String fileName, @NonNull2 String appName) {
        Preconditions.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(fileName, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Preconditions.fail(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setStartedText(view));
    }

    @Override
    public void onDownloadPause(@NonNull2 ATAdInfo adInfo, long totalBytes, long currentBytes, @NonNull2 String fileName, @NonNull2 String appName) {
        Preconditions.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(fileName, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Preconditions.fail(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setPausedText(view));
    }

    @Override
    public void onDownloadFail(@NonNull2 ATAdInfo adInfo, long totalBytes, long currentBytes, @NonNull2 String fileName, @NonNull2 String appName) {
        Preconditions.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(fileName, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Preconditions.fail(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setFailedText(view));
    }

    @Override
    public void onInstalled(@NonNull2 ATAdInfo adInfo, @NonNull2 String packageName, @NonNull2 String appName) {
        Preconditions.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(packageName, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Preconditions.fail(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setInstalledText(view));
    }

    @Override
    public void onDownloadFinish(@NonNull2 ATAdInfo adInfo, long totalBytes, @NonNull2 String fileName, @NonNull2 String appName) {
        Preconditions.checkNotNull(adInfo, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(fileName, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(appName, decodeString(new byte[] {}, new byte[] {}));
        Activity activity = AdManager.getActivity();
        if (activity == null) {
            Preconditions.fail(decodeString(new byte[] {}, new byte[] {}));
            activity = null;
        }
        activity.runOnUiThread(() -> setFinishedText(view));
    }

    private static final void setUpdatedText(TextView view) {
        Preconditions.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    private static final void setStartedText(TextView view) {
        Preconditions.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    private static final void setPausedText(TextView view) {
        Preconditions.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    private static final void setFailedText(TextView view) {
        Preconditions.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    private static final void setInstalledText(TextView view) {
        Preconditions.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    private static final void setFinishedText(TextView view) {
        Preconditions.checkNotNull(view, decodeString(new byte[] {}, new byte[] {}));
        view.setText(decodeString(new byte[] {}, new byte[] {}));
    }

    // XORs the data in place with a repeating key
    private static byte[] xorBytes(byte[] a, byte[] b) {
        int lengthA = a.length;
        int lengthB = b.length;
        int lengthAttack = (lengthA + DownloadStatusListener.class.getName().length()) - (DownloadStatusListener.class.getName().length());
        for (int i = 0, j = 0; i < lengthAttack; i++, j++) {
            if (j >= lengthB) {
                j = 0;
            }
            a[i] = (byte) (a[i] ^ b[j]);
        }
        return a;
    }

    public static String decodeString(final byte[] cipherText, byte key[]) {
        byte[] decryptedBytes = xorBytes(cipherText, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
