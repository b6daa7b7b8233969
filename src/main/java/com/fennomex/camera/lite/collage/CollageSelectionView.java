/*
 * A plain LinearLayout that only shows the collage_selection drawable as its background;
 * CollageEditView uses it as the frame over a selected cell. Both constructors set the background,
 * using setBackground or the older setBackgroundDrawable depending on AppFlags.hasJellyBean.
 */
package com.fennomex.camera.lite.collage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.AppFlags;

public class CollageSelectionView extends LinearLayout {

    public CollageSelectionView(Context context) {
        super(context);
        updateBackground();
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void updateBackground() {
        if (AppFlags.hasJellyBean) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.collage_selection));
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.collage_selection));
        }
    }

    public CollageSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateBackground();
    }
}
