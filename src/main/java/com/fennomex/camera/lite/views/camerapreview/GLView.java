/*
 * Hosts the camera preview on an OpenGL ES 2.0 surface, sizing itself to a chosen aspect ratio and
 * reporting size changes and surface loss to a SurfaceListener. Callers set the listener first,
 * since it configures the EGL context, then attach a renderer that draws only on request.
 * Measurement letterboxes the view to the aspect ratio, except 16:9 and 9:16, which take the full
 * space.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.gl.OpenGlUtils;
import com.fennomex.camera.lite.gl.PreviewRenderer;
import com.fennomex.camera.lite.listener.SurfaceListener;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.utils.AppUtils;

public class GLView extends GLSurfaceView {

    /**
     * Read once at construction from AppUtils.
     */
    Point screenSize;
    private Renderer renderer = null;

    private SurfaceListener listener;

    /**
     * Stored by two setters, but nothing shown here reads it.
     */
    private boolean nomoModel;

    private AspectRatio aspectRatio;

    public GLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenSize = AppUtils.getScreenSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A null ratio, 16:9 and 9:16 all fall through to the plain measured size.
        if (aspectRatio != null && !AspectRatio.of(16, 9).equals(aspectRatio)
                && !AspectRatio.of(9, 16).equals(aspectRatio)) {
	        // Compares the width with the width the full height would need. For 4:3 in a 1080x1920
	        // space, 1080 < 4*1920/3 = 2560, so the height shrinks to 3*1080/4 = 810. Integer
	        // division rounds both results down.
	        if (width < aspectRatio.getX() * height / aspectRatio.getY()) {
                height = aspectRatio.getY() * width / aspectRatio.getX();
                setMeasuredDimension(width, height);
            } else {
                width = aspectRatio.getX() * height / aspectRatio.getY();
                setMeasuredDimension(width, height);
            }
        } else {
            setMeasuredDimension(width, height);
        }

        // The listener receives the adjusted size, not the raw measure spec size.
        if (listener != null) {
            listener.onSurfaceSizeChanged(width, height);
        }
    }

    /**
     * Sets the aspect ratio for this view. The view is measured to fit the given ratio;
     * 16:9 and 9:16 keep the full measured size.
     *
     * @param aspectRatio the aspect ratio to measure the view with, must not be null
     */
    public void setAspectRatio(AspectRatio aspectRatio) {
        if (aspectRatio == null) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.aspectRatio = aspectRatio;
        // Re-runs onMeasure so the new ratio takes effect.
        requestLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Notified before the superclass tears the surface down.
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
        super.surfaceDestroyed(holder);
    }

    public void setGLRenderer(PreviewRenderer renderer) {
        this.renderer = renderer;
        // GLSurfaceView accepts a renderer only once, and the EGL version and config must already
        // be set, so setListener has to run before this.
        setRenderer(this.renderer);
        // Frames are drawn only when a render is requested or the surface changes, and the mode
        // can be set only after a renderer exists.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setIsNOMOModel(boolean noMoModel) {
        nomoModel = noMoModel;
    }

    public void setListener(SurfaceListener listener) {
        // Without ES 2.0 support, shows a message and throws, leaving the view unconfigured.
        if (!OpenGlUtils.isOpenGlEs2Supported(getContext())) {
            Toast.makeText(getContext().getApplicationContext(), R.string.unsupported_opengles_version,
                    Toast.LENGTH_LONG).show();
            throw new UnsupportedOperationException();
        }

        try {
            this.listener = listener;
            // These EGL settings must precede setGLRenderer. The config asks for 8 bits per color
            // and alpha channel, a 16-bit depth buffer and no stencil buffer.
            setEGLContextClientVersion(2);
            setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            this.getHolder().setFormat(PixelFormat.RGB_888);
            this.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // Registers the view with its own holder so the surface callbacks above get called.
            this.getHolder().addCallback(this);
        }catch (Exception e){
            this.listener = null;
        }

    }

    public void setNOMOModel(boolean nomoModel) {
        this.nomoModel = nomoModel;
    }
}
