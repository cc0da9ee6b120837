// Stand-in for the ad SDK's native ads (com.anythink.nativead.api): plain stand-in that lets the
// project's code run. A request succeeds once ATSDK.init() ran
// and the device has a connected network; each loaded ad is handed out once. Nothing is paid or tracked.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAds;

import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Marks that the user reached the ad's scenario; the stand-in keeps no statistics. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    /** The request's sizes; the stand-in's self-rendered ads take the size of their views. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        AdError error = StandInAds.loadError(context);
        StandInAds.post(() -> {
            if (error == null) {
                loaded = new NativeAd(context, placementId);
                listener.onNativeAdLoaded();
            } else {
                listener.onNativeAdLoadFail(error);
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
