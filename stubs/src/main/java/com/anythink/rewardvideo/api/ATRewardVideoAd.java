// Stand-in for the ad SDK's rewarded video (com.anythink.rewardvideo.api.ATRewardVideoAd): plain
// stand-in that lets the project's code run; see StandInFullScreenAd. Nothing is paid or tracked.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInFullScreenAd;

public class ATRewardVideoAd extends StandInFullScreenAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATRewardVideoListener target = listener;
        loadAd(error -> {
            if (target == null) {
                return;
            }
            if (error == null) {
                target.onRewardedVideoAdLoaded();
            } else {
                target.onRewardedVideoAdFailed(error);
            }
        });
    }

    public void show(Activity activity) {
        ATRewardVideoListener target = listener;
        if (target == null) {
            return;
        }
        showAd(activity, new ShowCallbacks() {
            @Override
            public void onShown(ATAdInfo info) {
                target.onRewardedVideoAdPlayStart(info);
            }

            @Override
            public void onClicked(ATAdInfo info) {
                target.onRewardedVideoAdPlayClicked(info);
            }

            @Override
            public void onClosed(ATAdInfo info) {
                target.onRewardedVideoAdPlayEnd(info);
                target.onReward(info);
                target.onRewardedVideoAdClosed(info);
            }

            @Override
            public void onShowFailed(AdError error, ATAdInfo info) {
                target.onRewardedVideoAdPlayFailed(error, info);
            }
        });
    }
}
