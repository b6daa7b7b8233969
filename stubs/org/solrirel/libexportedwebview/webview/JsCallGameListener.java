// Stand-in for the exported web view library's hook for a page asking the app to open a game.
package org.solrirel.libexportedwebview.webview;

public interface JsCallGameListener {
    void onCallGame(String data);
}
