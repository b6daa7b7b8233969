// Stand-in for the cross-promotion SDK's image loader hook.
package com.nortetro;

import android.widget.ImageView;

public interface ImageLoader {
    void load(String url, int placeholderRes, ImageView view);
}
