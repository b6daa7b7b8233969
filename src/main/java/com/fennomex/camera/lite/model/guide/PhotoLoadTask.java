/*
 * Shows a short guide tip in a PopupWindow above or below an anchor view. A Builder gathers the
 * options in package-level fields, and build wraps that builder. Each show call reads those fields
 * to create the content, place it and open the window. The content is either a layout the caller
 * names, with an optional TextView inside it, or a built TextView on a rounded coloured
 * background. Taps, dismissal and an optional 3-second auto-dismiss reach the caller through
 * ButtonListener and Listener, and isShowing stops a second window from opening while one is up.
 */
package com.fennomex.camera.lite.model.guide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A guide tip: a short text in a coloured bubble shown above or below an anchor view.
 */
public class PhotoLoadTask {

    /**
     * Called with the tip when its content is tapped, before any dismissal that dismissOnTouch
     * asks for.
     */
    public interface ButtonListener {
        void onClick(PhotoLoadTask guideView);
    }

    /**
     * Called from the PopupWindow's dismiss listener, so it fires whatever closed the window:
     * dismiss(), an outside touch or the auto-dismiss timer.
     */
    public interface Listener {
        void onDismissed(PhotoLoadTask guideView);
    }

    /**
     * The options are held by reference, so Builder changes made after build still affect the next
     * show.
     */
    private final Builder builder;
    /**
     * Null until the first show; each show that passes the guard replaces it with a new window.
     */
    private PopupWindow window;

    protected PhotoLoadTask(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Builder b = builder;
        // Nothing is shown without an anchor attached to a window (a null window token means it is
        // not attached), or while this tip's previous window is still up, so repeated calls don't
        // stack popups.
        if (b.anchor == null || b.anchor.getWindowToken() == null || isShowing()) {
            return;
        }
        Context context = b.context;
        View content;
        TextView textView;
        // A custom layout takes precedence over the built bubble; backgroundColor and radius then
        // have no effect.
        if (b.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(b.layoutRes, null);
            // A textViewId of 0, an id not found in the layout, or a view that isn't a TextView
            // leaves textView null, so text and colour are skipped and the layout shows as
            // inflated.
            View v = b.textViewId != 0 ? content.findViewById(b.textViewId) : null;
            textView = v instanceof TextView ? (TextView) v : null;
        } else {
            textView = new TextView(context);
            // 10 dp of horizontal padding and 5 dp of vertical padding; at density 2.0 that is 20
            // px and 10 px.
            int pad = dp(context, 10);
            textView.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(b.backgroundColor);
            // A radius of -1 (the default) means 6 dp, 0 gives square corners, and any other
            // non-negative value is used as pixels.
            bg.setCornerRadius(b.radius >= 0 ? b.radius : dp(context, 6));
            textView.setBackground(bg);
            content = textView;
        }
        if (textView != null) {
            textView.setTextColor(b.textColor);
            // An explicit text wins over a string resource; with neither, the view keeps whatever
            // text it already had.
            if (b.text != null) {
                textView.setText(b.text);
            } else if (b.textRes != 0) {
                textView.setText(b.textRes);
            }
        }
        // The button listener runs before dismiss, so it still sees the tip showing.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.buttonListener != null) {
                    b.buttonListener.onClick(PhotoLoadTask.this);
                }
                if (b.dismissOnTouch) {
                    dismiss();
                }
            }
        });
        // The window is sized to its content; focusable, set by setModal, setFocusable or
        // setDismissOnBack, lets the popup take focus.
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, b.focusable);
        window.setOutsideTouchable(b.outsideTouchable);
        // Transparent, so only the content's own background is visible around the tip.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (b.listener != null) {
                    b.listener.onDismissed(PhotoLoadTask.this);
                }
            }
        });
        // The tip is measured before it is shown so its size is known for placement; UNSPECIFIED
        // lets it take its natural size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        b.anchor.getLocationInWindow(location);
        // Centres the tip on the anchor, then shifts it by offsetX. For example, an anchor at x
        // 100 with width 200 and a tip 120 wide gives 100 + (200 - 120) / 2 = 140.
        int x = location[0] + (b.anchor.getWidth() - content.getMeasuredWidth()) / 2 + (int) b.offsetX;
        // BOTTOM puts the tip's top offsetY below the anchor's bottom, TOP puts its bottom offsetY
        // above the anchor's top, and any other gravity uses offsetY as an absolute y. With the
        // anchor at y 500, height 80, tip height 60 and offsetY 10, BOTTOM gives 590 and TOP gives
        // 430.
        int y = b.gravity == Gravity.BOTTOM
                ? location[1] + b.anchor.getHeight() + (int) b.offsetY
                : b.gravity == Gravity.TOP ? location[1] - content.getMeasuredHeight() - (int) b.offsetY
                : (int) b.offsetY;
        // A negative x or y, such as a tip wider than an anchor at the left edge, is clamped to 0.
        window.showAtLocation(b.anchor, Gravity.TOP | Gravity.START, Math.max(0, x), Math.max(0, y));
        if (b.autoDismiss) {
            // dismiss checks isShowing, so a timer that fires after the tip has already closed
            // does nothing.
            content.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 3000);
        }
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    /**
     * Does nothing before the first show or after the tip has closed; otherwise the window's
     * dismiss listener fires.
     */
    public void dismiss() {
        if (isShowing()) {
            window.dismiss();
        }
    }

    /**
     * Converts dp to whole pixels using the display density, truncating the fraction: 10 dp at
     * density 2.625 is 26.25, which becomes 26.
     */
    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * A mutable option holder; the setters return void, so calls can't be chained, and several
     * setters are aliases that write the same field.
     */
    public static class Builder {
        final Context context;
        View anchor;
        /**
         * TOP by default, so the tip sits above the anchor.
         */
        int gravity = Gravity.TOP;
        /**
         * Used only for the built bubble's fill, not for a custom layout.
         */
        int backgroundColor = 0xFF333333;
        int textColor = Color.WHITE;
        int arrowColor;
        int buttonColor;
        CharSequence text;
        int textRes;
        int layoutRes;
        int textViewId;
        float offsetX;
        float offsetY;
        /**
         * -1 is the marker that show turns into the default 6 dp corner radius.
         */
        float radius = -1;
        float margin;
        int overlayMode;
        int direction;
        boolean cancelable = true;
        /**
         * True by default, so a touch outside the tip closes it.
         */
        boolean outsideTouchable = true;
        boolean focusable;
        boolean modal;
        boolean showArrow;
        boolean dismissOnTouch;
        boolean autoDismiss;
        ButtonListener buttonListener;
        Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new tip over this same builder, so tips built from one builder share
         * its options.
         */
        public PhotoLoadTask build() {
            return new PhotoLoadTask(this);
        }

        /**
         * setAnchor, setAnchorView, setTarget and anchor all set the same field.
         */
        public void setAnchor(View anchor) {
            this.anchor = anchor;
        }

        public void setAnchorView(View anchor) {
            this.anchor = anchor;
        }

        public void setTarget(View anchor) {
            this.anchor = anchor;
        }

        public void anchor(View anchor) {
            this.anchor = anchor;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        /** 1 places the tip below the anchor, anything else above it. */
        public void setDirection(int direction) {
            this.direction = direction;
            // Overrides any earlier setGravity, and a later setGravity overrides this in turn.
            this.gravity = direction == 1 ? Gravity.BOTTOM : Gravity.TOP;
        }

        public void setBackgroundColor(int color) {
            this.backgroundColor = color;
        }

        public void setArrowColor(int color) {
            this.arrowColor = color;
        }

        public void setButtonColor(int color) {
            this.buttonColor = color;
        }

        public void setTextColor(int color) {
            this.textColor = color;
        }

        /**
         * setText(CharSequence) and text both set the text, which show prefers over a resource.
         */
        public void setText(CharSequence text) {
            this.text = text;
        }

        public void text(CharSequence text) {
            this.text = text;
        }

        /**
         * setText(int), setTextRes and setTitle all set the string resource, which is used only
         * when no CharSequence text is set.
         */
        public void setText(int textRes) {
            this.textRes = textRes;
        }

        public void setTextRes(int textRes) {
            this.textRes = textRes;
        }

        public void setTitle(int textRes) {
            this.textRes = textRes;
        }

        public void setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        /**
         * With a textViewId of 0, the layout is shown as inflated, without text.
         */
        public void setLayout(int layoutRes, int textViewId) {
            this.layoutRes = layoutRes;
            this.textViewId = textViewId;
        }

        public void setContentView(int layoutRes, int textViewId) {
            setLayout(layoutRes, textViewId);
        }

        /**
         * Added to the centred x, so a positive value moves the tip right.
         */
        public void setHorizontalOffset(float offset) {
            this.offsetX = offset;
        }

        /**
         * setVerticalOffset, setOffsetY, setYOffset and offset all set offsetY, which moves the
         * tip away from the anchor for TOP and BOTTOM and is an absolute y for any other gravity.
         */
        public void setVerticalOffset(float offset) {
            this.offsetY = offset;
        }

        public void setOffsetY(float offset) {
            this.offsetY = offset;
        }

        public void setYOffset(float offset) {
            this.offsetY = offset;
        }

        public void offset(float offset) {
            this.offsetY = offset;
        }

        public void setMargin(float margin) {
            this.margin = margin;
        }

        /**
         * Pixels, or -1 for the default 6 dp.
         */
        public void setRadius(float radius) {
            this.radius = radius;
        }

        /**
         * true restores the default marker (-1) and false gives square corners (0).
         */
        public void setRoundCorners(boolean round) {
            this.radius = round ? -1 : 0;
        }

        public void setOverlayMode(int mode) {
            this.overlayMode = mode;
        }

        /**
         * Also sets focusable, overriding an earlier setFocusable or setDismissOnBack.
         */
        public void setModal(boolean modal) {
            this.modal = modal;
            this.focusable = modal;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        /**
         * setCancelOnTouchOutside, setDismissOnOutsideTouch and setOutsideTouchable all set
         * outsideTouchable.
         */
        public void setCancelOnTouchOutside(boolean cancel) {
            this.outsideTouchable = cancel;
        }

        public void setDismissOnOutsideTouch(boolean dismiss) {
            this.outsideTouchable = dismiss;
        }

        public void setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
        }

        public void setFocusable(boolean focusable) {
            this.focusable = focusable;
        }

        /**
         * Writes focusable, the same field that setFocusable and setModal write.
         */
        public void setDismissOnBack(boolean dismiss) {
            this.focusable = dismiss;
        }

        public void setShowArrow(boolean show) {
            this.showArrow = show;
        }

        /**
         * All four dismiss-on-touch setters set the same flag, which the content's click listener
         * reads.
         */
        public void setDismissOnTouch(boolean dismiss) {
            this.dismissOnTouch = dismiss;
        }

        public void setDismissOnTap(boolean dismiss) {
            this.dismissOnTouch = dismiss;
        }

        public void setDismissOnClick(boolean dismiss) {
            this.dismissOnTouch = dismiss;
        }

        public void setDismissOnInsideTouch(boolean dismiss) {
            this.dismissOnTouch = dismiss;
        }

        /**
         * When true, show schedules a dismiss 3000 ms after the tip appears.
         */
        public void setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
        }

        public void setButtonListener(ButtonListener listener) {
            this.buttonListener = listener;
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }
    }
}
