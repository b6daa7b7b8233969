package app.composition.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.composition.callback.Invalidatable;

/**
 * A composition guide drawn over the camera preview: line segments given in fractions of the
 * picture area (x1, y1, x2, y2, ...), plus whether it shows the 3D tilt guide or an orientation
 * hint (guide type 1 portrait, 2 landscape).
 */
public abstract class Composition {
    private final float[] lines;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean guideEnabled;
    private int guideType;
    private Invalidatable invalidatable;
    private app.media.effect.composition.callback.Invalidatable callback;

    protected Composition(float... lines) {
        this.lines = lines;
        paint.setColor(Color.argb(160, 255, 255, 255));
        paint.setStrokeWidth(2f);
    }

    protected Composition guide(boolean enabled, int type) {
        guideEnabled = enabled;
        guideType = type;
        return this;
    }

    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        float w = right - left;
        float h = bottom - top;
        for (int i = 0; i + 3 < lines.length; i += 4) {
            canvas.drawLine(left + lines[i] * w, top + lines[i + 1] * h,
                    left + lines[i + 2] * w, top + lines[i + 3] * h, paint);
        }
    }

    public void attach(Invalidatable invalidatable) {
        this.invalidatable = invalidatable;
        invalidatable.onInvalidate();
    }

    public void setCallback(app.media.effect.composition.callback.Invalidatable callback) {
        this.callback = callback;
        callback.refresh();
    }

    public void release() {
        invalidatable = null;
        callback = null;
    }

    public boolean isGuideEnabled() {
        return guideEnabled;
    }

    public int getGuideType() {
        return guideType;
    }
}
