/*
 * Holds what every edit tool panel shares. This includes the context, the input bitmap, the
 * checked flag, the editor listener and a level-two listener. The final attach, applyResult and
 * hide methods fix the order of calls that subclasses fill in. Context is set, then inflateInto
 * runs. Later the bitmap is stored, the root is shown, listeners are bound and onApply runs.
 */
package com.fennomex.camera.lite.edit.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.ToastUtils;

public abstract class BaseEditPanel implements EditMenuItem {

    public Context context;
    public Bitmap bitmap;
    protected boolean checked;
    public EditListener editListener;
    protected EditViewLevel2Listener levelTwoListener = new AnalyticsTracker(this);

    @Override
    public final void attach(Context context, ViewGroup container) {
        // Context must be set first, since subclasses inflate their layout from it in inflateInto.
        this.context = context;
        inflateInto(container);
    }

    @Override
    public final void hide() {
        View rootView = getRootView();
        // onHidden runs only for a visible root, so a second hide releases nothing twice. The
        // bitmap is dropped in both cases.
        if (rootView != null && rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.GONE);
            onHidden();
        }
        bitmap = null;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int getIcon() {
        return getIconRes();
    }

    @Override
    public int getTitle() {
        return getTitleRes();
    }


    public final void showLowMemoryWarning() {
        ToastUtils.show(context.getApplicationContext(), context.getString(R.string.low_memory_warning));
    }


    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final void setEditListener(EditListener listener) {
        this.editListener = listener;
    }

    @Override
    public final void applyResult(int toolId, Bitmap input) {
        // Stored before onApply, so a subclass may read this.bitmap instead of its argument; both
        // hold the same image.
        this.bitmap = input;
        View rootView = getRootView();
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
        bindListeners();
        onApply(toolId, input);
    }

    @Override
    public Bundle saveState(Bundle prev) {
        // Returns the given bundle unchanged; panels add no state of their own.
        return prev;
    }


    @Override
    public void onDestroy() {

    }

    public abstract void bindListeners();

    /**
     * Inflate UI layout only. You should customize bits and pieces in {@link #onApply(int, Bitmap)}
     */
    public abstract void inflateInto(ViewGroup container);

    public abstract void onHidden();

    public abstract void commitResult();

    public abstract void onApply(int toolId, Bitmap bitmap);


}
