// Stand-in for the maker's utility library dialog helper (same work as org.uma.c.a_2).
package org.uma.utils;

import android.app.Dialog;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static void show(Dialog dialog) {
        org.uma.c.a_2.b(dialog);
    }

    public static void dismiss(Dialog dialog) {
        org.uma.c.a_2.a(dialog);
    }
}
