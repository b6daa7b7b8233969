// Stand-in for the maker's JavaScript bridge: once started, pages may call window.AppBridge.close() to close the hosting activity.
package com.chaos.engine.js.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class JsBridge {
    private WebView webView;
    private Activity activity;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public void bindWebView(WebView view) {
        webView = view;
    }

    public void bindActivity(Activity host) {
        activity = host;
    }

    public void bindWebViewClient(WebViewClient client) {
        webViewClient = client;
    }

    public void bindWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
    }

    public void start() {
        if (webView != null) {
            webView.addJavascriptInterface(this, "AppBridge");
        }
    }

    @JavascriptInterface
    public void close() {
        Activity host = activity;
        if (host != null) {
            host.runOnUiThread(host::finish);
        }
    }

    public void destroy() {
        if (webView != null) {
            webView.removeJavascriptInterface("AppBridge");
        }
        webView = null;
        activity = null;
    }
}
