/*
 * Binds the settings screen's views for Butter Knife. The constructor looks up each required view
 * by id, casts it into the matching target field, and routes taps on the quality row through a
 * debouncing listener to onSelectPhotoQuality. unbind clears those fields and the click listener,
 * and nulls target so a second call throws.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.SLPreference;

public class CameraSettingActivity_ViewBinding implements Unbinder {

    private CameraSettingActivity target;

    private View clickView;

    @UiThread
    public CameraSettingActivity_ViewBinding(CameraSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view has another type, so the layout and these fields must stay in step.
        target.selectedPhotoQuality = Utils.findRequiredViewAsType(source, R.id.selected_photo_quality, "field 'selectedPhotoQuality'",
                TextView.class);
        target.waterMarkSwitch = Utils.findRequiredViewAsType(source, R.id.preference_auto_add_watermark, "field 'waterMarkSwitch'",
                SLPreference.class);
        target.saveSDCardSwitch = Utils.findRequiredViewAsType(source, R.id.preference_border_save_sd_card, "field 'saveSDCardSwitch'",
                SLPreference.class);
        target.shutterSoundSwitch = Utils.findRequiredViewAsType(source, R.id.preference_shutter_sound, "field 'shutterSoundSwitch'",
                SLPreference.class);
        target.autoMirrorSwitch = Utils.findRequiredViewAsType(source, R.id.preference_auto_mirror, "field 'autoMirrorSwitch'",
                SLPreference.class);
        target.autoSaveSwitch = Utils.findRequiredViewAsType(source, R.id.preference_auto_save, "field 'autoSaveSwitch'",
                SLPreference.class);
        target.highResolutionSwitch = Utils.findRequiredViewAsType(source, R.id.preference_resolution, "field 'highResolutionSwitch'",
                SLPreference.class);
        // The row view is kept in clickView so that unbind can remove its click listener later.
        clickView = Utils.findRequiredView(source, R.id.image_quality_container, "method 'onSelectPhotoQuality'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSelectPhotoQuality();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and nulled at once, so any later unbind call fails at the
        // check below.
        CameraSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selectedPhotoQuality = null;
        target.waterMarkSwitch = null;
        target.saveSDCardSwitch = null;
        target.shutterSoundSwitch = null;
        target.autoMirrorSwitch = null;
        target.autoSaveSwitch = null;
        target.highResolutionSwitch = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
