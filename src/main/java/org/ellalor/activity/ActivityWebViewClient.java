/*
 * Ties the browser's swipe-refresh spinner to page loading. It switches the spinner on when a page
 * starts and off when it finishes, so both pull-to-refresh and link navigation show it.
 */
package org.ellalor.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the refresh spinner while a page loads. */
final class ActivityWebViewClient extends WebViewClient {
    private final ActivityBrowser browser;

    ActivityWebViewClient(ActivityBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        browser.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        browser.refreshLayout.setRefreshing(false);
    }
}
