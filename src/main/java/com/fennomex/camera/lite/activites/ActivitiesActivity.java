/*
 * Displays a web page named in intent extras inside EllalorBrowserView, with an optional title
 * bar. It wires a JsBridge from ServiceRegistry to the web view and this activity. onCreate reads
 * the extras before setupWebView uses them, back presses go to the web view first, activity
 * results are forwarded to the web view, and onDestroy destroys the bridge. Landing page links
 * found during navigation are handed to LandingPageHelper.
 */
package com.fennomex.camera.lite.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.chaos.engine.js.bridge.JsBridge;
import com.chaos.library.core.ServiceRegistry;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.utils.ActivityReleaser;

import landing.page.sdk.link.util.LandingPageHelper;

import org.ellalor.activity.EllalorBrowserView;
import org.solrirel.libexportedwebview.webview.BrowserCallback;
import org.solrirel.libexportedwebview.webview.SolrirelWebView;

public class ActivitiesActivity extends BaseActivity {
    @BindView(R.id.titlebar_text)
    TextView mTitleView;
    @BindView(R.id.title_bar_layout)
    RelativeLayout mTitleBarLayout;
    @BindView(R.id.lite_browser_view)
    EllalorBrowserView mLiteBrowserView;

    /**
     * title, url and displayTitleBar come from the extras "extra_title", "extra_url" and
     * "display_title_bar", and a missing string extra leaves its field null.
     */
    private String title;
    private String url;
    private boolean displayTitleBar;
    /**
     * Stays null until setupWebView runs, so onDestroy checks it before destroying.
     */
    private JsBridge jsBridge = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activities;
    }

    private void setupWebView() {
        // When the flag is false, the title bar keeps whatever visibility the layout gives it.
        if (displayTitleBar) {
            mTitleBarLayout.setVisibility(View.VISIBLE);
            mTitleView.setText(title);
        }
        SolrirelWebView webView = mLiteBrowserView.getWebView();
        // The bridge is bound to the web view, the activity and both clients, then started, all
        // before the URL loads.
        JsBridge bridge = ServiceRegistry.getInstance().getService(JsBridge.class);
        jsBridge = bridge;

        webView.setBrowserCallback(new WebPageClient(this));
        bridge.bindWebView(webView);
        bridge.bindActivity(this);
        bridge.bindWebViewClient(webView.getSolrirelWebViewCient());
        bridge.bindWebChromeClient(webView.getSolrirelWebChromeClient());
        bridge.start();
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on only when a web view exists.
        if (mLiteBrowserView.getWebView() != null) {
            mLiteBrowserView.getWebView().onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.titlebar_left)
    void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // If the web view consumes the back press, the activity stays open; otherwise it finishes.
        if (mLiteBrowserView.getWebView().handleBack()) {
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("extra_title");
        url = getIntent().getStringExtra("extra_url");
        // Defaults to true, so the title bar shows unless the caller passes false.
        displayTitleBar = getIntent().getBooleanExtra("display_title_bar", true);
        setupWebView();
        // Keeps the keyboard hidden on entry and resizes the window when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ActivityReleaser runs before the bridge is destroyed.
        ActivityReleaser.release(this);
        if (jsBridge != null) {
            jsBridge.destroy();
        }
    }

    /**
     * Static nested class, so it holds only the context it was given and no implicit outer
     * reference.
     */
    private static class WebPageClient extends BrowserCallback {
        Context context;

        public WebPageClient(Context context) {
            this.context = context;
        }

        // Landing page links are opened by the helper instead of the web view.
        @Override
        public boolean shouldOverrideUrl(WebView webView, String url) {
            String landingPageLink = LandingPageHelper.getLandingPageLink(url);
            // A null or empty link from the helper falls through to the default URL handling.
            if (!TextUtils.isEmpty(landingPageLink)) {
                LandingPageHelper.openLandingPage(context, landingPageLink);
                // Returning true reports the URL as handled here, after the helper has opened it.
                return true;
            }
            return super.shouldOverrideUrl(webView, url);
        }

    }
}
