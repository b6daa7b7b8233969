// Stand-in for the exported web view library's WebView: JavaScript on, links routed through the BrowserCallback, file choosing answered in onActivityResult, pages calling window.GameBridge.callGame(data) reach the JsCallGameListener.
package org.solrirel.libexportedwebview.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SolrirelWebView extends WebView {
    public static final int REQUEST_FILE_CHOOSER = 0x5EB;

    private BrowserCallback browserCallback;
    private JsCallGameListener jsCallGameListener;
    private ValueCallback<Uri[]> filePathCallback;

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return browserCallback != null && browserCallback.shouldOverrideUrl(view, url);
        }
    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            if (!(getContext() instanceof Activity)) {
                return false;
            }
            filePathCallback = callback;
            try {
                ((Activity) getContext()).startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                return true;
            } catch (ActivityNotFoundException e) {
                filePathCallback = null;
                return false;
            }
        }
    };

    public SolrirelWebView(Context context) {
        this(context, null);
    }

    public SolrirelWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callGame(String data) {
                if (jsCallGameListener != null) {
                    jsCallGameListener.onCallGame(data);
                }
            }
        }, "GameBridge");
    }

    public void setBrowserCallback(BrowserCallback callback) {
        browserCallback = callback;
    }

    public void setJsCallGameListener(JsCallGameListener listener) {
        jsCallGameListener = listener;
    }

    public WebViewClient getSolrirelWebViewCient() {
        return webViewClient;
    }

    public WebChromeClient getSolrirelWebChromeClient() {
        return webChromeClient;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    /** Goes back in the page history; false when there is none. */
    public boolean handleBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public void destroyWebView() {
        stopLoading();
        removeAllViews();
        destroy();
    }
}
