// Stand-in for the ad SDK's set-up (com.anythink.core.api.ATSDK), which can't be had: plain stand-in
// that lets the project's code run. Nothing is paid or tracked; ads load only after init().
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class ATSDK {
    static volatile boolean inited;
    private static boolean networkLogDebug;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
        if (networkLogDebug) {
            Log.i("ATSDK", "stand-in SDK for " + context.getPackageName() + ": no ad network integrated");
        }
    }

    public static void init(Context context, String appId, String appKey) {
        inited = true;
    }

    /** Tags the SDK's requests with the app's values; the stand-in sends no request. */
    public static void initCustomMap(Map<String, Object> map) {
    }
}
