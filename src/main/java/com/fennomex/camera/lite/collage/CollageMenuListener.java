package com.fennomex.camera.lite.collage;

import android.view.View;

/**
 * Actions of the collage editor's menus and photo popup, and the mode it is in.
 */
public interface CollageMenuListener {
    void onSave();

    void close();

    void onBorderClick();

    void onBackgroundClick();

    void onBorderDone();

    void onLinearBorderChanged(int progress);

    void onRoundedBorderChanged(int progress);

    void onGridClick();

    void onTextClick();

    void onStickerClick();

    void onReplace(int position);

    void onMirror(int position);

    void onFlip(int position);

    void onFilter(View anchor);

    boolean isBorderMode();

    boolean isTextMode();

    boolean isStickerMode();

    boolean isBackgroundMode();
}
