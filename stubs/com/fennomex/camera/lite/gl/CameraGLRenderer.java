// Stands in for the camera's GL renderer: the latest camera frame is filtered on the CPU and shown as a texture.
package com.fennomex.camera.lite.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.net.Uri;

import capture.engine.core.PhotoProcessTask;
import capture.engine.core.SaveResultCallback;
import faceswap.camera.capture.AfterCaptureTask;

import com.fennomex.camera.lite.callback.CameraSurfaceListener;
import com.fennomex.camera.lite.callback.CaptureListener;
import com.fennomex.camera.lite.model.Size;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.model.effect.filter.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.model.gpu.filter.ImageFilterGroup;
import com.fennomex.camera.lite.pip.model.PipItem;
import com.fennomex.camera.lite.poster.model.PosterModel;
import com.fennomex.camera.lite.poster.model.PosterText;
import com.fennomex.camera.lite.views.camerapreview.GLView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraGLRenderer extends PreviewRenderer {
    private final GLView view;
    private final CameraSurfaceListener surfaceListener;
    private final CaptureListener captureListener;
    private final Context context;
    private Bitmap frame;
    private Bitmap pipFrame;
    private Filter filter;
    private FilterEffect filterEffect;
    private float brightness;
    private boolean effectEnabled = true;
    private boolean supportSwipe;
    private boolean useCustomSave;
    private int fromType;
    private Size displaySize;
    private PosterModel poster;
    private SurfaceTexture surfaceTexture;
    private boolean capturing;
    private boolean keepFrame;
    private boolean drawOverlay = true;
    private boolean vignette;
    private int blur;

    public CameraGLRenderer(GLView view, CameraSurfaceListener surfaceListener, CaptureListener captureListener, Context context) {
        this.view = view;
        this.surfaceListener = surfaceListener;
        this.captureListener = captureListener;
        this.context = context.getApplicationContext();
        // No GL thread gets a window surface here: the surface is ready once the view is on screen.
        view.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
                onSurfaceCreated(null, null);
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {
            }
        });
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        int[] ids = new int[1];
        android.opengl.GLES20.glGenTextures(1, ids, 0);
        surfaceTexture = new SurfaceTexture(ids[0]);
        view.post(new Runnable() {
            @Override
            public void run() {
                surfaceListener.onSurfaceTextureAvailable(surfaceTexture);
            }
        });
    }

    /** A preview frame from the camera (NV21). */
    public void onPreviewFrame(byte[] nv21, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        setFrame(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
    }

    public synchronized void setFrame(Bitmap bitmap) {
        if (capturing && keepFrame) {
            return;
        }
        frame = bitmap;
        view.requestRender();
    }

    @Override
    protected synchronized Bitmap renderFrame() {
        if (frame == null) {
            return null;
        }
        Bitmap result = getImageFilterGroup().apply(frame);
        if (result == frame) {
            result = frame.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (vignette) {
            Paint shade = new Paint();
            shade.setShader(new RadialGradient(result.getWidth() / 2f, result.getHeight() / 2f,
                    Math.max(result.getWidth(), result.getHeight()) * 0.7f, 0x00000000, 0xC0000000, Shader.TileMode.CLAMP));
            new Canvas(result).drawPaint(shade);
        }
        if (blur != 0) {
            result = blurred(result);
        }
        if (pipFrame != null && drawOverlay) {
            new Canvas(result).drawBitmap(pipFrame, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        }
        if (poster != null && !poster.isEmptyPoster() && !poster.posterPhotos.isEmpty()) {
            result = posterOf(result);
        }
        return result;
    }

    /** Blurred but for a sharp circle (blur 1) or a sharp band across the middle (blur 2). */
    private Bitmap blurred(Bitmap sharp) {
        int w = sharp.getWidth(), h = sharp.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(sharp, Math.max(1, w / 16), Math.max(1, h / 16), true);
        Bitmap out = Bitmap.createScaledBitmap(small, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        Path keep = new Path();
        if (blur == 1) {
            keep.addCircle(w / 2f, h / 2f, Math.min(w, h) / 3f, Path.Direction.CW);
        } else {
            keep.addRect(0, h / 3f, w, h * 2 / 3f, Path.Direction.CW);
        }
        Canvas canvas = new Canvas(out);
        canvas.clipPath(keep);
        canvas.drawBitmap(sharp, 0, 0, null);
        return out;
    }

    /** The top menu's vignette (on or off) and blur (0 none, 1 circle, 2 band) over the preview. */
    public void setVignette(boolean vignette) {
        this.vignette = vignette;
        view.requestRender();
    }

    public void setBlur(int blur) {
        this.blur = blur;
        view.requestRender();
    }

    /** The frame composited into the poster: its colour, the frame cut to fill the photo's place, its texts. */
    private Bitmap posterOf(Bitmap photo) {
        Rect place = poster.posterPhotos.get(0).frameRect;
        Rect bounds = new Rect(place);
        for (PosterText text : poster.posterTexts) {
            bounds.union(text.textRect);
        }
        Bitmap out = Bitmap.createBitmap(bounds.right + place.left, bounds.bottom + place.top, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(poster.backgroundColor);
        float scale = Math.max((float) place.width() / photo.getWidth(), (float) place.height() / photo.getHeight());
        int w = (int) (place.width() / scale), h = (int) (place.height() / scale);
        int left = (photo.getWidth() - w) / 2, top = (photo.getHeight() - h) / 2;
        canvas.drawBitmap(photo, new Rect(left, top, left + w, top + h), place, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        for (PosterText text : poster.posterTexts) {
            paint.setColor(text.color);
            paint.setTextSize(text.size * 2);
            canvas.drawText(text.text, text.textRect.centerX(), text.textRect.centerY(), paint);
        }
        return out;
    }

    /** The effects now applied to the preview: the filter (if the effect is on) and the brightness. */
    public synchronized ImageFilterGroup getImageFilterGroup() {
        ImageFilterGroup group = new ImageFilterGroup();
        if (effectEnabled && filterEffect != null) {
            group.addFilter(filterEffect);
        }
        if (brightness != 0f) {
            final float shift = brightness * 255f;
            group.addFilter(new FilterEffect() {
                @Override
                public Bitmap apply(Bitmap src) {
                    Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                    Paint paint = new Paint();
                    paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                            1, 0, 0, 0, shift, 0, 1, 0, 0, shift, 0, 0, 1, 0, shift, 0, 0, 0, 1, 0})));
                    new Canvas(out).drawBitmap(src, 0, 0, paint);
                    return out;
                }
            });
        }
        return group;
    }

    public synchronized void setFilter(Filter filter) {
        this.filter = filter;
        filterEffect = filter == null || filter.equals(FilterCatalog.originalFilter) ? null
                : FilterCatalog.createFilterEffect(context, filter);
        view.requestRender();
    }

    public void refreshFilter() {
        setFilter(filter);
    }

    public boolean hasFilterApplied() {
        return filterEffect != null;
    }

    public boolean isImageFilterEnabled() {
        return effectEnabled && filterEffect != null;
    }

    public void toggleEffect() {
        effectEnabled = !effectEnabled;
        view.requestRender();
    }

    /** Brightness offset, -0.5 to 0.5 of full scale. */
    public void setBrightness(float brightness) {
        this.brightness = brightness;
        view.requestRender();
    }

    public void setDisplaySize(Size size) {
        displaySize = size;
    }

    /** Without camera frames yet, the preview starts from the given image file, if any. */
    public void onCameraStarted() {
        if (frame == null) {
            Bitmap bitmap = CameraFrames.next();
            if (bitmap != null) {
                setFrame(bitmap);
            }
        }
        view.requestRender();
    }

    public void setPoster(PosterModel poster) {
        this.poster = poster;
    }

    public void setPipItem(Context context, PipItem item) {
        Bitmap bitmap = null;
        if (item != null && item.framePath != null) {
            try (InputStream in = item.fromAssets ? context.getAssets().open(item.framePath)
                    : new java.io.FileInputStream(item.framePath)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException ignored) {
            }
        }
        synchronized (this) {
            pipFrame = bitmap;
        }
        view.requestRender();
    }

    public void setSupportSwipe(boolean supportSwipe) {
        this.supportSwipe = supportSwipe;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setUseCustomSave(boolean useCustomSave) {
        this.useCustomSave = useCustomSave;
    }

    /** Saves the preview as it is shown now (filter included), turned upright and cut to the crop. */
    public void takePicture(final int rotation, final CropType cropType, final Uri uri, final boolean front,
            final SaveResultCallback callback) {
        final Bitmap shot = renderFrame();
        if (shot == null) {
            callback.onFailed();
            return;
        }
        new Thread("CameraGLRenderer.capture") {
            @Override
            public void run() {
                File file = PhotoProcessTask.save(context, PhotoProcessTask.render(context, shot, rotation, front, cropType,
                        FilterCatalog.originalFilter.id), uri);
                if (file != null) {
                    callback.onSaved(uri != null ? uri : Uri.fromFile(file));
                } else {
                    callback.onFailed();
                }
            }
        }.start();
    }

    public synchronized void release() {
        frame = null;
        pipFrame = null;
        if (filterEffect != null) {
            filterEffect.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /** While capturing, the last frame stays on screen (when keepFrame) instead of the live preview. */
    public void setCapturing(boolean capturing) {
        this.capturing = capturing;
    }

    public void setKeepFrame(boolean keepFrame) {
        this.keepFrame = keepFrame;
    }

    public void setDrawOverlay(boolean drawOverlay) {
        this.drawOverlay = drawOverlay;
    }

    public void resume() {
        capturing = false;
        drawOverlay = true;
        view.requestRender();
    }

    /** Saves the shown frame to a cache file for the face-swap page, which gets its path. */
    public void capture(final int rotation, final CropType cropType, Uri uri, final boolean front, final AfterCaptureTask task) {
        final Bitmap shot = renderFrame();
        if (shot == null) {
            return;
        }
        new Thread("CameraGLRenderer.faceswap") {
            @Override
            public void run() {
                File file = PhotoProcessTask.save(context, PhotoProcessTask.render(context, shot, rotation, front, cropType,
                        FilterCatalog.originalFilter.id), Uri.fromFile(new File(context.getCacheDir(), "faceswap_capture.jpg")));
                if (file != null) {
                    task.onCaptured(file.getAbsolutePath());
                }
            }
        }.start();
    }
}
