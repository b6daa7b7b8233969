package org.ellalor.activity;

import android.content.Context;
import android.util.AttributeSet;

import org.solrirel.libexportedwebview.webview.SolrirelWebView;

/** The web view of the (older) activity browser. */
public class ActivityWebView extends SolrirelWebView {
    public ActivityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
