/*
 * Holds a sticker image as a mutable ARGB_8888 bitmap. The bitmap is either copied from a bitmap
 * passed in, or decoded from the BrushEvent's path, with a placeholder icon used when decoding
 * throws. draw places the bitmap, or its colour-adjusted copy from setRendererBean, through the
 * sticker matrix into an offscreen layer. Eraser strokes are then painted with CLEAR, so they cut
 * holes only in the sticker. setStrokes hands over the current strokes, and commitStrokes bakes
 * them into a new bitmap and drops them. Alpha and tint are applied through layerPaint.
 */
package com.fennomex.camera.lite.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.ui.operation.BitmapLoader;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.ToastUtils;

import org.uma.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BitmapSticker extends Sticker {

  /**
   * Adjustment settings last applied through setRendererBean; getRendererBean creates a default
   * one on first use.
   */
  private StickerRendererBean rendererBean;
  /**
   * Colour-adjusted copy of bitmap with the same size; when non-null, draw shows it instead of
   * bitmap, and null means no adjustment is active.
   */
  private Bitmap filteredBitmap;
  PorterDuffXfermode xfermode;
  Paint paint;
  ColorMatrix colorMatrix;
  /**
   * Both constructors set locked to false and tag to an empty string, and nothing in this class
   * changes them afterwards.
   */
  private final boolean locked;
  private final String tag;


  //For brush
  private List<StrokeLayout2> strokes = new ArrayList<>();
  /**
   * Stroke still being drawn, kept apart from the finished list and always painted after it.
   */
  private StrokeLayout2 currentStroke;
  private Paint strokePaint;
  private Paint layerPaint;
  /**
   * Alpha the layer paint had before applyAlpha first changed it; -1 means nothing is recorded,
   * and commitStrokes resets it to -1.
   */
  private int savedAlpha = -1;

  /**
   * Scratch array reused by drawStroke to read the stroke matrix without allocating on every
   * frame.
   */
  final float[] matrixValues = new float[9];
  /**
   * Scratch path that receives each stroke's transformed path; it is overwritten on every
   * drawStroke call.
   */
  Path drawPath = new Path();
  /**
   * Soft edge with radius 10, used only for strokes whose penType is 0.
   */
  BlurMaskFilter blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
  private Context context;
  private BrushEvent source;

  private Bitmap bitmap;
  /**
   * Set when loading produced no bitmap, so draw does not retry the load and repeat the toast on
   * every frame; recycle clears it.
   */
  private boolean loadFailed;

  public BitmapSticker(Context context, BrushEvent source, Bitmap bitmap) {
    super();
    this.context = context;
    // The copy is mutable and ARGB_8888, so committed strokes and adjustments never write into the
    // caller's bitmap.
    this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    this.source = source;

    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    strokePaint.setDither(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    layerPaint = new Paint();
    layerPaint.setAntiAlias(true);
    this.locked = false;
    this.tag = "";

  }

  public BitmapSticker(Context context, BrushEvent source) {
    super();
    this.locked = false;
    this.tag = "";
    this.context = context;
    this.source = source;
    // context and source must already be assigned here, because loadBitmap reads source.path and
    // uses context for the placeholder resource and the toast.
    loadBitmap();

    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    strokePaint.setDither(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    layerPaint = new Paint();
    layerPaint.setAntiAlias(true);
  }

  @NonNull
  @Override
  public Sticker setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    applyAlpha(alpha);
    return this;
  }

  @Override
  public int getAlpha() {
    return layerPaint.getAlpha();
  }

  @Override
  public int getHeight() {
    if (bitmap == null) {
      return 0;
    }
    return bitmap.getHeight();
  }

  @Override
  public Bitmap getBitmap() {
    return bitmap;
  }

  @Override
  public int getWidth() {
    if (bitmap == null) {
      return 0;
    }
    return bitmap.getWidth();
  }

  /**
   * After recycle both bitmap and loadFailed are reset, so the next draw decodes the image again
   * from source.
   */
  @Override
  public void recycle() {
    super.recycle();
    bitmap = null;
    loadFailed = false;
  }

  public Bitmap getFilteredBitmap() {
    return filteredBitmap;
  }

  public BrushEvent getPhotoModel() {
    return source;
  }

  public StickerRendererBean getRendererBean() {
    if (rendererBean == null) {
      rendererBean = new StickerRendererBean();
    }

    return rendererBean;
  }

  /**
   * Dropping filteredBitmap makes draw fall back to the raw bitmap, and a null colorMatrix makes
   * the next adjustment start from an identity matrix.
   */
  public void clearRendererState() {
    rendererBean = null;
    filteredBitmap = null;
    colorMatrix = null;
  }


  public void clearStrokes() {
    if (strokes != null)
      strokes.clear();
    currentStroke = null;
  }

  /**
   * Returns false and leaves the bitmap untouched when there is neither a finished stroke nor a
   * current one; bitmap must be loaded before this is called.
   */
  public boolean commitStrokes() {
    if ((strokes != null && !strokes.isEmpty()) || currentStroke != null) {
      Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
      if (!out.hasAlpha()) {
        out.setHasAlpha(true);
      }
      Canvas canvas = new Canvas(out);
      canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

      Matrix matrix = getMatrix();
      Matrix inverse = new Matrix();
      matrix.invert(inverse);
      // Stroke paths are mapped into view space inside drawStroke, so drawing through the inverse
      // sticker matrix lands them back on the bitmap's own pixels.
      canvas.setMatrix(inverse);

      if (strokes != null) {
        for (StrokeLayout2 stroke : strokes) {
          drawStroke(canvas, stroke);
        }
      }
      drawStroke(canvas, currentStroke);

      canvas.concat(matrix);
      // strokes becomes null rather than empty; setStrokes and clearStrokes both handle a null
      // list.
      strokes = null;
      currentStroke = null;
      savedAlpha = -1;
      bitmap = out;
      // The adjusted copy was built from the old pixels, so it is rebuilt from the new bitmap with
      // the same settings.
      if (filteredBitmap != null) {
        setRendererBean(rendererBean);
      }
      return true;
    }

    return false;
  }

  /**
   * When the file is missing or source is null, nothing is decoded and the load counts as failed.
   */
  private void loadBitmap() {
    if (source != null && FileUriUtils.exists(source.path)) {
      try {
        bitmap = loadBitmapFromPath(source.path);
      } catch (Exception e) {
        // Any exception during decoding, including a null result from BitmapLoader failing on the
        // copy call, falls back to the placeholder icon.
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.a_logo_app_placeholder_icon);
      } catch (OutOfMemoryError e) {
        System.gc();
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.a_logo_app_placeholder_icon);
      }
    }
    // Also reached when the placeholder itself could not be decoded.
    if (bitmap == null) {
      loadFailed = true;
      ToastUtils.show(context, R.string.low_memory_warning);
    }
  }

  private Bitmap loadBitmapFromPath(String path) {
    Point screen = DensityUtils.getScreenSize(MainApplication.getAppContext());
    // A third of the screen size in each direction is passed as the decode bound; for example, a
    // 1080×2400 screen gives 360×800.
    Bitmap decoded = BitmapLoader.decode(path, screen.x / 3, screen.y / 3, false);
    // The decoded bitmap is replaced by a mutable ARGB_8888 copy and then recycled, so only the
    // copy stays in memory.
    Bitmap copy = decoded.copy(Bitmap.Config.ARGB_8888, true);
    decoded.recycle();
    return copy;
  }

  /**
   * The list elements are shared with the caller, while the current stroke goes through copy or
   * copyFrom, reusing an existing object instead of allocating on each call.
   */
  public void setStrokes(List<StrokeLayout2> strokes, StrokeLayout2 currentStroke) {
    if (this.strokes != null) {
      this.strokes.clear();
    }

    if (strokes != null && !strokes.isEmpty()) {
      if (this.strokes == null) {
        this.strokes = new ArrayList<>();
      }

      this.strokes.addAll(strokes);
    }

    if (currentStroke != null) {
      if (this.currentStroke == null) {
        this.currentStroke = currentStroke.copy();
      } else {
        this.currentStroke.copyFrom(currentStroke);
      }
    } else {
      this.currentStroke = null;
    }

  }

  /**
   * Stored as given, without a copy; any existing filteredBitmap is not rebuilt.
   */
  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }


  @Override
  public void draw(@NonNull Canvas canvas) {
    // The load is retried lazily, for example after recycle, but not after a failure has already
    // been recorded.
    if (bitmap == null && !loadFailed) {
      loadBitmap();
    }

    if (bitmap == null) {
      return;
    }

    // A separate layer keeps CLEAR strokes from erasing what is already on the canvas beneath the
    // sticker. The layer paint's alpha and tint apply once, to the bitmap drawn in it.
    int layer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
            Canvas.ALL_SAVE_FLAG);
    Matrix matrix = getMatrix();
    canvas.save();
    // SRC_ATOP keeps the bitmap's alpha and replaces its colour, so the tint follows the sticker's
    // shape; a tint of 0 removes the filter.
    if (tintColor != 0) {
      layerPaint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
    } else {
      layerPaint.setColorFilter(null);
    }

    if (filteredBitmap != null) {
      canvas.drawBitmap(filteredBitmap, matrix, layerPaint);
    } else if (bitmap != null) {
      canvas.drawBitmap(bitmap, matrix, layerPaint);
    }
    canvas.restore();

    if (strokes != null) {
      for (StrokeLayout2 stroke : strokes) {
        drawStroke(canvas, stroke);
      }
    }

    drawStroke(canvas, currentStroke);
    canvas.restoreToCount(layer);
  }

  /**
   * A null bean or a default bean drops the adjusted copy, so draw shows the raw bitmap.
   */
  public void setRendererBean(StickerRendererBean rendererBean) {
    this.rendererBean = rendererBean;
    if (this.rendererBean == null || this.rendererBean.isDefault()) {
      filteredBitmap = null;
    } else {
      applyAdjustment(rendererBean);
    }
  }


  private void applyAdjustment(StickerRendererBean rendererBean) {
    // The adjusted copy is reused when its size still matches the bitmap and is reallocated
    // otherwise.
    if (filteredBitmap == null || filteredBitmap.getWidth() != bitmap.getWidth()
            || filteredBitmap.getHeight() != bitmap.getHeight()) {
      filteredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    if (colorMatrix == null) {
      colorMatrix = new ColorMatrix();
    }
    //---- Apply Color Brightness
    if (rendererBean.brightness != 128) {
      // 128 is neutral, and the difference is added to R, G and B; for example, brightness 178
      // adds 50 to each channel. Contrast is only used when brightness is 128, and if neither
      // value differs, the matrix keeps its previous contents.
      float value = (float) (rendererBean.brightness - 128);
      colorMatrix.set(new float[]{
              1, 0, 0, 0, value,
              0, 1, 0, 0, value,
              0, 0, 1, 0, value,
              0, 0, 0, 1, 0}
      );
    } else if (rendererBean.contrast != 1) {
      float contrast = rendererBean.contrast;
      // Scales each channel around 128; for example, contrast 1.5 gives a translate of -64, so 128
      // stays 128 and 200 becomes 236.
      float translate = (1 - contrast) * 128;
      colorMatrix.set(new float[]{contrast, 0, 0, 0, translate,
              0, contrast, 0, 0, translate,
              0, 0, contrast, 0, translate,
              0, 0, 0, 1, 0});
    }

    if (paint == null) {
      paint = new Paint();
    }

    paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    Canvas canvas = new Canvas(filteredBitmap);
    // The target is cleared first because a reused bitmap still holds the previous result, and
    // transparent source pixels would otherwise leave it showing.
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    canvas.drawBitmap(bitmap, 0, 0, paint);
  }


  public void release() {
  }

  // strokes clear the pixels they cover
  private void drawStroke(Canvas canvas, StrokeLayout2 stroke) {
    // A null stroke is skipped, which lets callers pass currentStroke without checking it.
    if (stroke == null) return;

    // The CLEAR mode is set on the shared stroke paint once; every stroke then erases the pixels
    // it covers instead of painting colour.
    if (xfermode == null) {
      xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      strokePaint.setXfermode(xfermode);
    }

    // Any penType other than 0 or 1 keeps the mask filter left by the previous stroke.
    if (stroke.penType == 0) {
      strokePaint.setMaskFilter(blurFilter);
    } else if (stroke.penType == 1) {
      strokePaint.setMaskFilter(null);
    }

    // Maps the path from the sticker matrix in force when the stroke was recorded to the current
    // one, so strokes follow later moves, scales and rotations.
    Matrix matrix = relativeMatrix(getMatrix(), stroke.matrix);
    matrix.getValues(matrixValues);
    // The length of the transformed x unit vector gives the scale regardless of rotation; for
    // example, a scale of 2 rotated 90° has MSCALE_X 0 and MSKEW_Y 2, which gives 2.
    float globalScale = (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);

    float width = stroke.size * globalScale;
    strokePaint.setStrokeWidth(width);
    stroke.path.transform(matrix, drawPath);
    canvas.drawPath(drawPath, strokePaint);
  }

  /**
   * Returns global × parent⁻¹: a point is first undone from parent, then mapped by global; if
   * either argument is null, the result is null.
   */
  public Matrix relativeMatrix(Matrix global, Matrix parent) {
    if (parent == null || global == null) {
      return null;
    }

    Matrix inverse = new Matrix();
    parent.invert(inverse);
    Matrix result = new Matrix(global);
    result.preConcat(inverse);
    return result;
  }


  @NonNull
  public BitmapSticker applyAlpha(@IntRange(from = 0, to = 255) int value) {
    // Only the first call records the original alpha; later calls overwrite layerPaint's alpha but
    // keep the saved value.
    if (savedAlpha == -1) {
      savedAlpha = layerPaint.getAlpha();
    }
    layerPaint.setAlpha(value);
    return this;
  }
}
