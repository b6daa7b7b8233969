/*
 * Contract between the cut-out activity and its editor board: the board creates its view, takes an
 * edit engine, source and tool mode, loads background and sticker material, receives edited text
 * and activity results, answers back presses, exposes its animation layout and follows the
 * activity's resume, pause and release.
 */
package com.fennomex.camera.lite.cutout.ui.board;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.fennomex.camera.lite.cutout.engine.EditEngine;
import com.fennomex.camera.lite.cutout.ui.loading.OperationAnimationLayout;
import com.pribetix.camera.text.model.CustomTextInfo;

/**
 * What the cut-out activity asks of its editor board.
 */
public interface ToolModeCallback {
    View createView(LayoutInflater inflater);

    void setEditEngine(EditEngine engine);

    void setFromSource(String fromSource);

    void setToolMode(int mode, boolean refresh);

    void loadMaterial(String backgroundPath, String backgroundTag, String stickerPath, boolean addStickerDirectly);

    void onTextEdited(Bitmap bitmap, CustomTextInfo info, boolean isNew);

    void handleResult(int resultCode);

    boolean handleBackPressed();

    OperationAnimationLayout getOperationAnimationLayout();

    void onResume();

    void onPause();

    void release();
}
