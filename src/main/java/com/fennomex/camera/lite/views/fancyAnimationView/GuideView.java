/*
 * Builds a full-window hint that draws a ring over a target view's area and can show a title near
 * it. The Builder writes straight into one GuideView, and show() attaches that view to the
 * activity's decor view, with an optional fade-in. onLayout turns the target's screen position
 * into this view's coordinates and places the title. onDraw then strokes the ring inside that
 * rectangle. A dismissible guide consumes every touch and removes itself when the finger lifts,
 * while an undismissible one returns false so touches go on to the views beneath.
 */
package com.fennomex.camera.lite.views.fancyAnimationView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A one-time hint laid over the whole window: the target view's area is ringed and a title is shown
 * below it. A dismissible guide closes on any tap; an undismissible one lets touches through.
 */
public class GuideView extends FrameLayout {
    /**
     * White stroke only, so the target stays visible through the ring.
     */
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Target bounds in this view's coordinates, set only in onLayout while a target view is
     * present; while it stays empty, onDraw draws no ring.
     */
    private final Rect target = new Rect();
    private final TextView titleView;
    private View targetView;
    private boolean animated;
    private boolean dismissible = true;

    GuideView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default, so without this the ring would never be drawn.
        setWillNotDraw(false);
        ring.setStyle(Paint.Style.STROKE);
        // The stroke width is 4 dp converted to pixels, for example 8 px at density 2.0.
        ring.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ring.setColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16);
        // The title starts hidden, and setTitle only sets its text, so setTitleVisible(true) is
        // needed to show it.
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public void show() {
        // The context must be an Activity; the Builder always passes one, and any other context
        // makes this cast throw.
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The fade runs only when the Builder enabled it, taking the alpha from 0 to 1 over 400
        // ms.
        if (animated) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(400);
            startAnimation(fade);
        }
    }

    public void dismiss() {
        // Once the view has been removed its parent is null, so calling this again does nothing.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (targetView != null) {
            // Both screen positions are read so their difference gives the target's offset inside
            // this overlay. For example, a target at (100, 300) with the overlay at (0, 50) yields
            // a rectangle starting at (100, 250).
            int[] at = new int[2], me = new int[2];
            targetView.getLocationOnScreen(at);
            getLocationOnScreen(me);
            target.set(at[0] - me[0], at[1] - me[1], at[0] - me[0] + targetView.getWidth(), at[1] - me[1] + targetView.getHeight());
            // Centres the title horizontally on the target but never lets it start left of 0. For
            // example, centreX 40 with a 120 px title gives 40 − 60 = −20, which becomes 0.
            int x = Math.max(0, target.centerX() - titleView.getMeasuredWidth() / 2);
            // The title's top sits at the target's vertical centre, moved up if needed so that its
            // bottom stays within this view's height.
            int y = Math.min(getHeight() - titleView.getMeasuredHeight(), target.centerY());
            titleView.layout(x, y, x + titleView.getMeasuredWidth(), y + titleView.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!target.isEmpty()) {
            // The radius is a third of the shorter side, for example 30 px for a 90 × 150 target.
            canvas.drawCircle(target.centerX(), target.centerY(), Math.min(target.width(), target.height()) / 3f, ring);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so it reaches whatever lies beneath the
        // overlay.
        if (!dismissible) {
            return false;
        }
        // The down and move events are consumed as well, so the gesture belongs to the guide until
        // the finger lifts and it removes itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    /**
     * Each setter changes the same GuideView at once, and build() returns that same instance every
     * time it is called.
     */
    public static class Builder {
        private final GuideView view;

        public Builder(Activity activity) {
            view = new GuideView(activity);
        }

        public Builder setTargetView(View target) {
            view.targetView = target;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            view.animated = animated;
            return this;
        }

        public Builder setTitle(String title) {
            view.titleView.setText(title);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        public GuideView build() {
            return view;
        }
    }
}
