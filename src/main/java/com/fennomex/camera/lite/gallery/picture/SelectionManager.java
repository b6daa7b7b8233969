/*
 * Keeps one process-wide list of selected file paths under a maximum count, and tells registered
 * listeners the new count after each add or remove. clear empties the lists and drops the
 * singleton, so the next getInstance starts from scratch. Any caller still holding the old
 * instance then gets an empty list from getSelectedPaths and silent no-ops from removePath and
 * addListener.
 */
package com.fennomex.camera.lite.gallery.picture;

import android.content.Context;

import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class SelectionManager {

    private static SelectionManager instance;

    private List<String> selectedPaths = new ArrayList<>();
    private List<IMultiplePictureDataListener> listeners = new ArrayList<>();

    public static SelectionManager getInstance() {
        if (instance == null) {
            synchronized (SelectionManager.class) {
                if (instance == null) {
                    instance = new SelectionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stays 0 until setMaxCount is called, so canSelectMore returns false before then.
     */
    private int maxCount;

    /**
     * Each listener receives the current size; for example, adding a third path passes 3.
     */
    private void notifyListeners() {
        if (listeners != null) {
            for (IMultiplePictureDataListener listener : listeners) {
                listener.onCountChanged(selectedPaths.size());
            }
        }
    }

    private SelectionManager() {

    }

    /**
     * Returns a copy, so callers cannot change the stored selection through it.
     */
    public List<String> getSelectedPaths() {
        if (selectedPaths != null) {
            return new ArrayList<>(selectedPaths);
        }
        return Collections.emptyList();
    }

    public void clear() {
        if (selectedPaths != null) {
            selectedPaths.clear();
            selectedPaths = null;
        }
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
        instance = null;
    }

    public boolean canSelectMore() {
        return selectedPaths.size() < maxCount;
    }

    /**
     * Iterator.remove allows removal during the walk. Listeners are not notified here, so callers
     * use the returned flag.
     */
    public boolean removeMissingFiles() {
        boolean removed = false;
        for (Iterator<String> it = selectedPaths.iterator(); it.hasNext(); ) {
            final String path = it.next();
            final File file = new File(path);
            if (!file.exists()) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public void removePath(String path) {
        if (selectedPaths == null) {
            return;
        }
        selectedPaths.remove(path);
        notifyListeners();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * When every path is already present, nothing happens and no notification goes out. Otherwise
     * each missing path is added once and listeners are told once. maxCount is not checked.
     */
    public void addPaths(List<String> paths) {
        if (!selectedPaths.containsAll(paths)) {
            for (String path : paths) {
                if (!selectedPaths.contains(path)) {
                    selectedPaths.add(path);
                }
            }
            notifyListeners();
        }
    }

    /**
     * maxCount is not checked; canSelectMore exists for that check.
     */
    public void addPath(String path) {
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
            notifyListeners();
        }
    }

    /**
     * Duplicate listeners are ignored, and so are all additions after clear.
     */
    public void addListener(IMultiplePictureDataListener listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void showLimitHint(final Context context) {
        // Posts to the UI thread through bolts, so any thread may call it; maxCount fills the
        // resource's format argument.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() {
                String msg = context.getResources().getString(R.string.gallery_selected_picture_size_limit_hint, maxCount);
                ToastUtils.showToast(context, msg);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public interface IMultiplePictureDataListener {
        void onCountChanged(int count);
    }
}
