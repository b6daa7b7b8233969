// Stand-in for the maker's utility library interface of a notification with tool buttons.
package org.uma.d;

import android.content.Context;

public interface a_2 {
    void onToolClicked(int operation, Context context);
}
