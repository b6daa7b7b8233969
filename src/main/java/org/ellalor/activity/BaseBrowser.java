/*
 * An abstract activity that hosts an EllalorBrowserView built by the subclass. onCreate reads the
 * url extra, takes the content view, records the active id and logs a page event, then binds the
 * web view, its chrome and view clients and this activity to the JsBridgeLauncher from the service
 * registry, starts the bridge and loads the url. Pausing, resuming and destroying the web view
 * follow the activity lifecycle only when BrowserConfig enables it. createContentView must assign
 * browserView, because every step after it dereferences that field.
 */
package org.ellalor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chaos.engine.js.bridge.JsBridgeLauncher;
import com.chaos.library.registry.ServiceRegistry;

import org.ellalor.account.core.AccountSdk;
import org.ellalor.account.core.util.AccountUtils;

public abstract class BaseBrowser extends Activity {
    protected EllalorBrowserView browserView;
    protected String url;

    protected boolean isWebViewReady = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The url is read first because loadUrl() at the end of onCreate loads it.
        loadUrlFromIntent(getIntent());

        setContentView(createContentView());
        // Runs after createContentView because it may set a JS listener on the browser view's web
        // view.
        reportActive();
        JsBridgeLauncher launcher = ServiceRegistry.getInstance().getService(JsBridgeLauncher.class);
        launcher.bindWebView(browserView.getWebView());
        launcher.bindWebChromeClient(browserView.getWebView().getSolrirelWebChromeClient());
        launcher.bindWebViewClient(browserView.getWebView().getSolrirelWebViewCient());
        launcher.bindActivity(BaseBrowser.this);
        // The bridge is started before the first page load, so it is already running when the url
        // loads.
        launcher.start();
        loadUrl();
        // Set last, so the lifecycle hooks below touch the web view only once onCreate has fully
        // run and only if the config allows it.
        isWebViewReady = BrowserConfig.getInstance(getApplication()).isLifecycleEnabled();
    }

    private void reportActive() {
        if (getIntent() != null) {
            // A missing extra gives -1, the same value onDestroy resets to, so -1 stands for no
            // active page.
            int activeId = getIntent().getIntExtra("active_id", -1);
            ActiveManager.getInstance().setActiveId(activeId);
            if (AccountSdk.getLogger() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("name_s", "AT_page_activity_web");
                bundle.putString("flag_s", AccountUtils.isLogin(this) ? "login" : "unLogin");
                bundle.putString("from_source_s", String.valueOf(activeId));
                // The event carries the page name, the login state as "login" or "unLogin", and
                // the active id as text, e.g. 12 becomes "12".
                AccountSdk.getLogger().log(67240565, bundle);
            }
            // A listener set globally on EllalorWeb replaces whatever game listener the web view
            // already had.
            if (EllalorWeb.jsCallGameListener != null)
                browserView.getWebView().setJsCallGameListener(EllalorWeb.jsCallGameListener);
        }
    }

    protected abstract View createContentView();

    protected void loadUrlFromIntent(Intent intent) {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void onBackPressed() {
        if (browserView != null) {
            // A true result means the browser view consumed the back press, so the activity stays
            // open.
            if (browserView.handleBack()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (browserView != null) {
            browserView.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void loadUrl() {
        browserView.getWebView().loadUrl(url);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the id set in reportActive so this page is no longer reported as active.
        ActiveManager.getInstance().setActiveId(-1);
        if (isWebViewReady)
            browserView.getWebView().destroyWebView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isWebViewReady)
            browserView.getWebView().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isWebViewReady)
            browserView.getWebView().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
