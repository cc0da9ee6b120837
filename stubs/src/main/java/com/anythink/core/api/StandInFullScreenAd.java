// Part of the stand-in for the ad SDK (com.anythink.*), which can't be had: what its rewarded video and
// interstitial share. A loaded ad is kept by the app per format and placement, for any instance, until
// shown; a shown ad is a full-screen dialog on the activity, closed by its button. Callbacks come on the main
// thread. Nothing is paid or tracked.
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public abstract class StandInFullScreenAd {
    private static final Map<Context, Set<String>> READY = Collections.synchronizedMap(new WeakHashMap<>());

    private final Context context;
    private final String placementId;

    protected StandInFullScreenAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    private String key() {
        return getClass().getName() + "/" + placementId;
    }

    private Set<String> ready() {
        return READY.computeIfAbsent(context.getApplicationContext(), app -> Collections.synchronizedSet(new HashSet<>()));
    }

    public boolean isAdReady() {
        return ready().contains(key());
    }

    /** Loads the ad and reports on the main thread: a null error means loaded. */
    protected final void loadAd(Consumer<AdError> result) {
        AdError error = StandInAds.loadError(context);
        if (error == null) {
            ready().add(key());
        }
        StandInAds.post(() -> result.accept(error));
    }

    protected final void showAd(Activity activity, ShowCallbacks callbacks) {
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAds.post(() -> {
            if (!ready().remove(key())) {
                callbacks.onShowFailed(new AdError("4001", "no ad ready to show"), info);
                return;
            }
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(activity);
            text.setText(StandInAds.appLabel(activity) + "\n" + placementId);
            text.setOnClickListener(v -> callbacks.onClicked(info));
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(v -> dialog.dismiss());
            content.addView(text);
            content.addView(close);
            dialog.setContentView(content);
            dialog.setOnDismissListener(d -> callbacks.onClosed(info));
            dialog.show();
            callbacks.onShown(info);
        });
    }

    protected interface ShowCallbacks {
        void onShown(ATAdInfo info);

        void onClicked(ATAdInfo info);

        void onClosed(ATAdInfo info);

        void onShowFailed(AdError error, ATAdInfo info);
    }
}
