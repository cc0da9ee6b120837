/*
 * A WebViewClient that handles every link navigation by loading the requested URL into the same
 * WebView and cancelling the original request. The page start, page finish and HTTP error
 * callbacks do nothing.
 */
package com.zenbetix.fwcjngjvey.views;

import org.jetbrains.annotations.Nullable;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;


public final class PageClient extends WebViewClient {

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        if (view != null) {
            // With a null request, String.valueOf gives the text "null", which is then loaded.
            view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
        }
        // Returns true even when view is null, so the original navigation is always cancelled.
        return true;
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
    }

    @Override
    public void onReceivedHttpError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse) {
    }
}
