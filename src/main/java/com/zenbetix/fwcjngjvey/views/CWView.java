package com.zenbetix.fwcjngjvey.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;

import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.Preconditions;

public final class CWView extends RelativeLayout {

    private WebView webView;

    public CWView(@NonNull2 Context context) {
        super(context);
        Preconditions.checkNotNull(context,decodeString(new byte[]{},new byte[]{}));
        initWebView(context);
    }

    public CWView(@NonNull2 Context context, @Nullable2 AttributeSet attrs) {
        super(context, attrs);
        Preconditions.checkNotNull(context,decodeString(new byte[]{},new byte[]{}));
        initWebView(context);
    }

    public CWView(@NonNull2 Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkNotNull(context,decodeString(new byte[]{},new byte[]{}));
        initWebView(context);
    }

    // Fails when the web view has not been created yet, otherwise returns it.
    private WebView requireWebView() {
        if (webView == null) {
            Preconditions.throwUninitialized(decodeString(new byte[]{},new byte[]{}));
        }
        return webView;
    }

    private void initWebView(Context context) {
        webView = new WebView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        requireWebView().setLayoutParams(params);
        addView(requireWebView());
        configureWebView();
    }

    private void configureWebView() {
        WebSettings settings = requireWebView().getSettings();
        Preconditions.checkSettings(settings,decodeString(new byte[]{},new byte[]{}));

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        requireWebView().setWebViewClient(new PageClient());
        requireWebView().setWebChromeClient(new WebChromeClient());
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        byte[] result = data;

        for (int i = 0, keyIndex = 0; i < dataLength + CWView.class.getName().length() - CWView.class.getName().length(); i++) {
            if (keyIndex >= keyLength) keyIndex = 0;
            result[i] ^= key[keyIndex];
            keyIndex++;
        }

        return result;
    }

    public final void loadUrl(@NonNull2 String url) {
        Preconditions.checkNotNull(url,decodeString(new byte[]{},new byte[]{}));
        requireWebView().loadUrl(url);
    }

    public final void destroyWebView() {
        requireWebView().stopLoading();
        requireWebView().clearHistory();
        requireWebView().clearCache(true);
        requireWebView().removeAllViews();
        requireWebView().destroy();
    }

    public final void loadRelativeUrl(@NonNull2 String path) {
        Preconditions.checkNotNull(path,decodeString(new byte[]{},new byte[]{}));
        requireWebView().loadUrl(decodeString(new byte[]{}, new byte[]{}) + path);
    }
}
