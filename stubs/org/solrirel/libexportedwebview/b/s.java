// Stand-in for the exported web view library's data cleaner: a() removes cookies and web storage.
package org.solrirel.libexportedwebview.b;

import android.webkit.CookieManager;
import android.webkit.WebStorage;

public final class s {
    private static final s INSTANCE = new s();

    private s() {
    }

    public static s b() {
        return INSTANCE;
    }

    public void a() {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
    }
}
