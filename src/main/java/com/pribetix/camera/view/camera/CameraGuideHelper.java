/*
 * Shows one-time hand-gesture hints over the camera screen and removes them again. Each show
 * method returns early without a context or without granted camera permission. It then checks an
 * AppPreferences boolean and sets it to true before displaying, so a hint counts as seen even when
 * the context is not an Activity and nothing is drawn. showGuide and initGuide delegate to the two
 * show methods.
 */
package com.pribetix.camera.view.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.floatview.HandGestureView;

import org.hercules.prm.PermissionManager;
import org.hercules.prm.PermissionState;

/**
 * Description:
 * 引导动画的显示管理类
 */
public class CameraGuideHelper {

    /**
     * 滑动切换摄像头引导显示
     */
    public static void showSwitchCameraGuide(Context context) {
        if (context == null) {
            return;
        }
        // The permission check comes before the flag write, so a hint skipped while the camera is
        // unavailable is not marked as shown.
        if (PermissionState.FLAG_PERMISSIOIN_ACCEPT != PermissionManager.getInstance(context).checkPermission(Manifest.permission.CAMERA)) {
            // 相机权限不可用
            return;
        }
        if (AppPreferences.getInstance().getBoolean("take_photo_switch_camera_guide_shown")) {
            return;
        }
        // The flag is marked before showing, so repeated calls never put up a second copy of this
        // hint.
        AppPreferences.getInstance().putBoolean("take_photo_switch_camera_guide_shown", true);
        if (context instanceof Activity) {
            HandGestureView.Builder builder;
            builder = new HandGestureView.Builder((Activity) context);
            builder.setText(context.getResources().getString(R.string.swipe_up));
            // This hint uses type 0, while the mode hints in showModeGuide use type 1.
            builder.setType(0);
            builder.build().show();
        }
    }

    /**
     * 展示模式引导提示
     */
    public static void showModeGuide(Context context, int type) {
        if (context == null) {
            return;
        }
        if (PermissionState.FLAG_PERMISSIOIN_ACCEPT != PermissionManager.getInstance(context).checkPermission(Manifest.permission.CAMERA)) {
            // 相机权限不可用
            return;
        }
        String tag = "";
        String text = "";
        // Types 0, 1 and 2 each map to their own preference key and text. Any other type leaves
        // tag empty and returns at the emptiness check below.
        switch (type) {
            case 0:
                tag = "take_photo_change_mode_guide_shown";
                text = context.getResources().getString(R.string.take_photo_change_mode_tip);
                break;
            case 1:
                tag = "take_photo_switch_filter_guide_shown";
                text = context.getResources().getString(R.string.swipe_left);
                break;
            case 2:
                tag = "take_photo_switch_poster_guide_shown";
                text = context.getResources().getString(R.string.take_photo_switch_poster_tip);
                break;
        }

        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (AppPreferences.getInstance().getBoolean(tag)) {
            return;
        }
        AppPreferences.getInstance().putBoolean(tag, true);

        if (context instanceof Activity) {
            HandGestureView.Builder builder;
            builder = new HandGestureView.Builder((Activity) context);
            builder.setText(text);
            builder.setType(1);
            builder.build().show();
        }

    }

    public static boolean dismissHandGesture(Activity activity) {
        boolean result = false;
        // Climbs two parents above the content view to the container the gesture view is attached
        // under, then finds it by tag. Returns true only when a view was found and dismissed.
        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getParent().getParent();
        HandGestureView view = viewGroup.findViewWithTag("HandGestureViewTag");
        if (view != null) {
            view.dismiss();
            result = true;
        }
        return result;
    }

    public static void showGuide(Activity activity) {
        showSwitchCameraGuide(activity);
    }

    public static void initGuide(Activity activity, int type) {
        showModeGuide(activity, type);
    }
}
