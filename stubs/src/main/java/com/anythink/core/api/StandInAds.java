// Part of the stand-in for the ad SDK (com.anythink.*), which can't be had: what its ad formats share.
// A load succeeds once ATSDK.init() ran and the device has a connected network. Nothing is paid or tracked.
package com.anythink.core.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    private StandInAds() {
    }

    /** Why a load fails now, or null when it can succeed. */
    public static AdError loadError(Context context) {
        if (!ATSDK.inited) {
            return new AdError("2002", "SDK not initialized");
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        if (network == null || !network.isConnected()) {
            return new AdError("-9999", "network unavailable");
        }
        return null;
    }

    /** Runs the callback on the main thread, as the SDK's callbacks come. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static String appLabel(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
