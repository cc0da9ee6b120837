// Stand-in for the ad SDK's interstitial (com.anythink.interstitial.api.ATInterstitial): plain
// stand-in that lets the project's code run; see StandInFullScreenAd. Nothing is paid or tracked.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInFullScreenAd;

public class ATInterstitial extends StandInFullScreenAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATInterstitialListener target = listener;
        loadAd(error -> {
            if (target == null) {
                return;
            }
            if (error == null) {
                target.onInterstitialAdLoaded();
            } else {
                target.onInterstitialAdLoadFail(error);
            }
        });
    }

    public void show(Activity activity) {
        ATInterstitialListener target = listener;
        if (target == null) {
            return;
        }
        showAd(activity, new ShowCallbacks() {
            @Override
            public void onShown(ATAdInfo info) {
                target.onInterstitialAdShow(info);
                target.onInterstitialAdVideoStart(info);
            }

            @Override
            public void onClicked(ATAdInfo info) {
                target.onInterstitialAdClicked(info);
            }

            @Override
            public void onClosed(ATAdInfo info) {
                target.onInterstitialAdVideoEnd(info);
                target.onInterstitialAdClose(info);
            }

            @Override
            public void onShowFailed(AdError error, ATAdInfo info) {
                target.onInterstitialAdVideoError(error);
            }
        });
    }
}
