/*
 * Crops the image by showing it in a PhotoView with a CropOverlayView frame on top, while an
 * option list switches between free and fixed-ratio cropping. inflateInto builds the views once
 * and registers this panel as the listener of both the list and the overlay. onApply loads the
 * bitmap and resets the selection to free crop. commitResult records the crop type and asks the
 * overlay to crop. The overlay, which has this panel as its callback, delivers results through
 * onBitmapChanged, which stores the bitmap and forwards it to the edit listener. The ratioKey set
 * on selection is logged at commit, and the committed cropType is what saveState writes.
 */
package com.fennomex.camera.lite.edit.crop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.listener.EditCallback;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.model.edit.EditInfo;
import com.fennomex.camera.lite.views.CropOptionListView;
import com.fennomex.camera.lite.views.crop.CropOverlayView;
import com.fennomex.camera.lite.widget.PhotoView;

public class CropPanel extends BaseEditPanel implements EditCallback, CropOptionListView.Listener {

    private View contentView;
    private CropOptionListView cropControl;

    private PhotoView bgPhotoView;
    private CropOverlayView frameOverlay;

    private CropType cropType = null;
    private String ratioKey;

    @Override
    public void inflateInto(ViewGroup container) {
        // When the view is not inflated, we inflate it and update the fields.
        if (contentView == null) {

            contentView = LayoutInflater.from(context).inflate(R.layout.edit_crop, container, false);
            container.addView(contentView);

            // Get all required views.
            cropControl = contentView.findViewById(R.id.crop_control);
            bgPhotoView =  contentView.findViewById(R.id.crop_bg);
            bgPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            frameOverlay = contentView.findViewById(R.id.frame_preview);
            cropControl.setListener(this);
            frameOverlay.setListener(this);
            // Links the overlay to the background photo view that displays the image being
            // cropped.
            frameOverlay.setCroppingImageView(bgPhotoView);
        }
    }

    /**
     * Callback when the bitmap has been changed.
     */
    @Override
    public void onBitmapChanged(final Bitmap bitmap, final EditInfo editInfo) {
        // Stores the result first, so that getCurrentImage returns the cropped bitmap by the time
        // the listener is told.
        this.bitmap = bitmap;
        this.editListener.onEditApplied(getEditId(), this.bitmap);

    }

    @Override
    public void onLabelChanged(String label) {
        // Do nothing..
    }

    @Override
    public void onApply(int editId, Bitmap bitmap) {
        bgPhotoView.setPhoto(bitmap);
        cropControl.release();
        // Each new image starts from free cropping, whatever ratio was chosen before.
        cropControl.updateCropSelection(CropType.CROP_TYPE_FREE);
        cropControl.enableCropParents();
        // Posting makes CropSuccessHandler run after the view has processed the new photo.
        bgPhotoView.post(new CropSuccessHandler(this));
    }

    @Override
    public View getRootView() {
        return contentView;
    }

    @Override
    public Bitmap getCurrentImage() {
        return bitmap;
    }

    @Override
    public void bindListeners() {
        cropControl.setEditViewLevel2Listener(levelTwoListener);
    }

    @Override
    public void commitResult() {
        // The crop type is read from the overlay's current fixed flag and ratio, not taken from
        // the last list selection.
        cropType = CropType.fromAspectRatio(frameOverlay.getFixedAspectRatio(), frameOverlay.getAspectRatioX(),
                frameOverlay.getAspectRatioY());
        frameOverlay.cropImage();

        EditAnalytics.getInstance().logFeature("crop");
        // ratioKey is only set in onCropTypeSelected, so it is null here if no type has been
        // selected yet.
        EditAnalytics.getInstance().logCropRatio(ratioKey);
    }

    /**
     * Callback when a crop type is selected.
     */
    @Override
    public void onCropTypeSelected(CropType cropType) {
        switch (cropType) {
            case CROP_TYPE_FREE:
                // remove fixed aspect ratio
                frameOverlay.setFixedAspectRatio(false);
                // Free mode still resets the ratio to 1:1, but with the ratio unfixed.
                frameOverlay.setAspectRatio(1, 1);
                ratioKey = "crop_free";
                break;
            case CROP_TYPE_1_1:
                // fix 1:1 ratio
                frameOverlay.setFixedAspectRatio(true);
                frameOverlay.setAspectRatio(1, 1);
                ratioKey = "crop_1:1";
                break;
            case CROP_TYPE_16_9:
                // fix 16:9 ratio
                frameOverlay.setFixedAspectRatio(true);
                frameOverlay.setAspectRatio(16, 9);
                ratioKey = "crop_16:9";
                break;
            case CROP_TYPE_9_16:
                // fix 9:16 ratio
                frameOverlay.setFixedAspectRatio(true);
                frameOverlay.setAspectRatio(9, 16);
                ratioKey = "crop_9:16";
                break;
            case CROP_TYPE_4_3:
                // fix 4:3 ratio
                frameOverlay.setFixedAspectRatio(true);
                frameOverlay.setAspectRatio(4, 3);
                ratioKey = "crop_4:3";
                break;
            case CROP_TYPE_3_4:
                // fix 3:4 ratio
                frameOverlay.setFixedAspectRatio(true);
                frameOverlay.setAspectRatio(3, 4);
                ratioKey = "crop_3:4";
                break;
            // Unlisted types leave the ratio and ratioKey unchanged, though the overlay is still
            // shown below.
            default:
                break;
        }

        // Show the frame overlay view.
        frameOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public Bundle saveState(Bundle bundle) {
        // cropType is only assigned in commitResult, so nothing is saved before the first commit.
        if (cropType != null) {
            bundle.putString("crop_s", CropType.toKey(cropType));
        }
        return bundle;
    }

    @Override
    public boolean isSkippable() {
        return false;
    }

    @Override
    public void onHidden() {

    }

    @Override
    public int getTitleRes() {
        return R.string.crop;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_icon_crop;
    }

    /**
     * Edit id 2 identifies this panel in onEditApplied.
     */
    @Override
    public int getEditId() {
        return 2;
    }
}
