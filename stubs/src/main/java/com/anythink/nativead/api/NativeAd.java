// Stand-in for the ad SDK's native ads (com.anythink.nativead.api): plain stand-in that lets the
// project's code run. A self-rendered ad: its material is the app's
// own label and the placement; prepare() reports the impression and hooks the click and close views.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAds;
import com.anythink.dlopt.api.ATAppDownloadListener;

public class NativeAd {
    private final ATAdInfo info;
    private final ATNativeMaterial material;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;

    NativeAd(Context context, String placementId) {
        info = new ATAdInfo(placementId);
        String title = StandInAds.appLabel(context);
        material = new ATNativeMaterial() {
            @Override
            public int getNativeAdInteractionType() {
                return 0;
            }

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getDescriptionText() {
                return placementId;
            }
        };
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /** The stand-in's ads download nothing, so this listener is never called. */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        adView = view;
        if (selfRenderView != null) {
            if (selfRenderView.getParent() instanceof ViewGroup) {
                ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
            }
            view.addView(selfRenderView);
        }
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo prepareInfo) {
        adView = view;
        if (prepareInfo != null) {
            for (View clickView : prepareInfo.getClickViewList()) {
                clickView.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onAdClicked(view, info);
                    }
                });
            }
            View closeView = prepareInfo.getCloseView();
            if (closeView != null) {
                closeView.setOnClickListener(v -> {
                    if (dislikeListener != null) {
                        dislikeListener.onAdCloseButtonClick(view, info);
                    }
                });
            }
        }
        StandInAds.post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(view, info);
            }
        });
    }

    /** Ends the ad: its views leave the ad view and it reports nothing more. */
    public void destory() {
        if (adView != null) {
            adView.removeAllViews();
        }
        eventListener = null;
        dislikeListener = null;
    }
}
