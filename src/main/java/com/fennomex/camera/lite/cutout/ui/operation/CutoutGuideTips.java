/*
 * Shows a non-modal guide popup with the select-image title above a given view, and counts each
 * display in the private SharedPreferences file cutout_guide_file. showGuide returns false without
 * showing anything once the stored count has reached the limit. The count is read through
 * getPrefInt and written through putPrefInt, both on the same file and key.
 */
package com.fennomex.camera.lite.cutout.ui.operation;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.model.popup.PhotoLoadTask;

public class CutoutGuideTips {
    // The guide is shown at most twice.
    private static boolean shouldShowGuide(Context context) {
        int value = getPrefInt(context, "p_k_c_s_i_g", 0);
        return value < 2;
    }

    public static boolean showGuide(View view) {
        final Context context = view.getContext();
        if (!shouldShowGuide(context)) {
            return false;
        }
        // The count is raised and stored before the popup is built, so a display is counted even
        // if showing throws. For example, a stored 1 becomes 2, and every later call returns
        // false.
        int value = getPrefInt(context, "p_k_c_s_i_g", 0);
        value++;
        putPrefInt(context, "p_k_c_s_i_g", value);

        int backgroundColor = context.getResources().getColor(R.color.white);
        // The builder gets the application context, while the anchor view still ties the popup's
        // position to the given view.
        PhotoLoadTask.Builder builder = new PhotoLoadTask.Builder(context.getApplicationContext());
        builder.setAnchorView(view);
        builder.setGravity(Gravity.TOP);
        builder.setBackgroundColor(backgroundColor);
        builder.setArrowColor(backgroundColor);
        builder.setMargin(0.0F);
        builder.setOverlayMode(com.nortetro.R.id.src_atop);
        builder.setModal(false);
        builder.setDismissOnOutsideTouch(true);
        builder.setContentView(R.layout.popup_cutout_guide_select_image, R.id.tv_title);
        builder.setText(R.string.cutout_guide_select_image_title);
        builder.setDismissOnInsideTouch(true);
        builder.setShowArrow(true);
        builder.build().show();
        return true;
    }

    private static int getPrefInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("cutout_guide_file", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    private static void putPrefInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("cutout_guide_file", Context.MODE_PRIVATE).edit();
        // apply writes to disk asynchronously, but reads in the same process see the new value at
        // once.
        editor.putInt(key, value).apply();
    }
}
