/*
 * Scans the library on its own HandlerThread in pages of 30 pictures. Each picture is decoded at
 * reduced size, and it is kept when FaceSwapManager finds at least one face in it. After each
 * page, the listener hears on the main thread whether more remain. A generation counter, bumped by
 * reset, makes an older scan stop and its callbacks drop. The pictures list is locked because the
 * worker adds to it while getPictures copies it.
 */
package com.fennomex.camera.lite.gallery.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.faceswap.FaceSwapManager;
import com.fennomex.camera.lite.gallery.picture.ExtraPhotoLoader;
import com.fennomex.camera.lite.gallery.picture.Picture;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the portrait pictures of the library (with a face, as face swap finds one) page by page on a worker thread;
 * after each page the listener hears whether more is coming. Pausing stops after the current page.
 */
public class PortraitPresenter {
    public interface IPortraitDiscoverListener {
        void onLoadFinished(boolean hasMore);
    }

    /**
     * Pictures checked between listener calls and pause checks.
     */
    private static final int PAGE = 30;
    private final Handler main = new Handler(Looper.getMainLooper());
    private HandlerThread thread;
    private Handler worker;
    private IPortraitDiscoverListener listener;
    private final List<Picture> pictures = new ArrayList<>();
    private List<Picture> source;
    private int next;
    private volatile boolean paused;
    /**
     * Bumped by reset. A scan and its callbacks carry the value from start and stop once it
     * differs.
     */
    private volatile int generation;

    public void setListener(IPortraitDiscoverListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the thread on first use and posts a new scan each call. Scans queued on the one
     * worker run one after another, and each continues from next.
     */
    public void start() {
        if (thread == null) {
            thread = new HandlerThread("PortraitPresenter");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        paused = false;
        final int gen = generation;
        worker.post(() -> scan(gen));
    }

    public void pause() {
        paused = true;
    }

    /**
     * Does nothing unless paused after a start.
     */
    public void resume() {
        if (paused && worker != null) {
            start();
        }
    }

    /**
     * Clears now so getPictures is empty at once, and again on the worker once any page still
     * running there ends. source and next are reset on the worker because only the worker reads
     * them.
     */
    public void reset() {
        generation++;
        paused = true;
        synchronized (pictures) {
            pictures.clear();
        }
        if (thread != null) {
            worker.post(() -> {
                synchronized (pictures) {
                    pictures.clear();
                }
                source = null;
                next = 0;
            });
        } else {
            source = null;
            next = 0;
        }
    }

    /**
     * quitSafely lets already posted tasks, such as reset's clear, run before the thread ends.
     */
    public void destroy() {
        reset();
        listener = null;
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }

    public List<Picture> getPictures() {
        synchronized (pictures) {
            return new ArrayList<>(pictures);
        }
    }

    private void scan(int gen) {
        // The library is read once per reset, and later pages come from this snapshot.
        if (source == null) {
            source = ExtraPhotoLoader.query(MainApplication.getContext(), null, null);
        }
        while (!paused && gen == generation) {
            int end = Math.min(source.size(), next + PAGE);
            for (; next < end; next++) {
                Picture p = source.get(next);
                int w = p.getWidth();
                int h = p.getHeight();
                // When the store has no size, the decoder reads only the header for it; an
                // unreadable file leaves 0 or less and is skipped.
                if (w <= 0 || h <= 0) {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(p.getPath(), o);
                    w = o.outWidth;
                    h = o.outHeight;
                }
                BitmapFactory.Options scaled = new BitmapFactory.Options();
                // The largest side over 512 gives the sample size. For 4000×3000 that is 7, which
                // the decoder rounds down to the power of two 4, giving 1000×750.
                scaled.inSampleSize = Math.max(1, Math.max(w, h) / 512);
                Bitmap photo = w > 0 ? BitmapFactory.decodeFile(p.getPath(), scaled) : null;
                if (photo != null && FaceSwapManager.detect(photo).faceCount > 0) {
                    synchronized (pictures) {
                        pictures.add(p);
                    }
                }
            }
            final boolean more = next < source.size();
            main.post(() -> {
                // Checked again on the main thread, so a page finished before a reset is not
                // reported after it.
                if (listener != null && gen == generation) {
                    listener.onLoadFinished(more);
                }
            });
            if (!more) {
                return;
            }
        }
    }
}
