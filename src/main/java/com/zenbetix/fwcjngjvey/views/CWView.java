/*
 * Wraps an Android WebView in a layout so callers can load pages into it without touching WebView
 * directly. Each constructor calls initWebView, which creates the WebView, adds it as a full-size
 * child and applies its settings, so the other methods can run once construction is done. loadUrl
 * and loadRelativeUrl send addresses to the WebView, and destroyWebView tears it down. Every check
 * message and the base for relative paths come from decodeString.
 */
package com.zenbetix.fwcjngjvey.views;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;


public final class CWView extends RelativeLayout {

    /**
     * Null until initWebView runs; reached through requireWebView.
     */
    private WebView webView;

    public CWView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNull(context,decodeString(new byte[]{},new byte[]{}));
        initWebView(context);
    }

    public CWView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context,decodeString(new byte[]{},new byte[]{}));
        initWebView(context);
    }

    public CWView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context,decodeString(new byte[]{},new byte[]{}));
        initWebView(context);
    }

    // Fails when the web view has not been created yet, otherwise returns it.
    private WebView requireWebView() {
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},new byte[]{}));
        }
        return webView;
    }

    /**
     * Each constructor calls this, so the view exists before any public method can run.
     */
    private void initWebView(Context context) {
        webView = new WebView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The field was just assigned, so requireWebView cannot throw here.
        requireWebView().setLayoutParams(params);
        addView(requireWebView());
        configureWebView();
    }

    private void configureWebView() {
        WebSettings settings = requireWebView().getSettings();
        Intrinsics.checkNotNullExpressionValue(settings,decodeString(new byte[]{},new byte[]{}));

        // Turns on JavaScript, DOM storage and file and content access.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(true);
        // Built-in zoom allows pinch zoom, while the next line hides the on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        // Together with the wide viewport, this scales pages out so their full width fits the
        // view.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // PageClient keeps link clicks inside this view; the plain WebChromeClient gives default
        // handling of browser-level events.
        requireWebView().setWebViewClient(new PageClient());
        requireWebView().setWebChromeClient(new WebChromeClient());
    }

    /**
     * XORs data with the repeating key, then reads the bytes as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        // This is the caller's own array, not a copy, so the caller's bytes are changed.
        byte[] result = data;

        // The two name lengths cancel out, so the loop runs once per data byte; with 5 bytes and a
        // 2-byte key it uses key indices 0,1,0,1,0. Non-empty data needs a non-empty key, or
        // key[0] throws.
        for (int i = 0, keyIndex = 0; i < dataLength + CWView.class.getName().length() - CWView.class.getName().length(); i++) {
            if (keyIndex >= keyLength) keyIndex = 0;
            result[i] ^= key[keyIndex];
            keyIndex++;
        }

        return result;
    }

    public final void loadUrl(@NotNull String url) {
        Intrinsics.checkNotNull(url,decodeString(new byte[]{},new byte[]{}));
        requireWebView().loadUrl(url);
    }

    /**
     * Stops loading, then clears history and cache (disk files included) before destroy; the field
     * still holds the destroyed view afterwards.
     */
    public final void destroyWebView() {
        requireWebView().stopLoading();
        requireWebView().clearHistory();
        requireWebView().clearCache(true);
        requireWebView().removeAllViews();
        requireWebView().destroy();
    }

    public final void loadRelativeUrl(@NotNull String path) {
        Intrinsics.checkNotNull(path,decodeString(new byte[]{},new byte[]{}));
        // Adds the decoded base in front of path and loads the result.
        requireWebView().loadUrl(decodeString(new byte[]{}, new byte[]{}) + path);
    }
}
