/*
 * A frame that builds its own SolrirelWebView, fills itself with it, and exposes it. Back handling
 * and activity results are forwarded to the web view. The web view only sees them if the hosting
 * activity calls handleBack and onActivityResult.
 */
package org.ellalor.activity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.solrirel.libexportedwebview.webview.SolrirelWebView;

/** The web view of an activity page, filling this frame. */
public class EllalorBrowserView extends FrameLayout {
    private final SolrirelWebView webView;

    public EllalorBrowserView(Context context) {
        this(context, null);
    }

    public EllalorBrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The web view is built from the context alone, so XML attributes given to this frame
        // never reach it.
        webView = new SolrirelWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SolrirelWebView getWebView() {
        return webView;
    }

    public boolean handleBack() {
        return webView.handleBack();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        webView.onActivityResult(requestCode, resultCode, data);
    }
}
