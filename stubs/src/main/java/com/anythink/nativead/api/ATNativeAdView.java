// Stand-in for the ad SDK's native ads (com.anythink.nativead.api): plain stand-in that lets the
// project's code run. The view that holds a native ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
