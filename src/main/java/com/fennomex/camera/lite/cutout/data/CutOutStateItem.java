package com.fennomex.camera.lite.cutout.data;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.ui.operation.OperationHistory;
import com.fennomex.camera.lite.sticker.BitmapSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * One undoable step of the cut-out editor. doState/doAction hold what undo goes back to,
 * undoState/undoAction what redo brings again. Types: 101 background, 102 sticker, 103 both.
 */
public class CutOutStateItem {
    public int type;
    public BackgroundMode backgroundMode;
    public StickerMode stickerMode;
    public AllMode allMode;

    public static class BackgroundMode {
        public BackgroundState doState;
        public BackgroundState undoState;
    }

    /** type 0: a change, 1: an added sticker, 2: a deleted sticker. */
    public static class StickerMode {
        public int type;
        public StickerAction doAction;
        public StickerAction undoAction;
    }

    public static class AllMode {
        public BackgroundState doState;
        public BackgroundState undoState;
        public List<StickerMode> stickerModes = new ArrayList<>();
    }

    /** The background was removed. */
    public static CutOutStateItem create(OperationHistory history) {
        BackgroundState now = BackgroundState.empty();
        return background(history, now);
    }

    /** The background became the file at path. */
    public static CutOutStateItem create(OperationHistory history, String path, String tag) {
        return background(history, BackgroundState.fromPath(path, tag));
    }

    /** The background became bitmap, made in the editor. */
    public static CutOutStateItem create(OperationHistory history, Bitmap bitmap, String tag) {
        BackgroundState now = new BackgroundState();
        now.setBitmap(bitmap, tag);
        return background(history, now);
    }

    private static CutOutStateItem background(OperationHistory history, BackgroundState now) {
        CutOutStateItem item = new CutOutStateItem();
        item.type = 101;
        item.backgroundMode = new BackgroundMode();
        item.backgroundMode.doState = history.backgroundState == null ? BackgroundState.empty() : history.backgroundState.copy();
        item.backgroundMode.undoState = now;
        history.backgroundState = now.copy();
        return item;
    }

    /** The sticker on layer changed (mode 0), was added (1) or deleted (2). */
    public static CutOutStateItem create(OperationHistory history, BitmapSticker sticker, StickerAction previous,
                                         CutOutLayer layer, int mode) {
        CutOutStateItem item = new CutOutStateItem();
        item.type = 102;
        item.stickerMode = new StickerMode();
        item.stickerMode.type = mode;
        item.stickerMode.doAction = previous != null ? previous : history.getAction(layer);
        item.stickerMode.undoAction = new StickerAction().set(sticker, layer);
        history.addAction(item.stickerMode.undoAction);
        return item;
    }
}
