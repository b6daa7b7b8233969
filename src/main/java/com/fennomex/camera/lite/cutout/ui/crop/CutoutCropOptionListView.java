/*
 * Row of six crop-ratio buttons for the cutout editor. Each click handler, wired by the view
 * binding, passes a click-rate check and calls selectCropType, which restyles the buttons and then
 * reports the new type to the listener. setCropType moves the highlight by first restoring the
 * button recorded in cropType and then highlighting the new one; called from outside, it changes
 * the highlight without notifying the listener.
 */
package com.fennomex.camera.lite.cutout.ui.crop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.DrawableUtils;

public class CutoutCropOptionListView extends LinearLayout {

    @BindView(R.id.crop_1_1)
    TextView crop11Button;
    @BindView(R.id.crop_free)
    TextView cropFreeButton;
    @BindView(R.id.crop_3_4)
    TextView crop34Button;
    @BindView(R.id.crop_4_3)
    TextView crop43Button;
    @BindView(R.id.crop_9_16)
    TextView crop916Button;
    @BindView(R.id.crop_16_9)
    TextView crop169Button;
    @BindView(R.id.iv_crop_free)
    ImageView ivCropFree;
    @BindView(R.id.iv_crop_1_1)
    ImageView ivCrop11;
    @BindView(R.id.iv_crop_3_4)
    ImageView ivCrop34;
    @BindView(R.id.iv_crop_4_3)
    ImageView ivCrop43;
    @BindView(R.id.iv_crop_16_9)
    ImageView ivCrop169;
    @BindView(R.id.iv_crop_9_16)
    ImageView ivCrop916;
    /**
     * Optional; while null, selections only change the highlight.
     */
    private Listener listener = null;
    /**
     * The highlighted type; setCropType reads it to know which button to restore before replacing
     * it.
     */
    private CropType cropType = CropType.CROP_TYPE_FREE;

    /**
     * The only constructor takes attributes, so the view is built from XML, and inflation and
     * binding happen right here.
     */
    public CutoutCropOptionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void selectCropType(CropType cropType) {
        // The highlight changes before the listener is told of the selection.
        setCropType(cropType);
        if (null != listener) {
            listener.onCropTypeSelected(cropType);
        }
    }

    /**
     * Replaces any previous listener; null stops notifications.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.round_crop_1_1)
    void onClickCrop11() {
        // ClickUtils.canClick gates each handler, on top of the debounce in the binding's click
        // listener.
        if (!ClickUtils.canClick()) {
            return;
        }
        selectCropType(CropType.CROP_TYPE_1_1);
    }

    @OnClick(R.id.round_crop_16_9)
    void onClickCrop169() {
        if (!ClickUtils.canClick()) {
            return;
        }
        selectCropType(CropType.CROP_TYPE_16_9);
    }

    @OnClick(R.id.round_crop_3_4)
    void onClickCrop34() {
        if (!ClickUtils.canClick()) {
            return;
        }
        selectCropType(CropType.CROP_TYPE_3_4);
    }

    @OnClick(R.id.round_crop_4_3)
    void onClickCrop43() {
        if (!ClickUtils.canClick()) {
            return;
        }
        selectCropType(CropType.CROP_TYPE_4_3);
    }

    @OnClick(R.id.round_crop_9_16)
    void onClickCrop916() {
        if (!ClickUtils.canClick()) {
            return;
        }
        selectCropType(CropType.CROP_TYPE_9_16);
    }

    @OnClick(R.id.round_crop_free)
    void onClickCropFree() {
        if (!ClickUtils.canClick()) {
            return;
        }
        selectCropType(CropType.CROP_TYPE_FREE);
    }

    public void setCropType(CropType newCropType) {
        // Must switch on the old value before it is overwritten below; reversing the order would
        // leave the previous button highlighted.
        switch (cropType) {
            case CROP_TYPE_FREE:
                updateCropButton(cropFreeButton, ivCropFree, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_free, false);
                break;
            case CROP_TYPE_1_1:
                updateCropButton(crop11Button, ivCrop11, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_1_1, false);
                break;
            case CROP_TYPE_3_4:
                updateCropButton(crop34Button, ivCrop34, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_3_4, false);
                break;
            case CROP_TYPE_4_3:
                updateCropButton(crop43Button, ivCrop43, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_4_3, false);
                break;
            case CROP_TYPE_9_16:
                updateCropButton(crop916Button, ivCrop916, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_9_16, false);
                break;
            case CROP_TYPE_16_9:
                updateCropButton(crop169Button, ivCrop169, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_16_9, false);
                break;
            default:
                break;
        }
        // For example, moving from FREE to 3:4 gives the free button back its plain icon and
        // default background, then tints the 3:4 icon and fills its label.
        cropType = newCropType;
        switch (newCropType) {
            case CROP_TYPE_FREE:
                updateCropButton(cropFreeButton, ivCropFree, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_free, true);
                break;
            case CROP_TYPE_1_1:
                updateCropButton(crop11Button, ivCrop11, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_1_1, true);
                break;
            case CROP_TYPE_3_4:
                updateCropButton(crop34Button, ivCrop34, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_3_4, true);
                break;
            case CROP_TYPE_4_3:
                updateCropButton(crop43Button, ivCrop43, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_4_3, true);
                break;
            case CROP_TYPE_9_16:
                updateCropButton(crop916Button, ivCrop916, R.color.cut_crop_select_ed,
                        R.drawable.edit_icon_crop_9_16, true);
                break;
            case CROP_TYPE_16_9:
                updateCropButton(crop169Button, ivCrop169,
                        com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector,
                        R.drawable.edit_icon_crop_16_9, true);
                break;
            default:
                break;
        }
    }

    private void initView(Context context) {
        // Inflates into this layout itself, then binds; the fields stay null until bind runs.
        inflate(context, R.layout.item_operation_ui_crop_view, this);
        ButterKnife.bind(this);
        // With cropType already FREE, this restores and then re-highlights the free button, giving
        // it its selected look; the listener is not called.
        setCropType(CropType.CROP_TYPE_FREE);
    }

    /**
     * Selected: icon tinted with the given colour and label background filled with it. Not
     * selected: untinted icon and the default cut_crop_tv_bg background, and the colour argument
     * goes unused.
     */
    private void updateCropButton(TextView labelView, ImageView icon, int color, int resId,
                                  boolean selected) {
        if (selected) {
            // The tinted drawable is built through the application context, while the colour comes
            // from this view's resources.
            Drawable drawable = DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), resId, getResources()
                    .getColor(color));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            icon.setImageDrawable(drawable);
            labelView.setBackgroundColor(getResources().getColor(color));
        } else {
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            icon.setImageDrawable(drawable);
            labelView.setBackgroundColor(getResources().getColor(R.color.cut_crop_tv_bg));
        }
    }

    /**
     * Receives each user selection; setCropType alone does not reach it.
     */
    public interface Listener {
        void onCropTypeSelected(CropType cropType);
    }
}
