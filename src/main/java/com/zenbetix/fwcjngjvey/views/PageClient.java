package com.zenbetix.fwcjngjvey.views;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.Nullable2;

public final class PageClient extends WebViewClient {

    @Override
    public void onPageStarted(@Nullable2 WebView view, @Nullable2 String url, @Nullable2 Bitmap favicon) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable2 WebView view, @Nullable2 WebResourceRequest request) {
        if (view != null) {
            view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
        }
        return true;
    }

    @Override
    public void onPageFinished(@Nullable2 WebView view, @Nullable2 String url) {
    }

    @Override
    public void onReceivedHttpError(@Nullable2 WebView view, @Nullable2 WebResourceRequest request, @Nullable2 WebResourceResponse errorResponse) {
    }
}
