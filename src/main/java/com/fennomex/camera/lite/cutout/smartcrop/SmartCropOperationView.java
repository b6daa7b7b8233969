/*
 * Bottom toolbar of the smart-crop screen. It binds its child views with ButterKnife, switches a
 * graffiti controller between hand and eraser pens, highlights the chosen tool, and forwards the
 * size seek bar's callbacks to a listener. setGraffitiView must be called before the pen buttons
 * do anything, because both click handlers and resetToDefaultPen return early on a null
 * controller. enable and disable gate only the two pen clicks, not the seek bar. Each pen click
 * logs a tracking event with the source given to setFromSource.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.common.dialog.DialogHelper;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.push.CutoutStats;
import com.fennomex.camera.lite.tracking.EventTracker;
import com.fennomex.camera.lite.user.prefs.DislikeTracker;
import com.fennomex.camera.lite.widget.CropHelpDialog;

public class SmartCropOperationView extends FrameLayout {
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.paint_eraser)
    View eraserBtn;
    @BindView(R.id.paint_hand)
    View handBtn;
    @BindView(R.id.iv_smart_crop)
    ImageView mIvSmartCrop;
    @BindView(R.id.tv_smart_crop)
    TextView mTvSmartCrop;
    @BindView(R.id.iv_eraser)
    ImageView mIvEraser;
    @BindView(R.id.tv_eraser)
    TextView mTvEraser;
    @BindView(R.id.edit_control_paint)
    View controlLayout;
    @BindView(R.id.rl_seekbar)
    View seekBarLayout;

    /**
     * Passed as the source of the click events; it stays null until setFromSource is called.
     */
    private String fromSource;

    /**
     * May be null, in which case seek bar events are dropped.
     */
    OnSeekBarProgressChangedListener progressListener;
    com.fennomex.camera.lite.graffiti.GraffitiController graffitiView;

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    /**
     * Read only by handPaint and eraserPaint; it starts true.
     */
    boolean operationEnabled = true;

    public void setGraffitiView(com.fennomex.camera.lite.graffiti.GraffitiController graffitiView) {
        this.graffitiView = graffitiView;
    }

    public void setOnSeekBarProgressChangedListener(OnSeekBarProgressChangedListener l) {
        progressListener = l;
    }

    /**
     * Like SeekBar.OnSeekBarChangeListener but without the SeekBar argument or the fromUser flag,
     * so progress set from code is reported the same as a drag.
     */
    public interface OnSeekBarProgressChangedListener {
        void onStartTrackingTouch();

        void onProgressChanged(int progress);

        void onStopTrackingTouch();
    }

    public SmartCropOperationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflation must come first: ButterKnife.bind looks the required views up among the
        // inflated children and throws if one is missing.
        inflate(context, R.layout.cutout_operation_smartcrop_bottom_operation_view, this);
        ButterKnife.bind(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressListener != null) {
                    progressListener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) {
                    progressListener.onStartTrackingTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) {
                    progressListener.onStopTrackingTouch();
                }
            }
        });

        //更大的触摸响应范围
        seekBarLayout.setOnTouchListener((v, event) -> {
            Rect seekRect = new Rect();
            seekBar.getHitRect(seekRect);
            // Accepts touches within 50 px above or below the seek bar's hit rect. For a rect with
            // top 100 and bottom 140, event y from 50 to 190 is accepted.
            if (event.getY() >= (seekRect.top - 50) && event.getY() <= (seekRect.bottom + 50)) {
                // Every accepted touch gets the same y, the rect's top plus half its height
                // (integer division), so a touch anywhere in the band lands on the track line.
                float y = seekRect.top + seekRect.height() / 2;
                // x is made relative to the bar's left edge and clamped to 0..width. With left 20
                // and width 300, a touch at 5 gives -15 and becomes 0, and a touch at 400 gives
                // 380 and becomes 300.
                float x = event.getX() - seekRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekRect.width()) {
                    x = seekRect.width();
                }
                // The copy keeps the original down time, event time and action, so down, move and
                // up reach the seek bar as one gesture.
                MotionEvent seekEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                boolean handled = seekBar.onTouchEvent(seekEvent);
                // MotionEvent.obtain takes from a shared pool, so the copy is handed back once the
                // seek bar has handled it.
                seekEvent.recycle();
                return handled;
            }
            // Touches outside the band are not consumed.
            return false;
        });
    }

    /**
     * Sets the hand pen at size 10 in black and highlights the smart-crop tool. Unlike handPaint,
     * it ignores operationEnabled and logs nothing.
     */
    public void resetToDefaultPen() {
        if (graffitiView == null) {
            return;
        }

        graffitiView.setPen(com.fennomex.camera.lite.graffiti.GraffitiController.Pen.HAND);
        graffitiView.setPaintSize(10.0F);
        graffitiView.setColor(Color.BLACK);
        setSmartCropSelect(true);
    }

    @OnClick(R.id.paint_hand)
    void handPaint() {
        if (!operationEnabled) {
            return;
        }

        if (graffitiView == null) {
            return;
        }

        CameraSettings cameraSettings = CameraSettings.getInstance(MainApplication.getAppContext());
        EventTracker.logClick("cutout_function", fromSource, "" + CutoutStats.getCutoutCount(),
            cameraSettings.getTrackingValue(), "cutout_cut");
        graffitiView.setPen(com.fennomex.camera.lite.graffiti.GraffitiController.Pen.HAND);
        setSmartCropSelect(true);
    }

    @OnClick(R.id.paint_eraser)
    void eraserPaint() {
        if (!operationEnabled) {
            return;
        }

        if (graffitiView == null) {
            return;
        }
        CameraSettings cameraSettings = CameraSettings.getInstance(MainApplication.getAppContext());
        EventTracker.logClick("cutout_function", fromSource, "" + CutoutStats.getCutoutCount(),
            cameraSettings.getTrackingValue(), "cutout_eraser");


        graffitiView.setPen(com.fennomex.camera.lite.graffiti.GraffitiController.Pen.ERASER);
        setSmartCropSelect(false);

        // The help dialog shows once. The flag reads true when unset and is written false right
        // after showing, so later eraser clicks skip it.
        if (DislikeTracker.getBoolean(getContext(), "key_first_click_eraser_operation", true)) {
            DialogHelper.show(new CropHelpDialog(getContext()));
            DislikeTracker.putBoolean(getContext(), "key_first_click_eraser_operation", false);
        }
    }

    /**
     * true highlights the smart-crop icon and text and resets the eraser's; false does the
     * reverse, so one tool at a time looks selected.
     */
    private void setSmartCropSelect(boolean isSmartCrop) {
        if (isSmartCrop) {
            mIvSmartCrop.setImageResource(R.drawable.ai_cut_selected);
            mTvSmartCrop.setTextColor(getResources().getColor(R.color.cut_crop_select_ed));
            mIvEraser.setImageResource(R.drawable.cut_earser_icon_default);
            mTvEraser.setTextColor(getResources().getColor(com.nortetro.R.drawable.cp_inter_vector_close_1));
        } else {
            mIvSmartCrop.setImageResource(R.drawable.ai_cut_icon);
            mTvSmartCrop.setTextColor(getResources().getColor(com.nortetro.R.drawable.cp_inter_vector_close_1));
            mIvEraser.setImageResource(R.drawable.cut_earser_icon_selected);
            mTvEraser.setTextColor(getResources().getColor(R.color.cut_crop_select_ed));
        }
    }

    /**
     * Only the flag changes; the buttons look the same whether enabled or not.
     */
    public void enable() {
        operationEnabled = true;
    }

    public void disable() {
        operationEnabled = false;
    }
}
