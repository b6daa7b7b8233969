/*
 * Wires the StickerLayout's fields to views in the inflated layout: the constructor looks up four
 * required views by id and routes taps on the close button to onClickClose through a debouncing
 * listener. unbind clears every field and detaches the listener; a second call throws.
 */
package com.fennomex.camera.lite.sticker;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.tag.TagView;
import com.fennomex.camera.lite.views.PenTipView;

public class StickerLayout_ViewBinding implements Unbinder {
    private StickerLayout target;

    private View viewImgClose;

    @UiThread
    public StickerLayout_ViewBinding(StickerLayout target, View source) {
        this.target = target;

        target.mStickerView = Utils.findRequiredViewAsType(source, R.id.sticker_preview, "field 'mStickerView'", StickerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onClickClose'");
        target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
        viewImgClose = view;
        // The click is forwarded through DebouncingOnClickListener, so taps arriving in quick
        // succession do not all reach onClickClose.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        target.mTagView = Utils.findRequiredViewAsType(source, R.id.edit_tag, "field 'mTagView'", TagView.class);
        target.mPenTipView = Utils.findRequiredViewAsType(source, R.id.penTipView, "field 'mPenTipView'", PenTipView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerLayout target = this.target;
        // target is set to null on the first unbind, so a repeated unbind fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStickerView = null;
        target.mImgClose = null;
        target.mTagView = null;
        target.mPenTipView = null;

        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
    }
}
