/*
 * Shows a background bitmap with rounded corners on a translucent SurfaceView, with a second
 * bitmap over it that is revealed over one second, either widening from the left edge or growing
 * down from the top. Both public setters center-crop their bitmap to viewWidth and viewHeight, so
 * they need a view that has already been laid out. drawFrame draws only while the surface exists.
 * drawContent posts message 0 to the handler until the reveal reaches 100%, so the handler loop
 * drives the animation. Pressing inside the background's height hides the overlay, and releasing
 * restarts the reveal.
 */
package com.fennomex.camera.lite.store.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.fennomex.camera.common.util.ScreenUtils;
import com.fennomex.camera.lite.store.R;

public class FilterGradualChangeView extends SurfaceView implements SurfaceHolder.Callback {


    private final boolean enabled = false;

    private final String label = "";

    /**
     * Any value other than 1 or 2 makes drawContent skip the overlay but still draw the
     * background.
     */
    private int mode = 1; // 1: reveal left to right, 2: reveal top to bottom

    /**
     * Seven dp converted to pixels; both the background and the overlay use it for their rounded
     * corners.
     */
    private int cornerRadius;

    private SurfaceHolder surfaceHolder;

    private Paint bgPaint;

    private Paint animPaint;

    /**
     * The right edge of this rect grows with progress in mode 1. It is rebuilt at zero width each
     * time a reveal starts.
     */
    private RectF horizontalRect;

    /**
     * The bottom edge of this rect grows with progress in mode 2. It is rebuilt at zero height
     * each time a reveal starts.
     */
    private RectF verticalRect;

    private RectF bgRect;

    private BitmapShader bgShader;

    private BitmapShader animShader;

    private Bitmap bgBitmap;

    private Bitmap animBitmap;

    /**
     * The cropped overlay is kept here so a touch release can replay the reveal after a press has
     * set animBitmap to null.
     */
    private Bitmap animBitmapSource;

    /**
     * These stay zero until the first layout. centerCrop divides by the height, so cropping needs
     * a laid-out view.
     */
    private int viewWidth;
    private int viewHeight;

    private Drawable placeholderDrawable;

    /**
     * Only surfaceCreated sets this flag; surfaceDestroyed and onDetachedFromWindow clear it.
     * drawFrame does nothing while it is false.
     */
    private boolean surfaceReady = false;

    public FilterGradualChangeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterGradualChangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Z-order on top with a TRANSLUCENT format lets the pixels cleared in drawContent show what
     * lies beneath. Being clickable makes super.onTouchEvent return true, so the UP and CANCEL
     * events still arrive after DOWN.
     */
    private void initView() {
        cornerRadius = ScreenUtils.dp2px(getContext(), 7.0F);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        setZOrderOnTop(true);
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        setClickable(true);
    }

    /**
     * With null, the old shader and paint stay, but drawContent stops after the background because
     * animBitmap is null. In every case the timer restarts and a frame is requested.
     */
    private void setAnimationImageBitmap(Bitmap bitmap) {
        animBitmap = bitmap;
        if (animBitmap != null) {
            // 利用Bitmap创建一个BitmapShader，决定用什么图像填充，而Paint则决定用什么颜色和风格来填充。
            animShader = new BitmapShader(animBitmap, Shader.TileMode.REPEAT,
                    BitmapShader.TileMode.REPEAT);
            animPaint = new Paint();
            animPaint.setShader(animShader);
        }
        horizontalRect = new RectF(0, 0, 0, viewHeight);
        verticalRect = new RectF(0, 0, viewWidth, 0);
        animStartTime = System.currentTimeMillis();
        handler.sendEmptyMessage(0);
    }


    /**
     * The bitmap must be non-null because a BitmapShader is built from it; the public setter
     * checks this first.
     */
    private void setBgImageBitmap(Bitmap bitmap) {
        bgBitmap = bitmap;
        bgShader = new BitmapShader(bgBitmap, Shader.TileMode.REPEAT,
                BitmapShader.TileMode.REPEAT);
        bgPaint = new Paint();
        bgPaint.setShader(bgShader);
        bgRect = new RectF(0, 0, viewWidth, viewHeight);
    }

    @Override
    protected void onDetachedFromWindow() {
        surfaceReady = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Only touches within the background bitmap's height count, except that a hidden
                // animation layer is always restored on release or cancel. A press hides the
                // animation layer and a release replays its reveal from zero.
                if (animBitmap == null || (bgBitmap != null && bgBitmap.getHeight() >= event.getY())) {
                    setAnimationImageBitmap(animBitmapSource);
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (bgBitmap != null && bgBitmap.getHeight() >= event.getY()) {
                    setAnimationImageBitmap(null);
                }
                break;
            }
        }

        // For a clickable view the super call consumes the event, which keeps the rest of the
        // gesture coming here.
        return super.onTouchEvent(event);
    }

    /**
     * A null bitmap is ignored. The bitmap passed in is recycled whenever cropping produces a new
     * one, so the caller must not draw it afterwards.
     */
    public void setAnimBitmap(Bitmap animBitmap) {
        if (animBitmap != null) {
            animBitmapSource = fitToView(animBitmap);
            setAnimationImageBitmap(animBitmapSource);
        }

    }

    /**
     * Pending frame messages are removed before the direct draw. If the reveal is still under way,
     * drawContent posts the next frame, so the animation keeps going.
     */
    public void setBgBitmap(Bitmap bgBitmap) {
        if (bgBitmap != null) {
            bgBitmap = fitToView(bgBitmap);
            setBgImageBitmap(bgBitmap);
            handler.removeMessages(0);
            drawFrame();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        drawFrame();

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        drawFrame();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /**
     * Synchronized so frames posted by the handler and by the surface callbacks do not lock the
     * canvas at the same time. Any exception from drawing or from posting is swallowed, so that
     * frame is simply skipped.
     */
    final synchronized void drawFrame() {
        if (!surfaceReady) {
            return;
        }
        Canvas canvas = surfaceHolder.lockCanvas();
        try {
            drawContent(canvas);
        } catch (Exception ignored) {
            // ignored
        } finally {
            try {
                surfaceHolder.unlockCanvasAndPost(canvas);
            } catch (Exception ignored) {
                // ignored
            }
        }
    }

    private Bitmap fitToView(Bitmap bitmap) {
        // centerCrop takes the height before the width, which is why the arguments appear in this
        // order.
        return centerCrop(bitmap, viewHeight, viewWidth, true);
    }

    /**
     * Crops the source to the output aspect ratio around its center, then scales it. Example: a
     * 1000x500 source into a 300x300 output gives cropWidth 500*300/300 = 500, startX (1000-500)/2
     * = 250, and a scale of 0.6 on both axes.
     */
    public static Bitmap centerCrop(Bitmap source, int outputHeight, int outputWidth,
                                    boolean recycle) {
        if (source == null) {
            return null;
        }
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();
        int cropWidth = srcHeight * outputWidth / outputHeight;
        int startX;
        int startY;
        if (srcWidth > cropWidth) {
            startX = (srcWidth - cropWidth) / 2;
            startY = 0;
        } else {
            cropWidth = srcWidth;
            srcHeight = srcWidth * outputHeight / outputWidth;
            startX = 0;
            startY = (source.getHeight() - srcHeight) / 2;
        }
        Matrix m = new Matrix();
        float sx = (float) outputWidth / cropWidth;
        float sy = (float) outputHeight / srcHeight;
        m.postScale(sx, sy);
        Bitmap ret = Bitmap.createBitmap(source, startX, startY, cropWidth, srcHeight, m, false);
        // Bitmap.createBitmap can return the source itself, so the source is recycled only when a
        // different bitmap came back.
        if (recycle && source != null && !source.equals(ret) && !source.isRecycled()) {
            source.recycle();
        }
        return ret;
    }

    /**
     * Reset each time setAnimationImageBitmap runs; drawContent measures the elapsed reveal time
     * from here.
     */
    long animStartTime;

    private void drawContent(Canvas canvas) {
        // Draw background (transparent)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Draw the background bitmap, or the placeholder icon while there is none
        if (bgBitmap != null) {
            canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);
        } else {
            // The placeholder is loaded once and centered by its intrinsic size within the view
            // size at the moment it is first drawn.
            if (placeholderDrawable == null) {
                placeholderDrawable = getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_gray);
                int dr_w = placeholderDrawable.getIntrinsicWidth();
                int dr_h = placeholderDrawable.getIntrinsicHeight();
                placeholderDrawable.setBounds(new Rect((getWidth() - dr_w) / 2, (getHeight() - dr_h) / 2, (getWidth() - dr_w) / 2 + dr_w, (getHeight() - dr_h) / 2 + dr_h));
            }
            placeholderDrawable.draw(canvas);
        }

        if (animBitmap == null) {
            return;
        }

        // Progress is elapsed milliseconds over 1000, capped at 1. Example: after 400 ms in mode 1
        // on a 500 px wide view, the right edge sits at 200.
        long spendTime = System.currentTimeMillis() - animStartTime;

        float process = spendTime / 1000.0f;
        if (process > 1) {
            process = 1;
        }

        if (mode == 1) {
            horizontalRect.right = (int) (viewWidth * process);
            canvas.drawRoundRect(horizontalRect, cornerRadius, cornerRadius, animPaint);
        } else if (mode == 2) {
            verticalRect.bottom = (int) (viewHeight * process);
            canvas.drawRoundRect(verticalRect, cornerRadius, cornerRadius, animPaint);
        }
        // Each frame posts the next one, so the loop ends on the first frame that reaches exactly
        // 1.
        if (process != 1f) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Built without an explicit Looper, so messages run on the thread that created the view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            drawFrame();
        }
    };
}
