/*
 * Gives the view a white rounded GradientDrawable background and raises it by the shadow radius. A
 * custom rounded outline, moved by the offsets, casts the shadow. On API level 28 and above the
 * shadow also takes the given colour.
 */
package com.fennomex.camera.lite.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Gives a view a rounded card background with a soft shadow of the given colour. */
public class ShadowHelper {
    public static void setShadow(View view, int cornerRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
        // The elevation, in pixels, controls how soft and wide the shadow is.
        view.setElevation(shadowRadius);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline moves by the offsets while the view stays put, so only the shadow
                // shifts; for example, offsetY 6 drops it 6 pixels. The view's size is read each
                // time the outline is requested.
                outline.setRoundRect(offsetX, offsetY, v.getWidth() + offsetX, v.getHeight() + offsetY, cornerRadius);
            }
        });
        // The shadow colour setters exist only from API 28. Before that, the system's default
        // shadow colour is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
    }

    public static void applyShadow(View view, int cornerRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        setShadow(view, cornerRadius, shadowColor, shadowRadius, offsetX, offsetY);
    }
}
