/*
 * Takes the capture's settings through the constructor and setters, then save decodes, renders and
 * writes the photo on a new thread. Success or failure is reported through PhotoSaveHandler, which
 * posts to the main thread. When no preview is shown, the listener is also told, on the main
 * thread, after the result.
 */
package com.fennomex.camera.lite.save;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import capture.engine.core.PhotoProcessTask;

import com.fennomex.camera.lite.model.crop.CropType;

import java.io.File;

/**
 * Saves a captured JPEG off the main thread (upright, mirrored for the front camera, cropped,
 * filtered) and hands the file to the save handler.
 */
public class PhotoSaver {

    public interface Listener {
        void onSaveFinished();
    }

    private final Context context;
    private final int rotation;
    private final int width;
    private final int height;
    private final PhotoSaveHandler handler;
    private final CropType cropType;
    private final boolean front;
    private final Uri uri;
    private final Listener listener;
    /**
     * True unless setShowPreview changes it; it decides between the capture-complete page and the
     * listener notice.
     */
    private boolean showPreview = true;
    private boolean effectApplied;
    private boolean nomoModel;
    private boolean supportSwipe;
    private int filterId;
    private int fromType;

    public PhotoSaver(Context context, int rotation, int width, int height, PhotoSaveHandler handler, CropType cropType,
            boolean front, Uri uri, Listener listener) {
        // Only the application context is kept, so the worker thread holds no activity.
        this.context = context.getApplicationContext();
        this.rotation = rotation;
        this.width = width;
        this.height = height;
        this.handler = handler;
        this.cropType = cropType;
        this.front = front;
        this.uri = uri;
        this.listener = listener;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    public void setEffectApplied(boolean effectApplied) {
        this.effectApplied = effectApplied;
    }

    public void setNomoModel(boolean nomoModel) {
        this.nomoModel = nomoModel;
    }

    public void setSupportSwipe(boolean supportSwipe) {
        this.supportSwipe = supportSwipe;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * The thread reads the fields as it runs, so setters called after save may or may not take
     * effect.
     */
    public void save(final byte[] jpeg) {
        new Thread("PhotoSaver") {
            @Override
            public void run() {
                // decodeByteArray returns null for bytes it cannot decode, which skips rendering
                // and leads to a failure report.
                Bitmap source = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                // Renders with rotation, front-camera mirroring, crop and filter, then writes to
                // uri; a null file also counts as failure.
                File file = source == null ? null : PhotoProcessTask.save(context,
                        PhotoProcessTask.render(context, source, rotation, front, cropType, filterId), uri);
                if (file == null) {
                    handler.onSaveFailed(filterId);
                    return;
                }
                handler.onPhotoSaved(file.getAbsolutePath(), filterId, showPreview);
                if (!showPreview && listener != null) {
                    // This is posted to the same main-thread handler after onPhotoSaved's own
                    // post, so the listener runs after the result has been handled.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSaveFinished();
                        }
                    });
                }
            }
        }.start();
    }
}
