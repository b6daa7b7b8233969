/*
 * Brush toolbar for the cut-out editor. The eraser and hand buttons switch the
 * GraffitiController's pen and swap which of the two tools is highlighted, and the save button
 * forwards to an OnEditListener. ButterKnife wires the views and click handlers in init, and seek
 * bar changes go to a SeekBarChangeListener built around this view. Every click handler does
 * nothing while enabled is false, and the tool buttons also need setGraffitiView first. Tool
 * clicks log a tracking event that carries the value set through setFromSource.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.util.AttributeSet;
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
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.push.CutoutStats;
import com.fennomex.camera.lite.graffiti.GraffitiController;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.model.layer.StickerPagerAdapter;
import com.fennomex.camera.lite.tracking.EventTracker;

public class SmartBrushListView extends FrameLayout implements StickerPagerAdapter.Listener {

    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.paint_eraser)
    View eraserBtn;
    @BindView(R.id.paint_hand)
    View handBtn;
    @BindView(R.id.edit_control_paint)
    View controlLayout;
    @BindView(R.id.rl_seekbar)
    View seekBarLayout;
    @BindView(R.id.edit_individual_paint_save)
    View saveButton;

    @BindView(R.id.iv_smart_crop)
    ImageView mIvSmartCrop;
    @BindView(R.id.tv_smart_crop)
    TextView mTvSmartCrop;
    @BindView(R.id.iv_eraser)
    ImageView mIvEraser;
    @BindView(R.id.tv_eraser)
    TextView mTvEraser;
    private OnEditListener editListener;

    /**
     * Set through setGraffitiView. Until then, eraser and hand clicks return without any effect.
     */
    GraffitiController graffitiView;

    private StickerPagerAdapter presenter;

    /**
     * Package-visible flag checked first by every click handler. While it is false, taps on
     * eraser, hand and save are ignored.
     */
    boolean enabled = true;
    OnSeekBarProgressChangedListener seekBarListener;

    /**
     * Passed as the source argument of tracking events, and null until setFromSource is called.
     */
    private String fromSource;

    public SmartBrushListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.smart_crop_brush_list_view, this);
        ButterKnife.bind(this);
        presenter = new StickerPagerAdapter(getContext());
        // Registers for smart crop results. onStickerSelected does nothing with them.
        presenter.setListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));

    }

    @OnClick(R.id.paint_eraser)
    void eraserPaint() {
        if (!enabled) {
            return;
        }

        if (graffitiView == null)
            return;

        // Logged only after both guards pass, so ignored taps produce no event.
        CameraSettings settings = CameraSettings.getInstance(MainApplication.getAppContext());
        EventTracker.logEvent("cutout_sub_function",
                fromSource, "" + CutoutStats.getTrackingValue(), settings.getTrackingLabel(), "cutout_sub_eraser");
        graffitiView.setPen(GraffitiController.Pen.ERASER);
        // false highlights the eraser and resets the smart-crop tool.
        setSmartCropSelect(false);
    }


    /**
     * true highlights smart crop and resets the eraser's icon and text, and false does the
     * reverse. Both branches set all four views, so exactly one tool shows as selected.
     */
    private void setSmartCropSelect(boolean isSmartCrop) {
        if (isSmartCrop) {
            //抠图图标被选中
            mIvSmartCrop.setImageResource(R.drawable.ai_cut_selected);
            mTvSmartCrop.setTextColor(getResources().getColor(R.color.cut_crop_select_ed));

            mIvEraser.setImageResource(R.drawable.cut_earser_icon_default);
            mTvEraser.setTextColor(getResources().getColor(R.color.edit_text_normal));
        } else {
            mIvSmartCrop.setImageResource(R.drawable.ai_cut_icon);
            mTvSmartCrop.setTextColor(getResources().getColor(R.color.edit_text_normal));

            mIvEraser.setImageResource(R.drawable.cut_earser_icon_selected);
            mTvEraser.setTextColor(getResources().getColor(R.color.cut_crop_select_ed));
        }
    }

    @OnClick(R.id.paint_hand)
    void handPaint() {
        if (!enabled) {
            return;
        }

        if (graffitiView == null)
            return;

        CameraSettings settings = CameraSettings.getInstance(MainApplication.getAppContext());
        EventTracker.logEvent("cutout_sub_function",
                fromSource, "" + CutoutStats.getTrackingValue(), settings.getTrackingLabel(), "cutout_sub_cut");
        graffitiView.setPen(GraffitiController.Pen.HAND);
        // The hand pen goes with the smart-crop highlight.
        setSmartCropSelect(true);
    }

    @OnClick(R.id.edit_individual_paint_save)
    void savePaint() {
        if (!enabled) {
            return;
        }
        // The save is dropped without notice when no OnEditListener is set.
        if (editListener != null) {
            editListener.onSave();
        }
    }

    public void setEditViewLevel2Listener(OnEditListener fgEditViewLevel2) {
        this.editListener = fgEditViewLevel2;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setGraffitiView(GraffitiController graffitiView) {
        this.graffitiView = graffitiView;
    }

    public void setOnSeekBarProgressChangedListener(OnSeekBarProgressChangedListener seekBarListener) {
        this.seekBarListener = seekBarListener;
    }

    @Override
    public void onStickerSelected(BrushEvent pen) {

    }

    public void setSaveButtonState(boolean isEnabled) {
        saveButton.setEnabled(true);
        // The bound save view must be a TextView, or this cast throws ClassCastException.
        TextView tv = (TextView) saveButton;
        tv.setTextColor(getResources().getColor(R.color.edit_text_normal));
    }

    /**
     * Callbacks for the seek bar's progress and for the start and stop of touch tracking.
     */
    public interface OnSeekBarProgressChangedListener {
        public void onProgressChanged(int progress);

        public void onStartTracking();

        public void onStopTracking();
    }

    public interface OnEditListener {
        public void onSave();
    }

    /**
     * VISIBLE shows the toolbar. Every other value, INVISIBLE included, hides it with GONE.
     */
    public void setViewVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            setVisibility(View.VISIBLE);
            setSaveButtonState(false);
        } else {
            setVisibility(View.GONE);
        }
        setSaveButtonState(false);
    }
}
