/*
 * A tappable frame that holds one full-size image. Each tap moves a state index forward, skips
 * disabled states, shows that state's icon and reports the new state to the listener. Icons come
 * from a typed-array resource through setImageIds. The number of states is the icon count, but
 * never fewer than two. State 0 clears the selected flag and every other state sets it.
 */
package com.fennomex.camera.lite.views.cameracontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A button that steps through states on each tap, showing one icon per state. Without icons it
 * toggles between two states, shown as the selected flag.
 */
public class MultiToggleViewGroup extends FrameLayout implements View.OnClickListener {

    public interface OnStateChangeListener {
        void onStateChanged(View v, int state);
    }

    private final ImageView imageView;
    private int[] imageIds = new int[0];
    /**
     * Null means no state is disabled.
     */
    private int[] disabledIndexes;
    private int state;
    /**
     * When false, taps do nothing, but setState still works.
     */
    private boolean clickEnabled = true;
    private OnStateChangeListener listener;

    public MultiToggleViewGroup(Context context) {
        this(context, null);
    }

    public MultiToggleViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    /**
     * Reads each entry's resource id, using 0 for an entry that is not a resource, recycles the
     * array and then redraws the current state.
     */
    public void setImageIds(int arrayRes) {
        TypedArray array = getResources().obtainTypedArray(arrayRes);
        imageIds = new int[array.length()];
        for (int i = 0; i < imageIds.length; i++) {
            imageIds[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        updateImage();
    }

    public void setDisableIndexes(int[] indexes) {
        disabledIndexes = indexes;
    }

    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    /**
     * The state is stored without a range check. A state past the last icon leaves the previous
     * image in place and only changes the selected flag.
     */
    public void setState(int state, boolean notify) {
        this.state = state;
        updateImage();
        if (notify && listener != null) {
            listener.onStateChanged(this, state);
        }
    }

    public void nextState() {
        // Tries at most count successors, wrapping around. With 3 icons, state 0 and index 1
        // disabled, 1 is skipped and 2 is chosen. If every other index is disabled, the walk
        // returns to the current state, which is set and reported again.
        int count = Math.max(imageIds.length, 2);
        int next = state;
        for (int i = 0; i < count; i++) {
            next = (next + 1) % count;
            if (!isDisabled(next)) {
                break;
            }
        }
        setState(next, true);
    }

    private boolean isDisabled(int index) {
        if (disabledIndexes != null) {
            for (int i : disabledIndexes) {
                if (i == index) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateImage() {
        if (state < imageIds.length) {
            imageView.setImageResource(imageIds[state]);
        }
        setSelected(state != 0);
    }

    @Override
    public void onClick(View v) {
        if (clickEnabled) {
            nextState();
        }
    }
}
