package com.dalrezo.message;

import android.widget.ImageView;

/**
 * Loads a message's icon from its URL; supplied by the app.
 */
public interface MessageImageLoader {
    void inflateIcon(ImageView icon, String url);
}
