/*
 * Builds and shows a popup with a white vertical list of text rows, each with an optional left
 * icon, placed next to an anchor view. Callers start with with(anchor), chain setters on the
 * Builder and then call build. build creates the rows, measures the list, works out the vertical
 * offset and shows the window if the anchor is attached. A tap on a row reports that row's index
 * to the callback.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A small popup menu of icon + title rows shown above (direction 1) or below (2) an anchor view. */
public final class PopupMenuHelper {
    /**
     * Gets the index of the tapped row, counted from 0 in titles order.
     */
    public interface MenuClickCallback {
        void onMenuItemClick(int position);
    }

    private PopupMenuHelper() {
    }

    public static Builder with(View anchor) {
        return new Builder(anchor);
    }

    public static final class Builder {
        private final View anchor;
        /**
         * Defaults to empty, so no row gets an icon; if there are fewer icons than titles, the
         * later rows have none.
         */
        private int[] icons = new int[0];
        private int[] titles = new int[0];
        /**
         * 1 places the menu above the anchor; 2, the default, or any other value places it below.
         */
        private int direction = 2;
        /**
         * Gap from the anchor in dp; build multiplies it by the display density to get pixels.
         */
        private int offsetDp;
        /**
         * Caps the number of rows; with the default, titles.length is the only limit.
         */
        private int maxItems = Integer.MAX_VALUE;
        private MenuClickCallback callback;

        private Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setIcons(int[] icons) {
            this.icons = icons;
            return this;
        }

        public Builder setTitles(int[] titles) {
            this.titles = titles;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setOffset(int offsetDp) {
            this.offsetDp = offsetDp;
            return this;
        }

        public Builder setMaxItems(int maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        public Builder setCallback(MenuClickCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Builds and shows the menu. */
        public PopupWindow build() {
            Context context = anchor.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            int pad = (int) (12 * density);
            // The row count is min(titles.length, maxItems); 5 titles with maxItems 3 give rows 0
            // to 2. Padding is 12dp, with 24dp on the right.
            for (int i = 0; i < titles.length && i < maxItems; i++) {
                TextView row = new TextView(context);
                row.setText(titles[i]);
                row.setTextColor(Color.parseColor("#333333"));
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad * 2, pad);
                row.setCompoundDrawablePadding(pad / 2);
                if (i < icons.length) {
                    row.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                }
                // Copies the loop index into a final local so each lambda reports its own row.
                final int position = i;
                row.setOnClickListener(v -> {
                    // The callback field is read when the row is tapped, not when the row is
                    // built.
                    if (callback != null) callback.onMenuItemClick(position);
                });
                list.addView(row);
            }
            PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
            // Measuring with UNSPECIFIED gives the list's natural height before it is shown, which
            // the above-anchor offset needs.
            list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int offset = (int) (offsetDp * density);
            // showAsDropDown puts the popup's top at the anchor's bottom, so placing it above
            // subtracts anchor height, list height and offset. With a 48px anchor, a 300px list
            // and 8dp at density 2, y = -(48+300+16) = -364; below, y = 16.
            int y = direction == 1 ? -(anchor.getHeight() + list.getMeasuredHeight() + offset) : offset;
            // While the anchor has no window token it is not attached, so showing is skipped and
            // the window is returned unshown.
            if (anchor.getWindowToken() != null) {
                window.showAsDropDown(anchor, 0, y);
            }
            return window;
        }
    }
}
