/*
 * A deprecated frame layout that inflates a swipe-to-refresh container holding an ActivityWebView
 * and wires them together. Both constructors store the context and then run the same setup in
 * initView, which sets the web view client, starts analytics, installs a default game callback and
 * attaches a refresh listener.
 */
package org.ellalor.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.ellalor.activity.analytics.AnalyticsTracker;

@Deprecated
public class ActivityBrowser extends FrameLayout {

    /**
     * Kept from the constructor; initView uses it to inflate the layout and initialise analytics.
     */
    Context context;

    SwipeRefreshLayout refreshLayout;

    ActivityWebView webView;

    public ActivityBrowser(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ActivityBrowser(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.aty_activity_browser, this);
        refreshLayout = findViewById(R.id.refresh_layout);
        webView = findViewById(R.id.activity_web);
        // webViewClient is already non-null here, because field initializers run after super(...)
        // returns and before the constructor body calls initView().
        webView.setWebViewClient(webViewClient);

        AnalyticsTracker.init(context);

        webView.setJsCallGameListener(new DefJSCallGameImp());
        // The listener is given this view, so a pull-to-refresh can act on the browser it belongs
        // to.
        refreshLayout.setOnRefreshListener(new BrowserRefreshListener(this));
    }

    public WebViewClient webViewClient = new ActivityWebViewClient(this);

    public ActivityWebView getWebView() {
        return webView;
    }
}
