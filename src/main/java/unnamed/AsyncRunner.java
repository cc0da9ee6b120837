package unnamed;

import android.content.Context;

/**
 * Fetches the device's advertising id off the calling thread and hands it to the callback
 * ("" when the device gives none).
 */
public final class AsyncRunner {
    private AsyncRunner() {
    }

    public interface ResultCallback {
        void onResult(String value);
    }

    public static void fetch(Context context, ResultCallback callback) {
        Context appContext = context.getApplicationContext();
        new Thread(() -> RomInfoProvider.fetchToken(appContext, new IdResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onResult(result == null ? "" : result);
            }

            @Override
            public void onError(Exception e) {
                callback.onResult("");
            }
        })).start();
    }
}
