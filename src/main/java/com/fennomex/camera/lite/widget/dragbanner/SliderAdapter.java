package com.fennomex.camera.lite.widget.dragbanner;

import android.content.Context;
import android.view.View;

/** Makes the view of one slide. */
public interface SliderAdapter<T> {
    View getView(Context context, T data, int position);
}
