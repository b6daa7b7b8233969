/*
 * Turns the bytes of a captured JPEG into a saved photo. process decodes the bytes and takes the
 * application context from CaptureEngine. It passes the bitmap through render (rotate, mirror,
 * centre crop, filter), writes it with save, asks the media scanner to index the result, and then
 * tells the callback. A decoding failure, a released camera screen or a write error each end in
 * onFailed. On success, the callback gets the caller's uri if one was given, otherwise a file uri
 * of the generated photo.
 */
package capture.engine.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.camera.CameraSettings;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.model.effect.filter.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.poster.model.PosterModel;
import com.fennomex.camera.lite.utils.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns a captured JPEG into the saved photo: rotated upright, mirrored for the front camera,
 * cropped to the chosen shape, with the chosen filter, written as JPEG of the chosen photo quality.
 */
public class PhotoProcessTask {
    private final int type;
    private final int rotation;
    private final int width;
    private final int height;
    private final Uri uri;
    private final SaveResultCallback callback;
    private final boolean front;
    private final int filterId;
    private final CropType cropType;
    private final PosterModel poster;

    public PhotoProcessTask(int type, int rotation, int width, int height, Uri uri, SaveResultCallback callback,
            boolean front, int filterId, CropType cropType, PosterModel poster) {
        this.type = type;
        this.rotation = rotation;
        this.width = width;
        this.height = height;
        this.uri = uri;
        this.callback = callback;
        this.front = front;
        this.filterId = filterId;
        this.cropType = cropType;
        this.poster = poster;
    }

    public void process(byte[] jpeg) {
        // This is null once the camera screen has been released; the photo is then dropped and the
        // callback is told it failed.
        Context context = CaptureEngine.getInstance().getContext();
        // decodeByteArray returns null for bytes it cannot decode, and that case also leads to
        // onFailed.
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        File file = null;
        if (bitmap != null && context != null) {
            // With no uri of the caller's, the photo goes where the app's photos go, into the photo library.
            Uri target = uri;
            if (target == null) {
                StoragePaths.prepare(context);
                // mkdirs makes sure the folder exists before the first write, and the millisecond
                // timestamp gives each capture its own name.
                new File(StoragePaths.internalPath).mkdirs();
                target = Uri.fromFile(new File(StoragePaths.internalPath, "IMG_" + System.currentTimeMillis() + ".jpg"));
            }
            file = save(context, render(context, bitmap, rotation, front, cropType, filterId), target);
            if (file != null) {
                // Indexing the file makes it show up in gallery apps; the scan result is not
                // awaited.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            }
        }
        if (callback != null) {
            if (file != null) {
                // The caller's own uri is echoed back unchanged; only a generated target is
                // reported as a file uri.
                callback.onSaved(uri != null ? uri : Uri.fromFile(file));
            } else {
                callback.onFailed();
            }
        }
    }

    public static Bitmap render(Context context, Bitmap source, int rotation, boolean mirror, CropType cropType, int filterId) {
        Matrix matrix = new Matrix();
        // Rotating first and then scaling x by -1 flips the already upright image left to right,
        // which is the mirror a front camera needs.
        matrix.postRotate(rotation);
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        // With filter set to true, the rotation is drawn smoothly. For 90 or 270 degrees, the
        // result swaps width and height.
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (cropType != null && cropType != CropType.CROP_TYPE_FREE) {
            AspectRatio ratio = CropType.getAspectRatio(cropType);
            // The ratio applies along the longer side: a landscape result uses it as given, while
            // a portrait or square result uses its inverse.
            float r = bitmap.getWidth() > bitmap.getHeight() ? ratio.toFloat() : 1f / ratio.toFloat();
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // The wider-than-target case trims the width, and otherwise the height is trimmed. For
            // example, at 4000×3000 with a ratio whose toFloat is 1.0, 1.33 > 1, so w becomes 3000
            // and the crop starts at x = 500. At 3000×4000 with r = 0.5625, 0.75 > 0.5625, so w =
            // round(4000 × 0.5625) = 2250 and x = 375.
            if (w / (float) h > r) {
                w = Math.round(h * r);
            } else {
                h = Math.round(w / r);
            }
            // The crop is centred; integer division drops the half pixel when the difference is
            // odd.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        }
        // The original filter's id skips the filter pipeline, so the cropped bitmap is returned as
        // is.
        FilterEffect effect = filterId == FilterCatalog.originalFilter.id ? null
                : FilterCatalog.createFilterEffect(context, FilterCatalog.createFilter(filterId));
        return effect == null ? bitmap : effect.apply(bitmap);
    }

    /** Writes the photo to the uri, or to a new file in the pictures folder; null on failure. */
    public static File save(Context context, Bitmap bitmap, Uri uri) {
        // A file uri is written straight through its path; any other uri goes through the content
        // resolver.
        File file = uri != null && "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        try {
            if (uri != null && file == null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // JPEG quality is read from a new CameraSettings instance at each write.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, new CameraSettings().jpegQuality, out);
                }
                return new File(uri.toString());
            }
            if (file == null) {
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // getExternalFilesDir returns null when external storage is unavailable, so the
                // app's internal files folder is used instead.
                dir = dir != null ? dir : context.getFilesDir();
                dir.mkdirs();
                file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, new CameraSettings().jpegQuality, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
