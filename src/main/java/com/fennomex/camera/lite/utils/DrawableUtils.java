/*
 * Tints drawables and renders tinted resources to bitmaps, passing null through when a resource
 * yields no drawable.
 */
package com.fennomex.camera.lite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) return null;
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource. wrap lets DrawableCompat apply the tint on older API
        // levels.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable getTintedDrawable(Context context, int resId, int color) {
        return tint(ContextCompat.getDrawable(context, resId), color);
    }

    public static Drawable tintDrawable(Context context, int resId, int color) {
        return getTintedDrawable(context, resId, color);
    }

    /** The drawable resId, or fallbackResId when resId gives none. */
    public static Drawable getDrawable(Context context, int resId, int fallbackResId) {
        Drawable d = ContextCompat.getDrawable(context, resId);
        // The fallback can also come back null.
        return d != null ? d : ContextCompat.getDrawable(context, fallbackResId);
    }

    public static Bitmap tintedBitmap(Context context, int resId, int color) {
        Drawable d = getTintedDrawable(context, resId, color);
        if (d == null) return null;
        // Intrinsic size is -1 for drawables without one, such as plain colors; clamping to 1
        // keeps createBitmap from rejecting the size.
        int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(bitmap));
        return bitmap;
    }
}
