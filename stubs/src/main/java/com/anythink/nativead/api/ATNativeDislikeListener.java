// Stand-in for the ad SDK's native ads (com.anythink.nativead.api): plain stand-in that lets the
// project's code run.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo);
}
