/*
 * Linear undo/redo history: push adds to the undo stack and empties the redo stack, while undo and
 * redo move the top item from one stack to the other and return it for the caller to apply. It
 * also keeps the current background state and, per layer id, the latest sticker action.
 */
package com.fennomex.camera.lite.cutout.ui.operation;

import com.fennomex.camera.lite.cutout.data.BackgroundState;
import com.fennomex.camera.lite.cutout.data.CutOutStateItem;
import com.fennomex.camera.lite.cutout.data.StickerAction;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Undo and redo stacks of the cut-out editor, with the current background and the last snapshot
 * of each sticker layer.
 */
public class OperationHistory {
    public BackgroundState backgroundState = BackgroundState.empty();
    private final List<CutOutStateItem> undoItems = new ArrayList<>();
    private final List<CutOutStateItem> redoItems = new ArrayList<>();
    private final Map<Integer, StickerAction> actions = new HashMap<>();

    public void push(CutOutStateItem item) {
        if (item == null) {
            return;
        }
        undoItems.add(item);
        // A new step after undoing drops the undone branch, so it can no longer be redone.
        redoItems.clear();
    }

    public void addState(CutOutStateItem item) {
        push(item);
    }

    public boolean canUndo() {
        return !undoItems.isEmpty();
    }

    public boolean canRedo() {
        return !redoItems.isEmpty();
    }

    public CutOutStateItem getUndoItem() {
        if (undoItems.isEmpty()) {
            return null;
        }
        // The popped item moves to redo before it is returned, so a following redo yields it back.
        CutOutStateItem item = undoItems.remove(undoItems.size() - 1);
        redoItems.add(item);
        return item;
    }

    public CutOutStateItem getRedoItem() {
        if (redoItems.isEmpty()) {
            return null;
        }
        CutOutStateItem item = redoItems.remove(redoItems.size() - 1);
        undoItems.add(item);
        return item;
    }

    public void addAction(StickerAction action) {
        if (action != null && action.layer != null) {
            // Keyed by layer id, so a later action for the same layer replaces the earlier one.
            actions.put(action.layer.id, action);
        }
    }

    public StickerAction getAction(CutOutLayer layer) {
        return layer == null ? null : actions.get(layer.id);
    }

    public void clear() {
        undoItems.clear();
        redoItems.clear();
        actions.clear();
        backgroundState = BackgroundState.empty();
    }
}
