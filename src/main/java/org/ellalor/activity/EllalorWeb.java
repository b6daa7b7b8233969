package org.ellalor.activity;

import org.solrirel.libexportedwebview.webview.JsCallGameListener;

/** Host hooks of the web activity pages. */
public final class EllalorWeb {
    /** Told when a page's script asks the app to open a game; null when the host handles none. */
    public static JsCallGameListener jsCallGameListener;

    private EllalorWeb() {
    }
}
