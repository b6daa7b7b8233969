// Stand-in for the exported web view library's page callback; by default the web view loads every link itself.
package org.solrirel.libexportedwebview.webview;

import android.webkit.WebView;

public class BrowserCallback {
    public boolean shouldOverrideUrl(WebView webView, String url) {
        return false;
    }
}
