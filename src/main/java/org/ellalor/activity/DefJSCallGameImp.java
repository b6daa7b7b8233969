package org.ellalor.activity;

import org.solrirel.libexportedwebview.webview.JsCallGameListener;

/** Passes a page's game request to the host's listener, if any. */
public class DefJSCallGameImp implements JsCallGameListener {
    @Override
    public void onCallGame(String data) {
        if (EllalorWeb.jsCallGameListener != null) EllalorWeb.jsCallGameListener.onCallGame(data);
    }
}
