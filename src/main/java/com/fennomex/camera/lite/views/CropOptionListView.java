/*
 * Horizontal strip of crop aspect-ratio buttons that highlights one selection and reports it to a
 * Listener. Each button click goes through applyCropType, which repaints the old and new buttons
 * via updateCropSelection and then calls the listener. The cropType field holds the current choice
 * between calls and decides which button is unhighlighted next. The close and save buttons make
 * every option parent non-clickable and forward to the EditViewLevel2Listener, and
 * enableCropParents turns the parents back on. ButterKnife binds the views in initView, so the
 * fields are usable only after the constructor finishes.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.DrawableUtils;

public class CropOptionListView extends LinearLayout {

    private EditViewLevel2Listener editViewLevel2Listener;
    /**
     * Stays null until setListener is called; applyCropType calls it without a check, so it must
     * be set before any crop option is clicked.
     */
    private CropOptionListView.Listener listener = null;
    @BindView(R.id.crop_free)
    TextView cropFreeButton;
    @BindView(R.id.crop_3_4)
    TextView crop34Button;
    @BindView(R.id.crop_1_1)
    TextView crop11Button;
    @BindView(R.id.crop_4_3)
    TextView crop43Button;
    @BindView(R.id.crop_9_16)
    TextView crop916Button;
    @BindView(R.id.crop_16_9)
    TextView crop169Button;
    @BindView(R.id.crop_free_parent)
    View cropFreeButtonParent;
    @BindView(R.id.crop_3_4_parent)
    View crop34ButtonParent;
    @BindView(R.id.crop_1_1_parent)
    View crop11ButtonParent;
    @BindView(R.id.crop_4_3_parent)
    View crop43ButtonParent;
    @BindView(R.id.crop_9_16_parent)
    View crop916ButtonParent;
    @BindView(R.id.crop_16_9_parent)
    View crop169ButtonParent;
    private CropType cropType;

    public CropOptionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before initView, because updateCropSelection reads it to decide which button
        // to unhighlight.
        this.cropType = CropType.CROP_TYPE_FREE;
        this.initView(context);
    }

    private void applyCropType(CropType type) {
        this.updateCropSelection(type);
        // Repaints first, then notifies, so the listener sees the buttons already showing the new
        // type.
        this.listener.onCropTypeSelected(type);
    }

    /**
     * Makes all six option parents ignore clicks; used by close and save until enableCropParents
     * runs.
     */
    private void disableCropParents() {
        this.crop11ButtonParent.setClickable(false);
        this.crop34ButtonParent.setClickable(false);
        this.crop43ButtonParent.setClickable(false);
        this.crop169ButtonParent.setClickable(false);
        this.crop916ButtonParent.setClickable(false);
        this.cropFreeButtonParent.setClickable(false);
    }

    private void selectFreeCrop() {
        this.updateCropSelection(CropType.CROP_TYPE_FREE);
    }

    public void setListener(Object listener) {
        // Casts without checking, so passing an object that does not implement Listener throws
        // ClassCastException here.
        this.listener = (CropOptionListView.Listener) listener;
    }

    /**
     * Click handlers act only when ClickUtils.canClick() returns true; each crop selection goes
     * through applyCropType.
     */
    @OnClick({2131296754})
    void onClickCrop11() {
        if (ClickUtils.canClick()) {
            this.applyCropType(CropType.CROP_TYPE_1_1);
        }
    }

    @OnClick({2131296752})
    void onClickCrop169() {
        if (ClickUtils.canClick()) {
            this.applyCropType(CropType.CROP_TYPE_16_9);
        }
    }

    @OnClick({2131296756})
    void onClickCrop34() {
        if (ClickUtils.canClick()) {
            this.applyCropType(CropType.CROP_TYPE_3_4);
        }
    }

    @OnClick({2131296758})
    void onClickCrop43() {
        if (ClickUtils.canClick()) {
            this.applyCropType(CropType.CROP_TYPE_4_3);
        }
    }

    @OnClick({2131296760})
    void onClickCrop916() {
        if (ClickUtils.canClick()) {
            this.applyCropType(CropType.CROP_TYPE_9_16);
        }
    }

    @OnClick({2131296766})
    void onClickCropFree() {
        if (ClickUtils.canClick()) {
            this.applyCropType(CropType.CROP_TYPE_FREE);
        }
    }

    /**
     * Locks the option parents before handing control to the level-2 listener, which must already
     * be set.
     */
    @OnClick({2131296848})
    void onClickEditIndividual() {
        if (ClickUtils.canClick()) {
            this.disableCropParents();
            this.editViewLevel2Listener.onLevel2Close();
        }
    }

    @OnClick({2131296853})
    void onClickEditIndividualSave() {
        if (ClickUtils.canClick()) {
            this.disableCropParents();
            this.editViewLevel2Listener.onLevel2Save();
        }
    }

    public void release() {
    }

    public void setEditViewLevel2Listener(EditViewLevel2Listener editViewLevel2Listener) {
        this.editViewLevel2Listener = editViewLevel2Listener;
    }

    /**
     * ninePatchResId is used as a color resource: when selected, the icon is tinted with it and
     * the label takes it; otherwise the untinted icon and white text are used. setBounds is
     * required because setCompoundDrawables draws with the drawable's existing bounds, and the
     * icon goes in the top slot.
     */
    private void updateCropButton(TextView button, int ninePatchResId, int drawableResId, boolean isSelected) {
        Drawable editDrawable;
        if (isSelected) {
            editDrawable = DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), drawableResId, this.getResources().getColor(ninePatchResId));
            editDrawable.setBounds(0, 0, editDrawable.getIntrinsicWidth(), editDrawable.getIntrinsicHeight());
            button.setCompoundDrawables((Drawable) null, editDrawable, (Drawable) null, (Drawable) null);
            button.setTextColor(this.getResources().getColor(ninePatchResId));
        } else {
            editDrawable = this.getResources().getDrawable(drawableResId);
            editDrawable.setBounds(0, 0, editDrawable.getIntrinsicWidth(), editDrawable.getIntrinsicHeight());
            button.setCompoundDrawables((Drawable) null, editDrawable, (Drawable) null, (Drawable) null);
            button.setTextColor(this.getResources().getColor(R.color.white));
        }

    }

    // Unhighlights the previously selected crop button, then highlights the new one.
    public void updateCropSelection(CropType newCropType) {
        switch (this.cropType) {
            case CROP_TYPE_FREE:

                this.updateCropButton(this.cropFreeButton, R.color.edit_selected, R.drawable.edit_icon_crop_free, false);
                break;
            case CROP_TYPE_1_1:

                this.updateCropButton(this.crop11Button, R.color.edit_selected, R.drawable.edit_icon_crop_1_1, false);
                break;
            case CROP_TYPE_3_4:

                this.updateCropButton(this.crop34Button, R.color.edit_selected, R.drawable.edit_icon_crop_3_4, false);
                break;
            case CROP_TYPE_4_3:

                this.updateCropButton(this.crop43Button, R.color.edit_selected, R.drawable.edit_icon_crop_4_3, false);
                break;
            case CROP_TYPE_9_16:

                this.updateCropButton(this.crop916Button, R.color.edit_selected, R.drawable.edit_icon_crop_9_16, false);
                break;
            case CROP_TYPE_16_9:

                this.updateCropButton(this.crop169Button, R.color.edit_selected, R.drawable.edit_icon_crop_16_9, false);
                break;
        }

        // Updated between the two switches: the first reads the old value, the second the new one.
        // For example, going from CROP_TYPE_FREE to CROP_TYPE_1_1 whitens the free button, then
        // tints the 1:1 button; passing the current type unhighlights and rehighlights the same
        // button.
        this.cropType = newCropType;
        switch (newCropType) {
            case CROP_TYPE_FREE:
                this.updateCropButton(this.cropFreeButton, R.color.edit_selected, R.drawable.edit_icon_crop_free, true);
                break;
            case CROP_TYPE_1_1:
                this.updateCropButton(this.crop11Button, R.color.edit_selected, R.drawable.edit_icon_crop_1_1, true);
                break;
            case CROP_TYPE_3_4:
                this.updateCropButton(this.crop34Button, R.color.edit_selected, R.drawable.edit_icon_crop_3_4, true);
                break;
            case CROP_TYPE_4_3:
                this.updateCropButton(this.crop43Button, R.color.edit_selected, R.drawable.edit_icon_crop_4_3, true);
                break;
            case CROP_TYPE_9_16:
                this.updateCropButton(this.crop916Button, R.color.edit_selected, R.drawable.edit_icon_crop_9_16, true);
                break;
            case CROP_TYPE_16_9:
                this.updateCropButton(this.crop169Button, R.color.edit_selected, R.drawable.edit_icon_crop_16_9, true);
        }

    }

    /**
     * Undoes disableCropParents for all six parents.
     */
    public void enableCropParents() {
        this.crop11ButtonParent.setClickable(true);
        this.crop34ButtonParent.setClickable(true);
        this.crop43ButtonParent.setClickable(true);
        this.crop169ButtonParent.setClickable(true);
        this.crop916ButtonParent.setClickable(true);
        this.cropFreeButtonParent.setClickable(true);
    }

    private void initView(Context context) {
        inflate(context, R.layout.snippet_crop_options_list, this);
        ButterKnife.bind(this);
        // cropType is already CROP_TYPE_FREE here, so this unhighlights and then highlights the
        // free button, giving the initial selected look without notifying the listener.
        this.selectFreeCrop();
    }

    /**
     * Receives each crop type chosen by a button click, after the buttons are repainted.
     */
    public interface Listener {
        void onCropTypeSelected(CropType cropType);
    }
}
