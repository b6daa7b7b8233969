package com.fennomex.camera.lite.cutout.ui.text;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.presenter.CutoutListener;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;

/**
 * Menu entry whose action opens another screen (text editor, save as sticker) instead of a panel.
 */
public class TextPanel extends BaseOperationItemView<CutoutListener> {
    @Override
    public int getLayoutId() {
        return R.layout.cutout_text_panel;
    }
}
