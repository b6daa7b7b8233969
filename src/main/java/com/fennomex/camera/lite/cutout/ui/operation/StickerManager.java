/*
 * Keeps the list of StickerEntry pairs that tie each sticker on the canvas to its operation
 * editor, adds stickers from store items, and saves bitmaps as stickers. addStickerFromStore loads
 * a bitmap, places a new BitmapSticker on the canvas, registers it through addSticker, and pushes
 * a state item onto the history returned by ToolbarManager.getTabs. The lookup methods scan that
 * list in order and return the first match or null, and nextIdForType derives new layer ids from
 * it. saveSticker is static and does not touch the list: it writes the file off the UI thread and
 * reports back on it.
 */
package com.fennomex.camera.lite.cutout.ui.operation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;

import bolts.Continuation;
import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.config.CutoutConfig;
import com.fennomex.camera.common.image.BitmapUtils;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.data.CutOutStateItem;
import com.fennomex.camera.lite.cutout.model.StickerEntry;
import com.fennomex.camera.lite.cutout.ui.CutOutEditCanvasView;
import com.fennomex.camera.lite.cutout.ui.OperationMenuController;
import com.fennomex.camera.lite.cutout.ui.TabMenuController;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.cutout.ui.base.OperationView;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.sticker.BitmapSticker;
import com.fennomex.camera.lite.sticker.Sticker;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.local.LocalStickerStore;
import com.fennomex.camera.lite.utils.MediaStoreUtils;
import com.fennomex.camera.lite.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StickerManager {

    private Context context;
    private ToolbarManager editorManager;
    /**
     * getStickers hands out this same list; entries are appended in addSticker and removed in
     * removeEditor.
     */
    private List<StickerEntry> stickers = new ArrayList<>();

    public StickerManager(Context context, ToolbarManager editorFactory) {
        this.editorManager = editorFactory;
        this.context = context;
    }

    public List<StickerEntry> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    // Ids continue after the highest one already used by stickers of the same type.
    public int nextIdForType(int layerType) {
        // Each type has its own base: 4 starts at 11000, 1 at 10000, 2 at 12000 and 3 at 13000.
        // Any other type is treated as type 1, for both the base and the type filter below.
        int nextId = 10000;

        switch (layerType) {
            case 4:
                nextId = 11000;
                break;
            case 1:
                break;
            case 2:
                nextId = 12000;
                break;
            case 3:
                nextId = 13000;
                break;
            default:
                layerType = 1;
                break;
        }

        // The type is read from the sticker but the id from the editor's layer. Each id at or
        // above the running value lifts it to id + 1, so the result is the highest such id plus
        // one in any order: type 2 ids 12003 and 12000 give 12004, and no type 2 stickers give
        // 12000.
        for (StickerEntry cacheEditor : stickers) {
            BrushEvent layer = cacheEditor.sticker.getStickerInfo();
            if (layer == null) {
                continue;
            }
            if (layer.type != layerType) {
                continue;
            }
            int id = cacheEditor.editor.getItem().id;
            if (id < nextId) {
                continue;
            }
            nextId = id + 1;
        }
        return nextId;
    }

    /**
     * Despite the name, this matches on the id of each entry's editor layer; entries without an
     * editor or layer are skipped.
     */
    public BitmapSticker findStickerByType(CutOutLayer layer) {
        for (StickerEntry f : stickers) {
            BaseOperationItemView<?> view = f.editor;
            if (view != null) {
                CutOutLayer l = view.getItem();
                if (l != null && l.id == layer.id) {
                    return f.sticker;
                }
            }
        }
        return null;
    }

    /**
     * Compares by reference, so only the exact sticker instance registered in addSticker is found.
     */
    public OperationMenuController findEditorBySticker(Sticker sticker) {
        for (StickerEntry f : stickers) {
            if (f.sticker == sticker) {
                return f.editor;
            }
        }
        return null;
    }

    /**
     * Uses the same layer id match as findStickerByType, but returns the editor instead of the
     * sticker.
     */
    public OperationMenuController findEditorByType(CutOutLayer layer) {
        for (StickerEntry f : stickers) {
            BaseOperationItemView<?> view = f.editor;
            if (view != null) {
                CutOutLayer l = view.getItem();
                if (l != null && l.id == layer.id) {
                    return f.editor;
                }
            }
        }
        return null;
    }

    /**
     * Only the first entry with this exact editor instance is removed; the loop stops right after
     * the removal, so the shifted indices are never read.
     */
    public void removeEditor(OperationMenuController editor) {
        for (int i = 0; i < stickers.size(); ++i) {
            StickerEntry f = stickers.get(i);
            if (f.editor == editor) {
                stickers.remove(f);
                break;
            }
        }
    }

    public interface OnStickerSaveListener {
        void onSaved();

        void onFailed();
    }

    /**
     * Saving, media registration and the local store update run in a background task. The
     * continuation runs on the UI thread and calls exactly one of onSaved or onFailed.
     */
    public static void  saveSticker(Context context, Bitmap bitmap, OnStickerSaveListener listener) {

        Task.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String path = PathUtils.getSavePath(context,"/Sticker/");
                boolean success = BitmapUtils.saveBitmap(bitmap, path);
                // When saving fails nothing is registered and null is returned, which the
                // continuation reports as a failure.
                if (success) {
                    File file = new File(path);
                    MediaStoreUtils.insertImage(file, context, bitmap.getWidth(), bitmap.getHeight(), 0);

                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                    context.sendBroadcast(intent);

                    // The saved file is also recorded in the local sticker store under both its
                    // path and its content URI.
                    LocalStickerStore.add(path, PathUtils.getContentUri(context, file));
                }
                return success ? path : null;
            }
        }).continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                // An exception thrown in the background task shows up here as a faulted task.
                if (task.isFaulted()) {
                    listener.onFailed();
                    // 保存失败
                    return null;
                }
                if (task.getResult() != null) {
                    // 保存成功
                   listener.onSaved();
                }else {
                    listener.onFailed();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
    public interface OnStickerAddListener {
        void onStickerAdded();
    }

    public void addStickerFromStore(MaterialItem item, TabMenuController menuController, CutOutEditCanvasView touchView, int layerType, OnStickerAddListener callback) {
        // Runs asynchronously: nothing happens until BitmapLoader delivers the bitmap, and a null
        // bitmap ends the work without calling the callback.
        BitmapLoader.load(context, item.getImagePath(), new BitmapLoader.BitmapLoaderCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }

                BitmapSticker currentSticker = touchView.getCurrentSelectSticker();

                BrushEvent inputEvent = new BrushEvent();
                inputEvent.type = layerType;
                inputEvent.path = item.getImagePath();
                inputEvent.id = item.getId();

                BitmapSticker sticker = new BitmapSticker(context,
                        inputEvent,
                        bitmap);
                sticker.setMode(1);

                // The id is taken before addSticker appends the new entry, so the new sticker is
                // not counted against itself.
                int layerId = nextIdForType(layerType);

                boolean added = false;
                if (currentSticker != null) {
                    BrushEvent eventInput = currentSticker.getStickerInfo();
                    if (eventInput != null && eventInput.type == layerType) {
                        // Place the new sticker next to the selected one of the same type.
                        Matrix newMatrix = new Matrix(currentSticker.getMatrix());
                        // When the selected sticker is flipped, the copied matrix is mirrored
                        // horizontally around that sticker's center.
                        if (currentSticker.isFlipped()) {
                            PointF anchor = new PointF();
                            currentSticker.getCenterPoint(anchor);
                            newMatrix.preScale(-1, 1, anchor.x, anchor.y);
                        }

                        // postTranslate adds the 20 by 20 offset after the copied transform, so
                        // the shift is in canvas units and is not scaled by the sticker's own
                        // transform.
                        newMatrix.postTranslate(20, 20);

                        sticker.setMatrix(newMatrix);

                        // The new sticker takes the selected sticker's scale. Without a same-type
                        // selection it goes through the plain addSticker path instead.
                        touchView.addStickerWithScale(sticker, currentSticker.getScale());
                        added = true;
                    }
                }

                if (!added) {
                    touchView.addSticker(sticker);
                }

                // The selected sticker's editor, found by identity and possibly null, is passed as
                // the anchor for placing the new editor in the menu.
                BaseOperationItemView<?> child = addSticker(menuController, sticker, layerId, findEditorBySticker(currentSticker));

                if (child != null) {
                    // The state records the sticker and its new layer and is pushed onto the
                    // shared history before the callback fires.
                    CutOutStateItem state = CutOutStateItem.create(editorManager.getTabs(), sticker, null, child.getItem(), 1);

                    editorManager.getTabs()
                            .push(state);

                    callback.onStickerAdded();
                }
            }
        });
    }

    /**
     * The sticker and its editor are recorded in the list even when the foreground-edit flag keeps
     * the editor out of the menu, so id and sticker lookups still find them. Returns the new
     * editor, never null.
     */
    public OperationMenuController addSticker(TabMenuController menuController, BitmapSticker sticker, int layerId, OperationView anchor) {
        CutOutLayer layer = new CutOutLayer(layerId);
        layer.nameRes = R.string.foreground;
        OperationMenuController editor = new OperationMenuController(layer, editorManager);

        if (CutoutConfig.getInstance(MainApplication.getContext()).isForegroundEditEnabled()) {
            menuController.replaceOperation(editor, anchor);
        }

        StickerEntry cacheEditor = new StickerEntry();
        cacheEditor.editor = editor;
        cacheEditor.sticker = sticker;
        stickers.add(cacheEditor);

        return editor;
    }
}
