/*
 * Reloads the browser's web view on pull-to-refresh. ActivityWebViewClient clears the spinner once
 * the reloaded page finishes.
 */
package org.ellalor.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh reloads the page. */
final class BrowserRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ActivityBrowser browser;

    BrowserRefreshListener(ActivityBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onRefresh() {
        browser.webView.reload();
    }
}
