/*
 * Previews brightness, contrast, sharpen, saturation, vignette, temperature and blur changes on a
 * GL surface, then applies them to the image in the background. inflateInto must run before the
 * other methods, because it builds the views once and wires the seek bar back to this panel.
 * onApply resets the shared EnhanceParams, builds the GLRenderer around that same object on first
 * use, and loads the bitmap. After that, each seek bar change only edits the params and requests a
 * redraw. commitResult passes the params to AdjustTask on a background thread, and
 * AdjustSuccessHandler continues on the UI thread.
 */
package com.fennomex.camera.lite.edit.adjust;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.effect.enhance.EnhanceParams;
import com.fennomex.camera.lite.render.GLRenderer;
import com.fennomex.camera.lite.state.edit.EditFlags;
import com.fennomex.camera.lite.views.AdjustControlView;
import com.fennomex.camera.lite.views.SeekBarView;
import com.fennomex.camera.lite.views.camerapreview.GLView;

public class AdjustPanel extends BaseEditPanel implements SeekBarView.Listener {

    private AdjustControlView adjustControl;
    SeekBarView seekBar;
    private GLView glView;

    private View contentView;

    private GLRenderer renderer = null;
    private EnhanceParams enhanceParams = null;

    /**
     * Built when the panel is created and handed to the control in inflateInto, so the control's
     * adjust events come back through this panel.
     */
    private AdjustControlView.AdjustListener adjustListener = new AdjustValueListener(this);

    @Override
    public View getRootView() {
        return contentView;
    }

    @Override
    public void bindListeners() {
        adjustControl.setEditViewLevel2Listener(levelTwoListener);
    }

    @Override
    public void onHidden() {
        // The renderer stays null until the first onApply, so hiding the panel before any image
        // arrives only hides the view.
        if (renderer != null) {
            renderer.reset();
        }
        glView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void commitResult() {
        applyParams(enhanceParams);
    }

    @Override
    public void onApply(final int editId, final Bitmap bitmap) {
        // Reusing the same params object on later calls keeps it identical to the one the renderer
        // was constructed with; replacing it would leave the renderer holding the old instance.
        if (enhanceParams == null) {
            enhanceParams = new EnhanceParams();
        } else {
            enhanceParams.reset();
        }

        // The first call creates the renderer and attaches it to the view. Later calls only reset
        // it and swap in the new bitmap.
        if (renderer == null) {
            renderer = new GLRenderer(enhanceParams);
            renderer.setScaleType(GLRenderer.ScaleType.CENTER_INSIDE);
            glView.setRenderer(renderer);
            renderer.reset();
            renderer.setBitmap(bitmap, false);
        } else {
            renderer.reset();
            renderer.setBitmap(bitmap, false);
        }

        glView.setVisibility(View.VISIBLE);
        // With RENDERMODE_WHEN_DIRTY, frames are drawn only on requestRender, which is why every
        // value change below ends with one.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // The aspect ratio comes from the inherited bitmap field, not from the bitmap argument
        // passed in.
        glView.setAspectRatio(AspectRatio.of(this.bitmap.getWidth(), this.bitmap.getHeight()));
        glView.requestRender();

        adjustControl.enableButtons();
        // Resets the control's displayed values to match the freshly reset params.
        adjustControl.resetValues();
    }

    @Override
    public void inflateInto(final ViewGroup container) {

        // When the view is not inflated, we inflate it and update the fields.
        if (contentView == null) {

            contentView = LayoutInflater.from(context).inflate(R.layout.edit_enhance,
                    container, false);
            adjustControl = contentView.findViewById(R.id.enhance_control);
            glView = contentView.findViewById(R.id.enhance_preview);
            seekBar = contentView.findViewById(R.id.enhance_seekbar);
            adjustControl.setAdjustListener(adjustListener);
            container.addView(contentView);
            glView.setListener(null);
            seekBar.setListener(this);
            adjustControl.enableButtons();
        }
    }

    private void applyParams(final EnhanceParams params) {
        // Create a task to enhance the image.
        Task.callInBackground(new AdjustTask(this, params)).onSuccess(new AdjustSuccessHandler(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Ignored until onApply has created the params. Ids map as 0 brightness, 1 contrast, 2
     * sharpen, 3 saturation, 4 vignette, 5 temperature, 6 blur. An unknown id changes nothing but
     * still requests a redraw.
     */
    @Override
    public void onValueChanged(final int id, final float value) {
        if (enhanceParams != null) {
            switch (id) {
                case 0:
                    enhanceParams.setBrightness(value);
                    adjustControl.setBrightnessCurrentVal(value);
                    break;
                case 1:
                    // Only a contrast change sets this shared flag, and nothing in this panel
                    // clears it.
                    EditFlags.contrastChanged = true;
                    enhanceParams.setContrast(value);
                    adjustControl.setContrastCurrentVal(value);
                    break;

                case 3:
                    enhanceParams.setSaturation(value);
                    adjustControl.setSaturationCurrentVal(value);
                    break;

                case 2:
                    enhanceParams.setSharpen(value);
                    adjustControl.setSharpenCurrentVal(value);
                    break;

                case 4:
                    enhanceParams.setVignette(value);
                    adjustControl.setVignetteCurrentVal(value);
                    break;

                case 5:
                    enhanceParams.setTemperature(value);
                    adjustControl.setTemperatureCurrentVal(value);
                    break;

                case 6:
                    enhanceParams.setBlur(value);
                    adjustControl.setBlurCurrentVal(value);
                    break;

                default:
                    break;
            }

            glView.requestRender();

        }
    }

    /**
     * Logs one analytics item for each setting that differs from its neutral value: 0 for
     * brightness, sharpen, vignette, temperature and blur, and 1 for contrast and saturation. For
     * example, contrast 1.2 with every other value neutral logs only "contrast".
     */
    final void trackChanges(EnhanceParams params) {
        if (params.getBrightness() != 0.0F) {
            EditAnalytics.getInstance().logAdjustItem("brightness");
        }
        if (params.getContrast() != 1.0F) {
            EditAnalytics.getInstance().logAdjustItem("contrast");
        }
        if (params.getSharpen() != 0.0F) {
            EditAnalytics.getInstance().logAdjustItem("sharpen");
        }
        if (params.getSaturation() != 1.0F) {
            EditAnalytics.getInstance().logAdjustItem("saturation");
        }
        if (params.getVignette() != 0.0F) {
            EditAnalytics.getInstance().logAdjustItem("vignette");
        }
        if (params.getTemperature() != 0.0F) {
            EditAnalytics.getInstance().logAdjustItem("temperature");
        }
        if (params.getBlur() != 0.0F) {
            EditAnalytics.getInstance().logAdjustItem("blue");
        }
    }

    @Override
    public boolean isSkippable() {
        return false;
    }

    @Override
    public int getTitleRes() {
        return R.string.adjust;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_icon_adjust;
    }

    /**
     * Edit id 1 identifies this panel in callbacks such as onEditApplied.
     */
    @Override
    public int getEditId() {
        return 1;
    }
}
