/*
 * Runs the blur tool. It shows the input image in a blur edit view and a control view that reports
 * blur style and level changes back to this panel. Style changes go straight to the edit view.
 * Level changes show or hide a percentage label. The edit view reports back once a blur is
 * applied, which turns on the save button. On commit, the blurred image goes to the editor unless
 * the edit view has none.
 */
package com.fennomex.camera.lite.edit.blur;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.blur.BlurControlView;
import com.fennomex.camera.lite.blur.BlurEditView;
import com.fennomex.camera.lite.blur.BlurItem;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.edit.main.EditAnalytics;

public class BlurEditPanel extends BaseEditPanel
        implements BlurControlView.BlurChangeLinstener, BlurEditView.Listener {

    private View rootView;

    private BlurControlView blurControlView;
    private BlurEditView blurEditView;
    TextView progressText;

    @Override
    public int getToolId() {
        return 7;
    }

    @Override
    public int getTitleRes() {
        return R.string.blur;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_blur;
    }

    @Override
    public void inflateInto(ViewGroup container) {
        // Inflates and registers this panel as the edit view's listener only once; later calls
        // reuse the views.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.edit_blur, container, false);
            container.addView(rootView);
            blurControlView = rootView.findViewById(R.id.blurControlView);
            blurEditView = rootView.findViewById(R.id.blurEditView);
            progressText = rootView.findViewById(R.id.blurProgress);
            blurEditView.setListener(this);
        }
    }

    @Override
    public void onApply(int toolId, Bitmap bitmap) {
        // Runs on every apply, so the label starts hidden and the control view gets this panel
        // again.
        blurControlView.setData(this);
        blurEditView.setBitmap(bitmap);
        progressText.setVisibility(View.GONE);
        progressText.invalidate();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onBlurApplied() {
        // Save stays unavailable until the edit view reports a blur.
        blurControlView.enableSaveButton();
    }

    @Override
    public void bindListeners() {
        blurControlView.setEditViewLevel2Listener(levelTwoListener);
    }

    @Override
    public void onHidden() {
        // Runs only when the panel was visible, so both views release what they hold for this
        // image.
        blurEditView.releaseBitmaps();
        blurControlView.recycleBitmaps();
    }

    @Override
    public void commitResult() {
        final Bitmap blurredBitmap = blurEditView.getBlurBitmap();
        // With no blurred image, nothing is sent to the editor and the bitmap field keeps the
        // input.
        if (blurredBitmap == null) {
            return;
        }
        bitmap = blurredBitmap;
        editListener.onEditResult(getToolId(), bitmap);
        EditAnalytics.getInstance().logToolSaved("blur");
    }

    @Override
    public void onBlurItemChanged(BlurItem blurItem) {
        blurEditView.setBlurItem(blurItem);
    }

    @Override
    public void onBlurLevelChanged(boolean fake, int blurLevel) {
        // While fake is true the label shows the level, for example 40 as "40%"; otherwise the
        // label is hidden.
        if (fake) {
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(blurLevel + "%");
        } else {
            progressText.setVisibility(View.GONE);
        }
    }
}
