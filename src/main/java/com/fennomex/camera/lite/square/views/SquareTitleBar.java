/*
 * Builds the square pages' title bar in code. A back button sits at the start edge and a menu
 * button at the end edge, both the same square size with padding. The menu button stays hidden
 * until an icon is set.
 */
package com.fennomex.camera.lite.square.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Title bar of the square pages: back button on the left, an optional menu button on the right. */
public class SquareTitleBar extends FrameLayout {
    private final ImageView backView;
    private final ImageView menuView;

    public SquareTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, with a quarter of that as padding: at density 2, size is 96px and pad is
        // 24px, leaving 48px for the icon.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int pad = size / 4;
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        backView.setPadding(pad, pad, pad, pad);
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        menuView = new ImageView(context);
        // Gives the menu button the iv_share id from that R class, so a lookup by that id finds
        // it.
        menuView.setId(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.iv_share);
        menuView.setPadding(pad, pad, pad, pad);
        // Hidden until setMenuIconRes is called.
        menuView.setVisibility(GONE);
        addView(menuView, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setMenuIconRes(Drawable icon) {
        menuView.setImageDrawable(icon);
        // Setting any drawable, even null, makes the button visible.
        menuView.setVisibility(VISIBLE);
    }

    public void setMenuClickListener(View.OnClickListener listener) {
        menuView.setOnClickListener(listener);
    }
}
