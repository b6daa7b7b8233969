/*
 * Shows one stored message by loading its body as a URL into a WebView, or shows an empty/error
 * layout when the body is blank. onCreate records open analytics, binds views, then loads the
 * message from MessageDatabase and marks it read. Only when the body is non-empty does it
 * configure the WebView, load the content and register a connectivity receiver. When the network
 * comes back, the receiver calls onRetry to hide the error layout and reload. onDestroy
 * unregisters that receiver and tears down the WebView.
 */
package com.dalrezo.message;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class MessageDetailActivity extends BaseActivity {

    private final String TAG = "MessageDetailActivity";
    public static final String EXTRA_TITLE = "mes_center_title";
    public static final String EXTRA_ID = "mes_center_id";

    private Message message;
    private WebView wvContent;
    private ProgressBar pbLoading;
    private NetworkChangeReceiver networkChangeReceiver;
    private View layoutEmpty;

    /**
     * The title comes from the launching intent's EXTRA_TITLE extra.
     */
    @Override protected String toolbarTitle() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    /**
     * The layout is resolved by resource name at runtime instead of through a generated R
     * constant.
     */
    @Override protected int layoutId() {
        return Util.getLayout(this, "mes_center_activity_message_detail");
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Track analytics events
        trackEvent();

        // Init view
        initViews();

        // Handle message
        handleMessage();
    }

    private void initViews() {
        wvContent = (WebView) findViewById(Util.getViewId(this, "mes_center_detail_wv_content"));
        pbLoading = (ProgressBar) findViewById(Util.getViewId(this, "mes_center_detail_pb_loading"));
        layoutEmpty = findViewById(Util.getViewId(this, "mes_center_detail_layout_empty"));
    }

    /**
     * This also runs right after onCreate, so the first load is followed by a reload; the WebView
     * is refreshed every time the screen comes back to the foreground.
     */
    @Override protected void onResume() {
        super.onResume();
        if (wvContent != null) {
            wvContent.reload();
        } else {
            super.finish();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
        destroyWebView();
    }

    private void trackEvent() {
        Intent fromIntent = getIntent();
        if (fromIntent == null) return;

        // Both events are sent only when fromNoti is set and an analytics instance is configured;
        // otherwise nothing is tracked.
        MessageAnalytics analytics = MessageCenter.get(this).getMessageAnalytics();
        if (fromNoti && analytics != null) {
            analytics.trackNotificationOpened("MSC_NOTI_OPENED");
            analytics.trackMessageFirstOpened("MSC_FIRST_OPENED");
        }
    }

    private void handleMessage() {
        // A missing EXTRA_ID falls back to 0, which is then looked up like any other id.
        int messageId = getIntent().getIntExtra(EXTRA_ID, 0);
        MessageDatabase dbHelper = MessageDatabase.getInstance();
        message = dbHelper.getMessageById(messageId);

        // Assert messageBody is not empty.
        if (TextUtils.isEmpty(message.getBody())) {
            // A blank body skips the WebView setup and the receiver registration, so onDestroy
            // later finds networkChangeReceiver still null.
            showErrorLayout();
            return;
        } else {
            //set message is read
            message.setRead(true);
            // The read flag is persisted before any loading, so the message counts as read even if
            // the page later fails.
            dbHelper.updateStatusRead(message);
        }

        // Init webView
        initWebview();

        // Handle WebView content
        loadContent();

        // Register Network receiver
        registerNetworkReceiver();
    }

    private void showErrorLayout() {
        layoutEmpty.setVisibility(View.VISIBLE);
        TextView tvErrorMessage = (TextView) findViewById(Util.getViewId(this, "mes_center_detail_tv_error"));
        tvErrorMessage.setText(getString(Util.getString(this, "mes_center_detail_error_message")));
    }

    @SuppressWarnings("deprecation")
    private void initWebview() {
        // Starts the page at 63% scale.
        wvContent.setInitialScale(63);

        WebSettings websettings = wvContent.getSettings();
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        websettings.setAppCacheEnabled(false);
        websettings.setNeedInitialFocus(false);

        //setting text size
        float px = getResources().getConfiguration().fontScale * 200;
        // The system font scale is doubled into a text zoom, e.g. fontScale 1.0 gives 200 and 1.15
        // gives 230.
        websettings.setTextZoom((int) px);

        //allow zoom
        websettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled, but the on-screen +/- buttons are hidden.
        websettings.setDisplayZoomControls(false);

        websettings.setDefaultTextEncodingName("UTF-8");
        websettings.setUseWideViewPort(true);
        websettings.setJavaScriptEnabled(true);
        websettings.setDomStorageEnabled(true);
        websettings.setAppCacheEnabled(true);
        websettings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only on API 21 and later, so older devices skip it.
            websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wvContent.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pbLoading.setVisibility(View.VISIBLE);
            }

            // The progress bar covers the span from onPageStarted to here.
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);

                //hide header, footer
                view.loadUrl("javascript:(function() { " +
                        "document.getElementById('footer').style.display='none'; " +
                        "document.getElementById('header').style.display='none';" +
                        "})()");

                view.setVisibility(View.VISIBLE);

                view.loadUrl("javascript:(function() { " +
                        "document.getElementById('footer').style.display='none'; " +
                        "document.getElementById('header').style.display='none';" +
                        "})()");

            }

            // Newer callback: only main-frame failures switch to the error layout, so a failed
            // sub-resource such as an image leaves the page shown.
            @TargetApi(Build.VERSION_CODES.M)
            @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.i(TAG, "onReceivedError: [1] " + error.getErrorCode() + ", " + error.getDescription());
                if (request.isForMainFrame()) {
                    handleWebViewError(view);
                }
            }

            // Legacy callback, used on older API levels, reports page-level errors and always
            // switches to the error layout.
            @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i(TAG, "onReceivedError: [2]");
                handleWebViewError(view);
            }

            private void handleWebViewError(WebView view) {
                try {
                    // Loading about:blank replaces the WebView's own error page before the view is
                    // hidden and the empty layout is shown.
                    view.loadUrl("about:blank");
                    view.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }

            // The dialog has only a Cancel button, which cancels the request; the handler is given
            // no other choice.
            @Override public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MessageDetailActivity.this);
                builder.setTitle("SSL Certificate Error");
                builder.setMessage("SSL Certificate error. The page can't be loaded securely.");
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            // The request-based overload delegates to the String version below.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(wvContent, request.getUrl().toString());
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Schemes other than http/https fall back to the default handling.
                if (!TextUtils.equals(scheme, "http") && !TextUtils.equals(scheme, "https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Web links are handed to an external app through ACTION_VIEW; returning true
                // stops the WebView from navigating itself.
                startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        });
    }

    /**
     * Called by NetworkChangeReceiver; without a connection it only keeps the empty layout
     * visible.
     */
    public void onRetry() {
        if (isNetworkAvailable()) {
            layoutEmpty.setVisibility(View.GONE);
            loadContent();
        } else {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("MissingPermission")
    private boolean isNetworkAvailable() {
        boolean isConnectedOrConnecting = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isConnectedOrConnecting = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            return isConnectedOrConnecting;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnectedOrConnecting;
    }

    private void loadContent() {
        try {
            // Any exception from loading closes the screen.
            wvContent.loadUrl(message.getBody());
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void registerNetworkReceiver() {
        try {
            networkChangeReceiver = new NetworkChangeReceiver();
            // Listens for the CONNECTIVITY_ACTION broadcast; a registration failure is only
            // logged, and the screen then gets no automatic retry.
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkChangeReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterNetworkReceiver() {
        try {
            if (networkChangeReceiver != null) {
                unregisterReceiver(networkChangeReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The WebView is detached from its parent before destroy(); any failure, such as a null
     * parent, is logged and ignored.
     */
    private void destroyWebView() {
        try {
            if (wvContent == null) return;

            wvContent.removeAllViews();
            ((ViewManager) wvContent.getParent()).removeView(wvContent);
            wvContent.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to broadcasts that arrive while a network is connected or connecting; loss of
     * connectivity is ignored here.
     */
    final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            if (isNetworkAvailable()) {
                onRetry();
            }
        }
    }
}
