// Stand-in for the maker's utility library dp-to-px helper.
package org.uma.g;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
