// Stand-in for the ad SDK's native ads (com.anythink.nativead.api): plain stand-in that lets the
// project's code run. The views of a self-rendered ad that its prepare() hooks up.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareExInfo {
    private List<View> clickViews = new ArrayList<>();
    private View ctaView;
    private View closeView;

    public void setClickViewList(List<View> clickViews) {
        this.clickViews = clickViews;
    }

    List<View> getClickViewList() {
        return clickViews;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public View getCtaView() {
        return ctaView;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    View getCloseView() {
        return closeView;
    }
}
