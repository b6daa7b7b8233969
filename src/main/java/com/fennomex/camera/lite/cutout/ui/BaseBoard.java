/*
 * Abstract base for the editor screen panel. It adapts the activity-facing ToolModeCallback calls
 * to abstract hooks that subclasses implement: mode changes, material loading, text stickers, back
 * presses and the animation layout each pass straight through. The edit engine becomes the panel's
 * presenter through an unchecked cast to P. An activity result is reduced to one of two codes.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.cutout.engine.EditEngine;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.cutout.ui.board.ToolModeCallback;
import com.fennomex.camera.lite.cutout.ui.loading.OperationAnimationLayout;
import com.pribetix.camera.text.model.CustomTextInfo;

/**
 * The whole editor screen as one panel, driven by the activity through {@link ToolModeCallback}.
 */
public abstract class BaseBoard<P> extends BaseOperationItemView<P> implements ToolModeCallback {
    /**
     * Records where the editor was opened from, as handed in by the activity through
     * setFromSource.
     */
    public String fromSource;

    public abstract void setCurrentMode(int mode, boolean refresh);

    public abstract void initData(String backgroundPath, String backgroundTag, String stickerPath, boolean addStickerDirectly);

    public abstract void applyTextSticker(Bitmap bitmap, CustomTextInfo info, boolean isNew);

    public abstract boolean onBackPressed();

    public abstract OperationAnimationLayout getAnimationLayout();

    /** 1001: the upload page finished; 1003: it was left without publishing. */
    public void onActivityResult(int requestCode) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setEditEngine(EditEngine engine) {
        // Generic erasure makes this cast unchecked. An engine that is not really a P fails only
        // later, where the presenter is used as its concrete type.
        setPresenter((P) engine);
    }

    @Override
    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    @Override
    public void setToolMode(int mode, boolean refresh) {
        setCurrentMode(mode, refresh);
    }

    @Override
    public void loadMaterial(String backgroundPath, String backgroundTag, String stickerPath, boolean addStickerDirectly) {
        initData(backgroundPath, backgroundTag, stickerPath, addStickerDirectly);
    }

    @Override
    public void onTextEdited(Bitmap bitmap, CustomTextInfo info, boolean isNew) {
        applyTextSticker(bitmap, info, isNew);
    }

    /**
     * Every result code other than the upload page's published code reaches onActivityResult as
     * 1003.
     */
    @Override
    public void handleResult(int resultCode) {
        // The upload (request 1001) answers 1001 when the work was published.
        onActivityResult(resultCode == com.fennomex.camera.lite.square.activity.UploadMomentActivity.RESULT_PUBLISHED ? 1001 : 1003);
    }

    @Override
    public boolean handleBackPressed() {
        return onBackPressed();
    }

    @Override
    public OperationAnimationLayout getOperationAnimationLayout() {
        return getAnimationLayout();
    }
}
