// Stand-in for the maker's utility: a system service by name, or null when it is unavailable.
package org.d.a.f;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    public static Object a(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
