/*
 * Previews filters on one layer's picture during a filter session. The first preview captures the
 * unfiltered picture in original, along with the sticker or background it came from. Every preview
 * filters that original in the background, so filters never stack. The cancel overload puts it
 * back, while the save overload records an undo step; both end the session by clearing the three
 * fields.
 */
package com.fennomex.camera.lite.cutout.ui.filter;

import android.graphics.Bitmap;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.data.CutOutStateItem;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.ui.CutOutEditCanvasView;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;
import com.fennomex.camera.lite.cutout.ui.loading.OperationLoadingLayout;
import com.fennomex.camera.lite.cutout.ui.operation.OperationHistory;
import com.fennomex.camera.lite.cutout.ui.operation.StickerManager;
import com.fennomex.camera.lite.model.effect.base.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.sticker.BitmapSticker;

import bolts.Task;

/**
 * Filters the picture of the selected layer (a foreground sticker, or the background) while the
 * filter panel is open: previews keep the unfiltered picture, closing puts it back, saving keeps
 * the filtered one as an undo step.
 */
public class FilterController {
    private Bitmap original;
    private BitmapSticker target;
    private CutOutLayer layer;

    /** Shows filter applied to the selected layer's picture. */
    public void apply(CutoutMenuItem item, CutOutEditCanvasView canvas, StickerManager stickers,
                      OperationLoadingLayout loading, boolean transparentBackground, Filter filter) {
        if (original == null) {
            layer = item == null ? null : item.getLayer();
            // Layer ids of 10000 and up are looked up as stickers; otherwise the background is
            // used, and only when transparentBackground is set.
            target = layer != null && layer.id >= 10000 ? stickers.findStickerByType(layer) : null;
            if (target == null && !transparentBackground) {
                return;
            }
            original = target != null ? target.getBitmap() : canvas.getBackgroundBitmap();
            if (original == null) {
                return;
            }
        }
        // Captured locally so the result can be matched against the session that started it.
        Bitmap source = original;
        loading.setMessage(R.string.loading);
        Task.callInBackground(() -> {
            FilterEffect effect = FilterCatalog.createFilterEffect(canvas.getContext(), filter);
            return effect == null ? source : effect.apply(source);
        }).continueWith(task -> {
            loading.hide();
            // original still being source means the session was neither ended nor restarted while
            // filtering ran; faulted or null results leave the picture unchanged.
            if (!task.isFaulted() && task.getResult() != null && original == source) {
                show(canvas, task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Leaves without filtering: the picture goes back to what it was. */
    public void apply(CutoutMenuItem item, CutOutEditCanvasView canvas, StickerManager stickers, boolean transparentBackground) {
        // Nothing was previewed when original is null, so there is nothing to restore.
        if (original != null) {
            show(canvas, original);
        }
        reset();
    }

    /** Keeps the filtered picture and records it in history. */
    public void apply(OperationHistory history, CutoutMenuItem item, CutOutEditCanvasView canvas, StickerManager stickers,
                      boolean transparentBackground, String backgroundTag) {
        // With no preview taken (original null), neither branch pushes anything.
        if (original != null && target != null && layer != null) {
            history.push(CutOutStateItem.create(history, target, null, layer, 0));
        } else if (original != null) {
            history.push(CutOutStateItem.create(history, canvas.getBackgroundBitmap(), backgroundTag));
        }
        reset();
    }

    private void show(CutOutEditCanvasView canvas, Bitmap bitmap) {
        if (target != null) {
            target.setBitmap(bitmap);
            canvas.getStickerLayout().refreshStickerView();
        } else {
            canvas.setBitmap(bitmap);
        }
    }

    private void reset() {
        // Clearing original makes the next apply start a new session and makes any preview still
        // running discard its result.
        original = null;
        target = null;
        layer = null;
    }
}
