/*
 * Binds the watermark text field and the OK container of an EditWaterMarkStyleView by id, failing
 * with an exception when either is missing or of another type. unbind nulls those fields again.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class EditWaterMarkStyleView_ViewBinding implements Unbinder {
    private EditWaterMarkStyleView target;

    @UiThread
    public EditWaterMarkStyleView_ViewBinding(EditWaterMarkStyleView target, View source) {
        this.target = target;
        target.watermarkEditText = Utils.findRequiredViewAsType(source, R.id.watermarkEditText, "field 'watermarkEditText'", EditText.class);
        target.llOk = Utils.findRequiredViewAsType(source, R.id.llOk, "field 'llOk'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditWaterMarkStyleView editWaterMarkStyle = target;
        if (editWaterMarkStyle == null) {
            // Reached on a second unbind, since the first one sets target to null before clearing
            // the fields.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            editWaterMarkStyle.watermarkEditText = null;
            editWaterMarkStyle.llOk = null;
        }
    }
}
