/*
 * Shows a zoomable background image with a stack of stickers drawn over it, and turns touches into
 * selecting, dragging, pinch-scaling and rotating stickers or pressing the icons at the selected
 * sticker's corners. Each touch passes through dispatchTouchEvent first, which tracks the finger
 * count for matrixAttacher and, when an eraser type is set, feeds the gesture detector and commits
 * the stroke on lift. onTouchEvent then routes to onTouchDown, handleMove and handleTouchUp, which
 * share touchMode, the down point, savedMatrix and midPoint. Strokes become undoable through
 * stickerHistory and historyIndex, with the visible prefix pushed into the selected BitmapSticker.
 * onDraw paints the base image, an optional tiled background, the clipped stickers, the selection
 * outline or icons, and finally a pen-size highlight circle.
 */
package com.fennomex.camera.lite.sticker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.graffiti.util.DensityUtils;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.zoom.ImageMatrixAttacher;
import com.fennomex.camera.lite.zoom.ScaleChangeListener;
import com.fennomex.camera.lite.zoom.ViewDragListener;
import com.fennomex.camera.lite.zoom.ZoomParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The constructor creates the history list, the animator and the gesture listener before initView
 * runs, so undo, redo and eraser touches rely on it having finished.
 */
public class StickerView extends AppCompatImageView {

    /**
     * List order is draw order, so the last entry is topmost; findStickerAt scans from the end so
     * the topmost hit wins, and bring-to-front moves an entry to the end.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Each icon carries a position from 0 to 3 that drawStickers maps to one of the four mapped
     * corners; list order decides which icon wins when hit areas overlap.
     */
    private final List<StickerIcon> icons = new ArrayList<>(4);
    private final Paint borderPaint = new Paint();
    /**
     * Scratch matrix shared by the gesture, translate and scale paths; each fills it, changes it,
     * then hands it to the sticker with setMatrix.
     */
    private final Matrix transformMatrix = new Matrix();
    /**
     * Snapshot of the selected sticker's matrix taken on touch down; drag and pinch rebuild from
     * it on every move, so offsets are measured from the down point rather than piling up per
     * event.
     */
    private final Matrix savedMatrix = new Matrix();
    /**
     * Four mapped corners as x,y pairs: index 0-1 is corner 1, 2-3 corner 2, 4-5 corner 3, 6-7
     * corner 4.
     */
    private final float[] cornerPoints = new float[8];
    private final float[] mappedPoints = new float[8];
    private final float[] tempPoint = new float[2];
    private final PointF stickerCenter = new PointF();
    private final float[] tempPoint2 = new float[2];
    private final Rect stickerClipRect = new Rect();
    /**
     * Two dp in pixels, added to the highlight radius to draw the ring around the pen circle.
     */
    private final int shadowWidth;
    /**
     * Reused by drawTranslateBackground; indexes 2 and 5 of a Matrix value array hold the x and y
     * translation.
     */
    final float[] matrixValues = new float[9];
    Sticker currentSticker;
    /**
     * Diameter of the highlight circle; drawIconHighlight halves it with integer division.
     */
    int penSize;
    /**
     * Upward lift of the highlight circle; zero hides it, and both commitPendingSticker and reset
     * set it back to zero.
     */
    int iconOffset;
    /**
     * Int animator from 0 to animationMax, built in the constructor and cancelled when an eraser
     * stroke ends.
     */
    ValueAnimator animator;
    /**
     * Filled with the full view bounds only by setStickerClipBounds; drawStickers intersects it
     * with stickerClipRect.
     */
    Rect viewRect;
    private final boolean bringToFrontOnTouch;
    private final int touchSlop;
    private Paint iconPaint;
    private StickerRendererBean rendererBean;
    private ImageView.ScaleType pendingScaleType;
    private TextStickerListener textListener;
    private int translateBackgroundResId;
    private OnStickerOperationListener operationListener;
    private StickerIcon activeIcon;
    private float downX;
    private float downY;
    private boolean showBorder;
    private boolean showIcons;
    private boolean locked;
    private boolean constrainBounds;
    private Bitmap rendererBitmap;
    Bitmap sourceBitmap;
    private float lastScale;
    private Path path = new Path();
    Paint outlinePaint = new Paint();
    ColorMatrix colorMatrix;
    Paint bitmapPaint;
    private StickerIcon editIcon;
    Bitmap translateBitmap;
    private boolean translateBackground;
    private float minScale;
    /**
     * Cleared together with iconOffset each time commitPendingSticker runs.
     */
    float pendingDx;
    float pendingDy;
    float iconCenterX;
    float iconCenterY;
    /**
     * Stroke in progress; commitPendingSticker moves it into stickerHistory and clears this field.
     */
    StrokeLayout2 pendingSticker;
    /**
     * Entries 0 through historyIndex of stickerHistory, rebuilt by syncVisibleStickers.
     */
    private List<StrokeLayout2> visibleStickers = new ArrayList<>();
    public final String label = "";
    private GestureDetector gestureDetector;
    private float minSizeThreshold;
    int penType = 1;
    private int eraserType;
    /**
     * Touch modes held in touchMode: NONE idle, DRAG one finger on a sticker, PINCH two fingers on
     * it, OTHER an icon press, HANDLED a tap already reported.
     */
    private static final int TOUCH_MODE_NONE = 0;
    private static final int TOUCH_MODE_DRAG = 1;
    private static final int TOUCH_MODE_OTHER = 3;
    private static final int TOUCH_MODE_PINCH = 2;
    private static final int TOUCH_MODE_HANDLED = 4;
    /**
     * With eraserType at this value the gesture detector is bypassed and setEraserType turns
     * attacher touch off.
     */
    private static final int ERASE_TYPE_NONE = 0;
    private boolean showEditBorder = false;
    /**
     * historyIndex is the last visible entry, -1 when none is shown; entries after it remain
     * available for redo until the next commit drops them.
     */
    private List<StrokeLayout2> stickerHistory;
    private int historyIndex;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * Copies the visible prefix into visibleStickers. Example: three entries with historyIndex 1
     * give entries 0 and 1, and entry 2 waits for redo. Only a selected BitmapSticker receives the
     * list together with the pending stroke.
     */
    final void syncVisibleStickers() {
        visibleStickers.clear();
        for (int i = 0; i <= historyIndex; i++) {
            visibleStickers.add(stickerHistory.get(i));
        }
        Sticker sticker = currentSticker;
        if (sticker != null && (sticker instanceof BitmapSticker)) {
            ((BitmapSticker) sticker).setStrokes(visibleStickers, pendingSticker);
        }
    }
    /**
     * Delegates with a defStyleAttr of 0.
     */
    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called last in the constructor. super.setScaleType bypasses this class's override, which
     * would route to the attacher, so the ImageView itself always draws through a matrix; a scale
     * type requested while matrixAttacher was still null is replayed here.
     */
    private void initView() {
        matrixAttacher = new ImageMatrixAttacher(this);
        super.setScaleType(ImageView.ScaleType.MATRIX);
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }

        setLongClickable(false);
        // gestureListener is assigned in the constructor before this call; long press is turned
        // off so a held finger in eraser mode does not fire it.
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * Keeps the original bitmap in sourceBitmap, which onDraw checks before drawing and
     * applyRendererBean reads as the filter input.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        sourceBitmap = bm;
        super.setImageBitmap(bm);
        // The null check covers calls made before initView creates the attacher.
        if (null != matrixAttacher) {
            matrixAttacher.onDrawableChanged();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (null != matrixAttacher) {
            matrixAttacher.onDrawableChanged();
        }
    }

    /**
     * URI and resource images reset the attacher matrix rather than reporting a drawable change.
     */
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (null != matrixAttacher) {
            matrixAttacher.resetMatrix();
        }
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        if (null != matrixAttacher) {
            matrixAttacher.resetMatrix();
        }
    }

    /**
     * The attacher matrix is reset only when the frame really changed size or position.
     */
    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        final boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            matrixAttacher.resetMatrix();
        }
        return changed;
    }

    /**
     * The ImageView always runs in MATRIX mode, so the reported scale type is the attacher's
     * logical one.
     */
    @Override
    public ImageView.ScaleType getScaleType() {
        return matrixAttacher.getScaleType();
    }

    /**
     * Returns the attacher's display matrix, which drawTranslateBackground reads for the image
     * offset.
     */
    @Override
    public Matrix getImageMatrix() {
        return matrixAttacher.getDisplayMatrix();
    }

    /**
     * Before initView the requested type is stored and applied once the attacher exists.
     */
    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        if (null == matrixAttacher) {
            pendingScaleType = scaleType;
        } else {
            matrixAttacher.setScaleType(scaleType);
        }
    }

    public void setZoomable(boolean zoomable) {
        matrixAttacher.setZoomable(zoomable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Own finger count kept from the action codes and handed to the attacher on every event.
     */
    int pointerCount;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerCount = 1;
                break;
            case MotionEvent.ACTION_UP:
                pointerCount = 1;
                if (eraserType != ERASE_TYPE_NONE) {
                    animator.cancel();
                    commitPendingSticker();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                if (eraserType != ERASE_TYPE_NONE) {
                    animator.cancel();
                    commitPendingSticker();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
        }
        matrixAttacher.setPointerCount(pointerCount);
        if (eraserType != ERASE_TYPE_NONE && event.getPointerCount() <= 1)  {
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * Example: with three entries and historyIndex 1, redo moves to 2 and returns true; a second
     * call returns false.
     */
    public boolean redo() {
        if (historyIndex < stickerHistory.size() - 1) {
            historyIndex++;
            syncVisibleStickers();
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Stepping from 0 to -1 hides every committed stroke; at -1 nothing changes and false is
     * returned.
     */
    public boolean undo() {
        if (historyIndex >= 0) {
            historyIndex--;
            syncVisibleStickers();
            invalidate();
            return true;
        }
        return false;
    }
    public boolean canRedo() {
        return historyIndex < stickerHistory.size() - 1;
    }
    /**
     * Only a BitmapSticker selection is released; other stickers are left as they are.
     */
    public void refreshCurrentSticker() {
        if (currentSticker != null && currentSticker instanceof BitmapSticker) {
            ((BitmapSticker)currentSticker).release();
        }
    }
    public boolean canUndo() {
        return historyIndex >= 0;
    }

    /**
     * Dropping rendererBitmap makes the next applyRendererBean allocate a fresh buffer sized to
     * sourceBitmap.
     */
    public void resetRenderer() {
        rendererBean = null;
        colorMatrix = null;
        rendererBitmap = null;
    }
    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }
    public void setPenSize(int size) {
        this.penSize = size;
    }
    /**
     * The pen size is the base plus half the size range, with integer math: base 10 and range 40
     * give 10 + 2000/100 = 30. History, pending stroke and highlight lift are all cleared.
     */
    public void reset() {
        penSize = StickerLayout2.baseSize + StickerLayout2.sizeScale * 50 / 100;
        penType = 1;
        eraserType = ERASE_TYPE_NONE;
        stickerHistory.clear();
        pendingSticker = null;
        historyIndex = -1;
        iconOffset = 0;
    }
    /**
     * Does nothing when no sticker is selected.
     */
    public void setStickerEditAlpha(final int alpha) {
        if (currentSticker != null) {
            currentSticker.setAlpha(alpha);
            invalidate();
        }
    }
    public void setPenType(int type) {
        penType = type;
    }
    /**
     * The resource must be a BitmapDrawable, since the cast fails otherwise; its bitmap becomes
     * the tile for drawTranslateBackground.
     */
    public void setTranslateBackgroundResId(int translateBackgroundResId) {
        this.translateBackgroundResId = translateBackgroundResId;
        translateBitmap = ((BitmapDrawable) getResources().getDrawable(translateBackgroundResId)).getBitmap();
    }
    public void setTranslateBackground(boolean translateBackground) {
        this.translateBackground = translateBackground;
    }
    /**
     * Drops redo entries before appending. Example: four entries with historyIndex 1 remove
     * indexes 3 then 2, counting down so indexes stay valid, then append, leaving three entries
     * and historyIndex 2. The offsets and highlight lift are cleared even when no stroke was
     * pending.
     */
    final void commitPendingSticker() {
        if (pendingSticker != null) {
            int end = stickerHistory.size() - 1;
            if (historyIndex < end) {
                for (int i = end; i > historyIndex; i--) {
                    stickerHistory.remove(i);
                }
            }
            stickerHistory.add(pendingSticker);
            historyIndex++;
            pendingSticker = null;
            if (operationListener != null) {
                operationListener.onHistoryChanged();
            }
        }
        pendingDx = 0;
        pendingDy = 0;
        iconOffset = 0;
    }

    /**
     * Runs 300 ms from 0 to animationMax, and each call replaces the previous update listener.
     */
    final void startAnimator() {
        animator.setDuration(300L);
        animator.removeAllUpdateListeners();
        // The update listener receives this view; removing old listeners first keeps a restart
        // from running two of them.
        animator.addUpdateListener(new AnimatorUpdateListener(this));
        animator.start();
    }
    /**
     * The attacher takes touches only while an eraser type is active.
     */
    public void setEraserType(int type) {
        this.eraserType = type;
        if (eraserType == ERASE_TYPE_NONE) {
            matrixAttacher.setTouchEnabled(false);
        } else {
            matrixAttacher.setTouchEnabled(true);
        }
    }

    /**
     * Callbacks fired from this view: onHistoryChanged after a stroke commit,
     * onStickerZoomFinished on a pinch finger lift, onBlankAreaClicked on a lift with nothing
     * selected, and the add, delete, flip, click, double-tap and drag-finished events from the
     * matching methods.
     */
    public interface OnStickerOperationListener {
        void onBlankAreaClicked();

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onHistoryChanged();

        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerChanged(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerEdited(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);
    }

    public interface TextStickerListener {
        void onTextStickerClicked(Sticker sticker);
    }

    /**
     * Builds the animator range from StickerLayout2.getMaxOffset, empty history at index -1, then
     * reads XML attributes inside try so the TypedArray is recycled even if reading fails;
     * initView runs last.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowWidth = DensityUtils.dpToPx(MainApplication.getInstance(), 2.0F);
        iconOffset = 0;
        animationMax = StickerLayout2.getMaxOffset();
        animator = ValueAnimator.ofInt(0, animationMax);
        viewRect = new Rect();
        stickerHistory = new ArrayList<>();
        historyIndex = -1;
        gestureListener = new EraserGestureListener(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray array = null;
        try {
            // Missing attributes default to no icons, no border, no bring-to-front, a white border
            // and full alpha.
            array = context.obtainStyledAttributes(attrs, com.fennomex.camera.lite.R.styleable.StickerListView);
            showIcons = array.getBoolean(com.fennomex.camera.lite.R.styleable.StickerListView_showIcons, false);
            showBorder = array.getBoolean(com.fennomex.camera.lite.R.styleable.StickerListView_showBorders, false);
            bringToFrontOnTouch = array.getBoolean(com.fennomex.camera.lite.R.styleable.StickerListView_bringToFrontOnTouch, false);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(array.getColor(com.fennomex.camera.lite.R.styleable.StickerListView_borderColor, Color.WHITE));
            borderPaint.setAlpha(array.getInteger(com.fennomex.camera.lite.R.styleable.StickerListView_borderAlpha, 255));

            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setAntiAlias(true);
            outlinePaint.setColor(Color.RED);
            outlinePaint.setStrokeWidth(3);

            // Dash of 5 on and 5 off with a phase of 1, used for the edit outline.
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5,5,5,5},1);
            outlinePaint.setPathEffect(dashPathEffect);

            setDefaultIcons();
        } finally {
            if (array != null) {
                array.recycle();
            }
        }
        initView();
    }

    /**
     * <p>Resolves and sets the default stickerIcons.</p>
     */
    public void setDefaultIcons() {
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.cutout_sticker_icon_close), 0);
        deleteIcon.setIconAction(new DeleteIconAction());

        StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.cutout_sticker_icon_scale), 3);
        scaleIcon.setIconAction(new ScaleIconAction());

        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.cutout_sticker_icon_flip), 1);
        flipIcon.setIconAction(new FlipIconAction());

        StickerIcon editIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.cutout_sticker_icon_edit), 2);
        editIcon.setIconAction(new EditIconAction());

        // Positions map to corners: delete 0, flip 1, edit 2, scale 3; findTouchedIcon tests them
        // in this list order.
        icons.clear();
        icons.add(deleteIcon);
        icons.add(scaleIcon);
        icons.add(flipIcon);
        icons.add(editIcon);
    }

    /**
     * Only the centre is kept inside the view, so edges may hang outside. Example: width 1080 and
     * centre x 1200 give moveX -120; y is handled the same way against the height.
     */
    protected void constrainSticker(@NonNull Sticker sticker) {
        int width = getWidth();
        int height = getHeight();
        sticker.getCenterPoint(stickerCenter, tempPoint, tempPoint2);
        float moveX = 0, moveY = 0;
        if (stickerCenter.x < 0) {
            moveX = -stickerCenter.x;
        } else if (stickerCenter.x > width) {
            moveX = width - stickerCenter.x;
        }
        if (stickerCenter.y < 0) {
            moveY = -stickerCenter.y;
        } else if (stickerCenter.y > height) {
            moveY = height - stickerCenter.y;
        }
        sticker.getMatrix().postTranslate(moveX, moveY);
    }

    /**
     * Returns false in edit-border mode so the event goes unhandled. Otherwise records the down
     * point and the distance and angle from the sticker centre to the finger, which zoomSticker
     * later compares against. Icons are tested before stickers, so an icon over another sticker
     * wins. Tapping empty space while something was selected clears the selection and still
     * consumes the event.
     */
    protected boolean onTouchDown(@NonNull MotionEvent event) {
        if (showEditBorder) {
            return false;
        }
        touchMode = TOUCH_MODE_DRAG;
        downX = event.getX();
        downY = event.getY();

        // getStickerCenter writes into midPoint and returns it, so midPoint now holds the selected
        // sticker's centre.
        midPoint = getStickerCenter();
        initialDistance = getDistance(midPoint.x, midPoint.y, downX, downY);
        initialAngle = calculateAngle(midPoint.x, midPoint.y, downX, downY);

        activeIcon = findTouchedIcon();
        boolean handled = false;
        if (activeIcon != null) {
            touchMode = TOUCH_MODE_OTHER;
            activeIcon.onActionDown(this, event);
            handled = true;
        } else {
            boolean hasTouchedBefore = currentSticker != null;
            currentSticker = findStickerAt();
            if (hasTouchedBefore && currentSticker == null) {
                handled = true;
            }
        }
        if (currentSticker != null) {
            savedMatrix.set(currentSticker.getMatrix());
            if (bringToFrontOnTouch) {
                stickers.remove(currentSticker);
                stickers.add(currentSticker);
            }
        }
        invalidate();
        return (activeIcon != null || currentSticker != null) || handled;
    }
    /**
     * While locked, touches fall back to ImageView handling and stickers ignore them.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent e) {
        if (locked) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (onTouchDown(e)) {
                    return true;
                }
                break;
            // A pinch starts only when the second finger lands inside the selected sticker and the
            // first finger's down point is not on an icon; findTouchedIcon tests downX and downY.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (showEditBorder) {
                    return false;
                }
                if (currentSticker != null) {
                    initialDistance = getSpacing(e);
                    initialAngle = getRotationAngle(e);
                    midPoint = getMidPoint(e);
                    if (currentSticker != null && containsPoint(currentSticker, e.getX(1), e.getY(1)) && findTouchedIcon() == null) {
                        touchMode = TOUCH_MODE_PINCH;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // touchMode is reset on every finger lift; the zoom-finished callback fires only
                // for a pinch with a listener set.
                if (touchMode == TOUCH_MODE_PINCH && currentSticker != null && operationListener != null) {
                    operationListener.onStickerZoomFinished(currentSticker);
                    touchMode = TOUCH_MODE_NONE;
                    return true;
                } else {
                    touchMode = TOUCH_MODE_NONE;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    handleMove(e);
                    invalidate();
                    return true;
                }
                break;
            // A lift with nothing selected is reported as a blank-area click.
            case MotionEvent.ACTION_UP:
                if (currentSticker != null) {
                    handleTouchUp(e);
                    return true;
                } else if (operationListener != null) {
                    operationListener.onBlankAreaClicked();
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Drag rebuilds from savedMatrix plus the finger offset. Pinch scales and rotates about the
     * finger midpoint, with the factor kept at or above minScale. Example: threshold 80 and a
     * 400x200 sticker give minScale min(1, 80/200) = 0.4, so pinching in stops once the sticker
     * scale is down to 0.4.
     */
    protected void handleMove(@NonNull MotionEvent event) {
        switch (touchMode) {
            case TOUCH_MODE_DRAG:
                if (currentSticker != null) {
                    transformMatrix.set(savedMatrix);
                    transformMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    currentSticker.setMatrix(transformMatrix);
                    if (constrainBounds) {
                        constrainSticker(currentSticker);
                    }
                }
                break;

            case TOUCH_MODE_PINCH:
                if (currentSticker != null) {
                    float newDistance = getSpacing(event);
                    float newAngle = getRotationAngle(event);
                    // minSizeThreshold is zero until layoutIcon first runs, which makes minScale
                    // zero.
                    minScale = Math.min(1.0f, minSizeThreshold / Math.min(currentSticker.getWidth(), currentSticker.getHeight()));
                    if (newDistance > initialDistance || currentSticker.getScale() > minScale) {
                        transformMatrix.set(savedMatrix);
                        float factor = Math.max(minScale, newDistance / initialDistance);
                        transformMatrix.postScale(factor, factor, midPoint.x, midPoint.y);
                        transformMatrix.postRotate(newAngle - initialAngle, midPoint.x, midPoint.y);
                        currentSticker.setMatrix(transformMatrix);
                    }
                }
                break;
            // Icon drags are passed to the pressed icon's action.
            case TOUCH_MODE_OTHER:
                if (currentSticker != null && activeIcon != null) {
                    activeIcon.onActionMove(this, event);
                }
                break;
        }
    }
    /**
     * Zoom of the background image from the attacher, not of any sticker.
     */
    public float getScale() {
        return matrixAttacher.getScale();
    }

    /** The selected sticker's matrix when the touch began. */
    public Matrix getSavedMatrix() {
        return savedMatrix;
    }

    /**
     * Two lifts that both count as taps and come less than minClickDelayTime (200 ms) apart make a
     * double tap; lastTapTime is updated on every lift.
     */
    private long lastTapTime = 0;
    private int minClickDelayTime = 200;
    private float initialDistance = 0;
    private float initialAngle = 0;

    /**
     * A lift counts as a tap when the mode is still DRAG and the finger moved less than touchSlop
     * on both axes; with touchSlop 24, a move of 10 by 5 is a tap. Setting HANDLED keeps the
     * drag-finished callback below from also firing.
     */
    protected void handleTouchUp (@NonNull MotionEvent event) {
        long currentTime = SystemClock.uptimeMillis();

        if (touchMode == TOUCH_MODE_OTHER && activeIcon != null && currentSticker != null) {
            activeIcon.onActionUp(this, event);
        }

        if (touchMode == TOUCH_MODE_DRAG
                && Math.abs(event.getX() - downX) < touchSlop
                && Math.abs(event.getY() - downY) < touchSlop
                && currentSticker != null) {
            touchMode = TOUCH_MODE_HANDLED;

            if (operationListener != null) {
                operationListener.onStickerClicked(currentSticker);
            }
            if ((currentTime - lastTapTime) < minClickDelayTime) {
                if (operationListener != null) {
                    operationListener.onStickerDoubleTapped(currentSticker);
                }
            }

            if (textListener != null && currentSticker != null) {
                // Runs the hit test again at the down point and passes its result.
                textListener.onTextStickerClicked(findStickerAt());
            }
        }

        if (touchMode == TOUCH_MODE_DRAG && currentSticker != null && operationListener != null) {
            operationListener.onStickerDragFinished(currentSticker);
        }

        touchMode = TOUCH_MODE_NONE;
        lastTapTime = currentTime;
    }

    /**
     * Applies zoomSticker to the current selection.
     */
    public void zoomWithEvent(@NonNull MotionEvent event) {
        zoomSticker(currentSticker, event);
    }

    /**
     * Shared pivot point, written by getMidPoint, getStickerCenter and flipSticker; each writer
     * overwrites what the others stored.
     */
    private PointF midPoint = new PointF();

    /**
     * Averages the first two pointers, or returns (0,0) when fewer than two are down.
     */
    @NonNull
    protected PointF getMidPoint(@Nullable MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            midPoint.set(0, 0);
            return midPoint;
        }

        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        midPoint.set(x, y);
        return midPoint;
    }

    /**
     * Angle in degrees from atan2 of the point differences, in the range -180 to 180. Example:
     * (0,0) and (10,0) give atan2(0,-10) = 180; (0,0) and (0,10) give -90.
     */
    protected float calculateAngle(float x, float y, float x2, float y2) {
        double dx = x - x2;
        double dy = y - y2;

        double radians = Math.atan2(dy, dx);
        return (float) Math.toDegrees(radians);
    }
    /**
     * Works from the sticker's current matrix rather than savedMatrix, so repeated calls add up.
     */
    public void translateSticker(Sticker sticker, float dx, float dy) {
        transformMatrix.set(sticker.getMatrix());
        transformMatrix.postTranslate(dx, dy);
        sticker.setMatrix(transformMatrix);
    }

    public void scaleSticker(Sticker sticker, float scaleX, float scaleY, float px, float py) {
        transformMatrix.set(sticker.getMatrix());
        transformMatrix.postScale(scaleX, scaleY, px, py);
        sticker.setMatrix(transformMatrix);
    }
    /**
     * One-finger zoom about midPoint, the sticker centre set on touch down. Example: a down point
     * 100 px from the centre moved to 150 px gives a factor of 1.5, and the rotation is the change
     * in angle between centre and finger since the down event.
     */
    public void zoomSticker(@Nullable Sticker sticker, @NonNull MotionEvent event) {
        if (sticker != null) {
            float newDistance = getDistance(midPoint.x, midPoint.y, event.getX(), event.getY());
            float newAngle = calculateAngle(midPoint.x, midPoint.y, event.getX(), event.getY());
            minScale = Math.min(1.0f, minSizeThreshold / Math.min(sticker.getWidth(), sticker.getHeight()));
            if (newDistance > initialDistance || currentSticker.getScale() >= minScale) {
                transformMatrix.set(savedMatrix);
                float factor = Math.max(minScale, newDistance / initialDistance);
                transformMatrix.postScale(factor, factor, midPoint.x, midPoint.y);
                transformMatrix.postRotate(newAngle - initialAngle, midPoint.x, midPoint.y);
                currentSticker.setMatrix(transformMatrix);
            }
        }
    }
    @NonNull
    protected PointF getStickerCenter() {
        if (currentSticker == null) {
            midPoint.set(0f, 0f);
            return midPoint;
        }
        currentSticker.getCenterPoint(midPoint, tempPoint, tempPoint2);
        return midPoint;
    }

    /**
     * Distance between the first two pointers, 0 with fewer than two.
     */
    protected float getSpacing(@Nullable MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }

        return getDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    protected float getDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle between the first two pointers from calculateAngle, 0 with fewer than two.
     */
    protected float getRotationAngle(@Nullable MotionEvent event) {
        return event == null || event.getPointerCount() < 2 ? 0
                : calculateAngle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }


    /**
     * The first icon laid out sets minSizeThreshold to its diameter, which becomes the smallest
     * pinch size. The icon matrix rotates about the icon's own centre, then translates so that
     * centre lands on (x,y).
     */
    protected void layoutIcon(@NonNull StickerIcon icon, float x, float y, float currentAngle) {
        if (minSizeThreshold == 0) {
            minSizeThreshold = icon.getRadius() * 2;
        }
        icon.setX(x);
        icon.setY(y);
        icon.getMatrix().reset();
        icon.getMatrix().postRotate(currentAngle,
                icon.getWidth() / 2,
                icon.getHeight() / 2);
        icon.getMatrix().postTranslate(x - icon.getWidth() / 2,
                y - icon.getHeight() / 2);
    }

    /**
     * Hit area is a circle of twice the icon radius around its centre, compared using squared
     * distances; radius 30 accepts down points within 60 px. The test uses the down point, not the
     * current finger position.
     */
    @Nullable
    protected StickerIcon findTouchedIcon() {
        if (currentSticker == null) {
            return null;
        }
        // for type-4 photo models the edit icon takes the third corner
        if (currentSticker instanceof BitmapSticker) {
            BrushEvent brushEvent = ((BitmapSticker)currentSticker).getPhotoModel();
            if (brushEvent != null && brushEvent.type == 4) {
                // editIcon is not in the icons list, so it is checked on its own; drawStickers
                // lays it out at the third corner.
                float tmpX = editIcon.getX() - downX;
                float tmpY = editIcon.getY() - downY;
                if (tmpX * tmpX + tmpY * tmpY <= Math.pow(editIcon.getRadius() + editIcon.getRadius(), 2)) {
                    return editIcon;
                }
            }
        }
        for (StickerIcon icon : icons) {
            float x = icon.getX() - downX;
            float y = icon.getY() - downY;
            float distance_pow_2 = x * x + y * y;
            if (distance_pow_2 <= Math.pow(icon.getRadius() + icon.getRadius(), 2)) {
                return icon;
            }
        }

        return null;
    }

    /**
     * Scans from the top of the stack down, using the down point.
     */
    @Nullable
    protected Sticker findStickerAt() {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (containsPoint(stickers.get(i), downX, downY)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * Writes the point into the shared tempPoint2 buffer before asking the sticker.
     */
    protected boolean containsPoint(@NonNull Sticker sticker, float x, float y) {
        tempPoint2[0] = x;
        tempPoint2[1] = y;
        return sticker.contains(tempPoint2);
    }

    /**
     * Later layers paint over earlier ones: base image, tiles, stickers, then the highlight. The
     * recycled check matters because drawing a recycled bitmap on a Canvas throws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            super.onDraw(canvas);
        }
        drawTranslateBackground(canvas);
        drawStickers(canvas);
        drawIconHighlight(canvas);
    }

    /**
     * Draws two circles at the icon centre raised by iconOffset: the outer one with radius
     * penSize/2 + shadowWidth, then a white one with radius penSize/2. Example: penSize 40 and
     * shadowWidth 4 give radii 24 and 20. The paint is created on first use and reused.
     */
    private void drawIconHighlight(Canvas canvas) {
        if (iconOffset == 0) {
            return;
        }
        if (iconPaint == null) {
            iconPaint = new Paint();
            iconPaint.setColor(Color.WHITE);
            iconPaint.setAntiAlias(true);
            iconPaint.setStrokeJoin(Paint.Join.ROUND);
            iconPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        iconPaint.setColor(Color.parseColor("#1E000000"));
        canvas.drawCircle(iconCenterX, iconCenterY - iconOffset, penSize / 2 + shadowWidth, iconPaint);
        iconPaint.setColor(Color.WHITE);
        canvas.drawCircle(iconCenterX, iconCenterY - iconOffset, penSize / 2, iconPaint);
    }

    /**
     * Compares by identity; an unknown sticker clears the selection and returns false.
     */
    public boolean selectSticker(final Sticker sticker) {
        for (Sticker candidate: stickers) {
            if (candidate == sticker) {
                currentSticker = sticker;
                invalidate();
                return true;
            }
        }
        currentSticker = null;
        invalidate();
        return false;
    }

    /**
     * Only a BitmapSticker selection has strokes to clear.
     */
    public void clearCurrentStrokes() {
        if (currentSticker != null && currentSticker instanceof BitmapSticker) {
            ((BitmapSticker)currentSticker).clearStrokes();
            invalidate();
        }
    }

    /**
     * Zoom and listener calls go straight to the attacher.
     */
    public void setZoomTo(final float zoom, ZoomParams zoomParams) {
        matrixAttacher.zoomTo(zoom, zoomParams);
    }

    public void setOnScaleChangeListener(ScaleChangeListener scaleChangeListener) {
        matrixAttacher.setOnScaleChangeListener(scaleChangeListener);
    }

    public void setOnViewDragListener(ViewDragListener viewDragListener) {
        matrixAttacher.setOnViewDragListener(viewDragListener);
    }

    private ImageMatrixAttacher matrixAttacher;

    /**
     * With delete hidden, the icon list holds just a scale icon at position 3.
     */
    public void setShowDelete(boolean showDelete) {
        if (showDelete) {
            setDefaultIcons();
        } else {
            StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.cutout_sticker_icon_scale), 3);
            deleteIcon.setIconAction(new ScaleIconAction());
            icons.clear();
            icons.add(deleteIcon);
        }
    }
    int animationMax;
    private int touchMode = TOUCH_MODE_NONE;
    /**
     * Tiles start at the canvas origin and are clipped to a rect inset by the image translation on
     * every side. Example: a 1080x1920 canvas with translation (40,100) clips to
     * (40,100)-(1040,1820). Tile counts round up: width 1080 with a 256 px tile gives
     * (1080+255)/256 = 5 along x, held in rowCount.
     */
    private void drawTranslateBackground(Canvas canvas) {
        if (translateBackground && translateBitmap != null) {
            getImageMatrix().getValues(matrixValues);
            int startX = (int) matrixValues[2];
            int startY = (int) matrixValues[5];
            int viewW = canvas.getWidth();
            int viewH = canvas.getHeight();
            int rowCount = (viewW + translateBitmap.getWidth() - 1) / translateBitmap.getWidth();
            int columnCount = (viewH + translateBitmap.getHeight() - 1) / translateBitmap.getHeight();
            canvas.save();
            canvas.clipRect(startX, startY, viewW - startX, viewH - startY);
            for (int i = 0; i < rowCount; i++) {
                for (int j = 0; j < columnCount; j++) {
                    canvas.drawBitmap(translateBitmap, i * translateBitmap.getWidth(), j * translateBitmap.getHeight(), null);
                }
            }
            canvas.restore();
        }
    }

    /**
     * Filters sourceBitmap into rendererBitmap, which is allocated once at the source size and
     * reused, so sourceBitmap must be set. Brightness is tested first: any value other than 128
     * adds brightness-128 to each channel. Otherwise contrast scales around 128: contrast 1.5
     * gives a translate of -64, so 128 maps to 128*1.5-64 = 128. When both are at their defaults
     * the previous matrix stays, which is identity the first time.
     */
    private void applyRendererBean(@NonNull final StickerRendererBean bean) {
        if (rendererBitmap == null) {
            rendererBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        if (colorMatrix == null) {
            colorMatrix = new ColorMatrix();
        }
        if (bean.brightness != 128) {
            colorMatrix.set(new float[]{
                    1, 0, 0, 0, bean.brightness - 128,
                    0, 1, 0, 0, bean.brightness - 128,
                    0, 0, 1, 0, bean.brightness - 128,
                    0, 0, 0, 1, 0});
        } else if (bean.contrast != 1.0f) {
            float scale = bean.contrast;
            float translate = (1.0f - scale) * 128f;
            colorMatrix.set(new float[] {
                    scale, 0, 0, 0, translate,
                    0, scale, 0, 0, translate,
                    0, 0, scale, 0, translate,
                    0, 0, 0, 1, 0});
        }

        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
        }

        bitmapPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        Canvas canvas = new Canvas(rendererBitmap);
        canvas.drawBitmap(sourceBitmap, 0, 0, bitmapPaint);
        // Calling the superclass setter leaves sourceBitmap holding the unfiltered image.
        super.setImageBitmap(rendererBitmap);
    }
    // 自定义图标按钮
    public void setCutPasteIcons() {
        // editIcon is kept in a field instead of the list and stands in for the position-2 icon on
        // type-4 photo models; the list holds delete 0, copy 1, flip 2, scale 3.
        editIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.cutout_sticker_icon_edit), 0);
        editIcon.setIconAction(new EditIconAction());
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.cutout_sticker_icon_close), 0);
        deleteIcon.setIconAction(new DeleteIconAction());

        StickerIcon scalingIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.cutout_sticker_icon_scale), 3);
        scalingIcon.setIconAction(new ScaleIconAction());

        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.cutout_sticker_icon_flip), 2);
        flipIcon.setIconAction(new FlipIconAction());

        StickerIcon copyIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.cutout_sticker_icon_copy), 1);
        copyIcon.setIconAction(new CopyIconAction());

        icons.clear();
        icons.add(deleteIcon);
        icons.add(scalingIcon);
        icons.add(flipIcon);
        icons.add(copyIcon);
    }

    /**
     * Only sticker bodies are clipped, to the intersection of viewRect and stickerClipRect; the
     * outline and icons are drawn after restore, outside that clip.
     */
    protected void drawStickers(Canvas canvas) {
        canvas.save();
        canvas.clipRect(viewRect);
        canvas.clipRect(stickerClipRect, Region.Op.INTERSECT);
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker != null) {
                sticker.draw(canvas);
            }
        }
        canvas.restore();

        // 编辑时候画红色框框
        outlinePaint.setColor(Color.RED);

        if (currentSticker != null && !locked && (showBorder || showIcons || showEditBorder)) {
            // Corners 1-2, 2-4, 4-3 and 3-1 share edges, as the path and border lines below trace
            // them.
            mapStickerPoints(currentSticker, cornerPoints);
            float x1 = cornerPoints[0];
            float y1 = cornerPoints[1];
            float x2 = cornerPoints[2];
            float y2 = cornerPoints[3];
            float x3 = cornerPoints[4];
            float y3 = cornerPoints[5];
            float x4 = cornerPoints[6];
            float y4 = cornerPoints[7];
            if (showEditBorder) {
                path.reset();
                path.moveTo(x1, y1);
                path.lineTo(x2, y2);
                path.lineTo(x4, y4);
                path.lineTo(x3, y3);
                path.close();
                canvas.drawPath(path, outlinePaint);
            } else {
                if (showBorder) {
                    canvas.drawLine(x1, y1, x2, y2, borderPaint);
                    canvas.drawLine(x1, y1, x3, y3, borderPaint);
                    canvas.drawLine(x2, y2, x4, y4, borderPaint);
                    canvas.drawLine(x4, y4, x3, y3, borderPaint);
                }

                if (showIcons) {
                    // Angle of the edge from corner 3 to corner 4, so an unrotated sticker gives 0
                    // and icons turn with the sticker.
                    float rotation = calculateAngle(x4, y4, x3, y3);
                    for (int i = 0; i < icons.size(); i++) {
                        StickerIcon icon = icons.get(i);
                        switch (icon.getPosition()) {
                            case 0:
                                layoutIcon(icon, x1, y1, rotation);
                                break;
                            case 1:
                                layoutIcon(icon, x2, y2, rotation);
                                break;
                            case 2:
                                if (currentSticker instanceof BitmapSticker) {
                                    BrushEvent brushEvent = ((BitmapSticker)currentSticker).getPhotoModel();
                                    if (brushEvent != null && brushEvent.type == 4) {
                                        layoutIcon(editIcon, x3, y3, rotation);
                                        // The displaced position-2 icon gets its centre moved to
                                        // (-1,-1) so its old spot no longer matches a touch, and
                                        // editIcon is drawn in its place.
                                        icon.setX(-1.0f);
                                        icon.setY(-1.0f);
                                        icon = editIcon;
                                    } else {
                                        layoutIcon(icon, x3, y3, rotation);
                                    }
                                } else {
                                    layoutIcon(icon, x3, y3, rotation);
                                }
                                break;
                            case 3:
                                layoutIcon(icon, x4, y4, rotation);
                                break;
                        }
                        icon.draw(canvas, borderPaint);
                    }
                }
            }
        }
    }

    /**
     * Maps the sticker's own corner points through its matrix into dst; a null sticker fills dst
     * with zeros.
     */
    public void mapStickerPoints(@Nullable Sticker sticker, @NonNull float[] dst) {
        if (sticker != null) {
            sticker.getCornerPoints(mappedPoints);
            sticker.mapPoints(dst, mappedPoints);
        } else {
            Arrays.fill(dst, 0);
        }
    }

    /**
     * A selected BitmapSticker takes the bean itself. Otherwise it applies to the background: a
     * non-default bean runs the filter, while null or default drops rendererBitmap and shows
     * sourceBitmap again.
     */
    public void setStickerRendererBean(StickerRendererBean bean) {
        if (currentSticker != null && currentSticker instanceof BitmapSticker) {
            ((BitmapSticker)currentSticker).setRendererBean(bean);
            return;
        }
        rendererBean = bean;
        if (rendererBean != null && !rendererBean.isDefault()) {
            applyRendererBean(rendererBean);
            return;
        }
        rendererBitmap = null;
        super.setImageBitmap(sourceBitmap);
    }

    /**
     * Returns the selected BitmapSticker's bean if there is one, else the background bean, created
     * with defaults on first request.
     */
    public StickerRendererBean getStickerRendererBean() {
        if (currentSticker != null && currentSticker instanceof BitmapSticker) {
            return ((BitmapSticker) currentSticker).getRendererBean();
        }
        if (rendererBean == null) {
            rendererBean = new StickerRendererBean();
        }
        return rendererBean;
    }

    public void setStickerCutPaseMode(boolean isCutPase) {
        if (isCutPase) {
            setCutPasteIcons();
        } else {
            setDefaultIcons();
        }
    }

    public void setShowEditBorder(boolean showEdit) {
        showEditBorder = showEdit;
        invalidate();
    }

    /**
     * Borders and icons are switched together.
     */
    public void setBorder(boolean showBorder) {
        this.showBorder = showBorder;
        showIcons = showBorder;
        invalidate();
    }

    /**
     * The arguments are insets; right and bottom are measured from the current width and height,
     * so this needs the view laid out. Example: width 1080 and right 40 give a clip right edge of
     * 1040.
     */
    public void setStickerClipBounds(int left, int top, int right, int bottom) {
        stickerClipRect.left = left;
        stickerClipRect.top = top;
        stickerClipRect.right = getWidth() - right;
        stickerClipRect.bottom = getHeight() - bottom;
        viewRect.left = 0;
        viewRect.top = 0;
        viewRect.right = getWidth();
        viewRect.bottom = getHeight();
    }

    public Rect getStickerClipRect() {
        return stickerClipRect;
    }

    /**
     * Selects the first BitmapSticker whose photo model has type 1; with none found, the selection
     * is left unchanged and returned.
     */
    public Sticker selectFlaggedSticker() {
        for (Sticker sticker: stickers) {
            if (sticker instanceof BitmapSticker) {
                BrushEvent brushEvent = ((BitmapSticker) sticker).getPhotoModel();
                if (brushEvent != null && 1 == brushEvent.type) {
                    currentSticker = sticker;
                    invalidate();
                    return currentSticker;
                }
            }
        }
        return currentSticker;
    }

    /**
     * Returns what commitStrokes reports for a BitmapSticker selection, false otherwise.
     */
    public boolean isCurrentStickerLocked() {
        if (currentSticker != null && currentSticker instanceof BitmapSticker) {
            return ((BitmapSticker)currentSticker).commitStrokes();
        }
        return false;
    }

    public boolean removeCurrentSticker() {
        return removeSticker(currentSticker);
    }

    /**
     * Only the selected sticker is recycled, and no deletion callbacks fire.
     */
    public void removeAllStickers() {
        stickers.clear();
        if (currentSticker != null) {
            currentSticker.recycle();
            currentSticker = null;
        }
        invalidate();
    }

    @Nullable
    public OnStickerOperationListener getOnStickerOperationListener() {
        return operationListener;
    }

    /**
     * Copies the entries into this view's own list.
     */
    public void setIcons(@NonNull List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    @NonNull
    public List<StickerIcon> getIcons() {
        return icons;
    }

    @NonNull
    public StickerView setConstrainBounds(boolean constrainBounds) {
        this.constrainBounds = constrainBounds;
        postInvalidate();
        return this;
    }

    @NonNull
    public StickerView setOnStickerOperationListener(@Nullable OnStickerOperationListener operationListener) {
        this.operationListener = operationListener;
        return this;
    }

    public StickerView setTextStickerListener(TextStickerListener textListener) {
        this.textListener = textListener;
        return this;
    }

    /**
     * Position 1 sets none of the 2, 4, 8 or 16 bits, so the sticker is centred.
     */
    @NonNull
    public StickerView addSticker(@NonNull Sticker sticker) {
        return addSticker(sticker, 1);
    }

    public StickerView addSticker(@NonNull final Sticker sticker, final int position) {
        return addSticker(sticker, position, 0);
    }

    /**
     * Before layout the width and height are still zero, so placement is posted to run after
     * layout. A maxScale of 0 means the size is computed from dimensions.
     */
    public StickerView addSticker(@NonNull final Sticker sticker, final int position, float maxScale) {
        if (ViewCompat.isLaidOut(this)) {
            placeStickerWithScale(sticker, position, maxScale);
        } else {
            post(new DeferredAddRunnable(this, sticker, position, maxScale));
        }
        return this;
    }

    /**
     * Example: width 1080 and a 200-wide sticker leave 880 free, giving x offsets of 440 centred,
     * 220 left and 660 right; y works the same way with the height.
     */
    protected void placeSticker(@NonNull Sticker sticker, int position) {
        float width = getWidth();
        float height = getHeight();
        float widthFree = width - sticker.getWidth();
        float heightFree = height - sticker.getHeight();
        float offsetX = widthFree / 2;
        float offsetY = heightFree / 2;

        // position bits: 2 top, 16 bottom, 4 left, 8 right
        if ((position & 2) > 0) {
            offsetY = heightFree / 4;
        } else if ((position & 16) > 0) {
            offsetY = heightFree * 0.75f;
        }

        if ((position & 4) > 0) {
            offsetX = widthFree / 4;
        } else if ((position & 8) > 0) {
            offsetX = widthFree * 0.75f;
        }
        sticker.getMatrix().postTranslate(offsetX, offsetY);
    }

    /**
     * Fits the sticker inside a square from dimension resources while keeping its aspect; with a
     * 300 px size and a 600x400 sticker, scale is min(0.5, 0.75) = 0.5. Scaling is about the view
     * centre after placement, so a centred sticker stays centred. A non-zero maxScale replaces the
     * computed value.
     */
    protected void placeStickerWithScale(@NonNull Sticker sticker, int position, float maxScale) {
        placeSticker(sticker, position);
        float scale;
        if (sticker.type == 1) {
            scale = getResources().getDimension(R.dimen.cutout_sticker_size) / sticker.getWidth();
            scale = Math.min(scale, getResources().getDimension(R.dimen.cutout_sticker_size) / sticker.getHeight());
        } else {
            scale = getResources().getDimension(R.dimen.edit_sticker_size) / sticker.getWidth();
            scale = Math.min(scale, getResources().getDimension(R.dimen.edit_sticker_size) / sticker.getHeight());
        }
        if (maxScale != 0) {
            scale = (float) maxScale;
        }
        sticker.getMatrix().postScale(scale, scale, getWidth() / 2, getHeight() / 2);

        currentSticker = sticker;
        lastScale = currentSticker.getScale();

        stickers.add(sticker);
        if (operationListener != null) {
            operationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /**
     * Leaves the sticker's matrix as given and only records the scale.
     */
    @NonNull
    public StickerView addStickerWithScale(@NonNull final Sticker sticker, float scale) {
        currentSticker = sticker;
        lastScale = scale;

        stickers.add(sticker);
        if (operationListener != null) {
            operationListener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }



    public void flipCurrentSticker(int direction) {
        flipSticker(currentSticker, direction);
    }

    /**
     * preScale mirrors about the local centre in sticker space, so the sticker stays in place on
     * screen; direction 3 flips both axes.
     */
    public void flipSticker(@Nullable Sticker sticker, int direction) {
        if (sticker != null) {
            sticker.getLocalCenterPoint(midPoint);

            // bit 1 flips horizontally, bit 2 vertically
            if ((direction & 1) > 0) {
                sticker.getMatrix().preScale(-1, 1, midPoint.x, midPoint.y);
                sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
            }

            if ((direction & 2) > 0) {
                sticker.getMatrix().preScale(1, -1, midPoint.x, midPoint.y);
                sticker.setFlippedVertically(!sticker.isFlippedVertically());
            }

            if (operationListener != null) {
                operationListener.onStickerFlipped(sticker);
            }
            invalidate();
        }
    }

    /**
     * The listener is told before the selection is cleared; a sticker not in the list returns
     * false with no callback.
     */
    public boolean removeSticker(@Nullable Sticker sticker) {
        if (stickers.contains(sticker)) {
            stickers.remove(sticker);
            if (operationListener != null) {
                operationListener.onStickerDeleted(sticker);
            }
            if (currentSticker == sticker) {
                currentSticker = null;
            }
            invalidate();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as removeSticker but without notifying the listener.
     */
    public boolean removeStickerSilently(@Nullable Sticker sticker) {
        if (stickers.contains(sticker)) {
            stickers.remove(sticker);
            if (currentSticker == sticker) {
                currentSticker = null;
            }
            invalidate();
            return true;
        }
        return false;
    }

    public List<Sticker> getStickerList() {
        return stickers;
    }

    public Bitmap getBackgroundRendererBitmap() {
        return rendererBitmap;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Removes the first identical entry and appends it; a sticker not yet in the list is appended
     * anyway.
     */
    public void setBringToFrontCurrentSticker(Sticker currentSticker) {
        for (Sticker sticker: stickers) {
            if (sticker == currentSticker) {
                stickers.remove(sticker);
                break;
            }
        }
        stickers.add(currentSticker);
        invalidate();
    }

    public int getMinClickDelayTime() {
        return minClickDelayTime;
    }
}
