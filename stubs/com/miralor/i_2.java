// Stand-in for the update SDK's image loader hook.
package com.miralor;

import android.widget.ImageView;

public interface i_2 {
    void a(ImageView view, String url);
}
