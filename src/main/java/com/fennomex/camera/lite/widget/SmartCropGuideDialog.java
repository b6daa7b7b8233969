/*
 * Shows the introductory dialog for the smart-crop guide, with an animation, a start button and a
 * cancel icon. The caller should set the image path before the user taps start, because the start
 * button passes that path to CutEditActivity. Showing the dialog sets SmartCropGuideView's static
 * running flag to true and starts the animation one second later. The cancel icon and the back key
 * clear that flag. Any dismissal also stops the animation if it is playing.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.CutEditActivity;

import common.ui.dialog.base.BaseDialog;
import org.uma.util.DensityUtils;

public class SmartCropGuideDialog extends BaseDialog {
    /**
     * Controls the Log.d calls in this class, none of which run while this is false.
     */
    private static final Boolean DEBUG = false;
    private JsonAnimationView animationView;
    /**
     * Stays null until setImagePath is called, and is read only when the start button is tapped.
     */
    private String imagePath;

    public SmartCropGuideDialog(final Context context) {
        super(context);
        if (DEBUG) {
            Log.d("SmartCropGuideDialog", "SmartCropGuideDialog() ");
        }
        setContentView(R.layout.dialog_smart_crop_guide);
        animationView = findViewById(R.id.smart_crop_guide_animation_view);
        TextView startButton = findViewById(R.id.smart_crop_guide_button);
        ImageView cancelImage = findViewById(R.id.smart_crop_guide_cancel_img);
        // The asset folder and JSON are only loaded here; playback starts later, in show().
        animationView.setImageAssetsFolder("guide/images");
        animationView.setAnimation("guide/smart_crop_guide_step1.json");
        Drawable drawable = context.getResources().getDrawable(R.drawable.smart_crop_guide_dialog_start_icon);
        int size = DensityUtils.dp2px(getContext(), 24.0F);
        // setCompoundDrawables uses the drawable's own bounds, so a 24dp square is set first, or
        // the icon would not size as intended.
        drawable.setBounds(0, 0, size, size);
        startButton.setCompoundDrawables(null, null, drawable, null);
        startButton.setOnClickListener(view -> {
            if (DEBUG) {
                Log.d("SmartCropGuideDialog", "SmartCropGuideDialog() Click Start Button");
            }
            // Unlike the cancel path, this leaves SmartCropGuideView's running flag as show() set
            // it.
            dismiss();
            CutEditActivity.start(context, imagePath, "from_source_course_dialog");
        });
        cancelImage.setOnClickListener(view -> {
            if (DEBUG) {
                Log.d("SmartCropGuideDialog", "SmartCropGuideDialog() Click Cancel Button");
            }
            // Cleared before dismissing so SmartCropGuideView.isRunning() reports false once the
            // guide is abandoned.
            SmartCropGuideView.setRunning(false);
            dismiss();
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (DEBUG) {
            Log.d("SmartCropGuideDialog", "dismiss() ");
        }
        // Runs after the base dismiss and only cancels a playing animation.
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (DEBUG) {
            Log.d("SmartCropGuideDialog", "onBackPressed() ");
        }
        // Back is handled like the cancel icon.
        SmartCropGuideView.setRunning(false);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        Window window = getWindow();
        if (null != window) {
            // setContentView in the constructor triggers this callback, so the window is made
            // fullscreen and given its background as soon as the content exists.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int color = getContext().getResources().getColor(com.dalrezo.message.R.drawable.mes_center_ic_toolbar_back);
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The animation height is the screen width minus 35dp on each side, for example 1080px
        // minus 2×105px at density 3, which gives 870px.
        int size = DensityUtils.getScreenSize(getContext()).x - DensityUtils.dp2px(getContext(), 35.0F) * 2;
        ViewGroup.LayoutParams layoutParams = animationView.getLayoutParams();
        layoutParams.height = size;
        animationView.setLayoutParams(layoutParams);
    }

    @Override
    public void show() {
        super.show();
        if (DEBUG) {
            Log.d("SmartCropGuideDialog", "show() ");
        }
        SmartCropGuideView.setRunning(true);
        // The Handler uses the looper of the calling thread, and the isAnimating check keeps a
        // running animation from restarting.
        new Handler().postDelayed(() -> {
            if (!animationView.isAnimating()) {
                animationView.playAnimation();
            }
        }, 1000);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
