/*
 * Reads three hidden InputMethodManager fields by reflection. It clears each one that holds a view
 * whose context is the closing one.
 */
package com.fennomex.camera.common.lifecycle;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/** Drops the input method manager's references to a closing activity's views, so the activity can be freed. */
public class ActivityReleaser {
    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    public static void release(Context context) {
        if (context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Each field is tried on its own: a missing or inaccessible field is skipped silently, and
        // views of other contexts are left in place.
        for (String name : FIELDS) {
            try {
                Field f = InputMethodManager.class.getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(imm);
                if (v instanceof View && ((View) v).getContext() == context) f.set(imm, null);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
            }
        }
    }
}
