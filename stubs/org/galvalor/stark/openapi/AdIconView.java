// Stand-in for the ad mediation SDK's icon view: shows the ad icon, or a plain placeholder square.
package org.galvalor.stark.openapi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.galvalor.stark.core.natives.NativeStaticViewHolder;

public class AdIconView extends FrameLayout {
    private final ImageView imageView;

    public AdIconView(Context context) {
        this(context, null);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.rgb(255, 160, 0));
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void loadImage(NativeStaticViewHolder holder, String url) {
        ImageLoader.load(imageView, url);
    }

    public void loadIcon(NativeStaticViewHolder holder, String url) {
        loadImage(holder, url);
    }
}
