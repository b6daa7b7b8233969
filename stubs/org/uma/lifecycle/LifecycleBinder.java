// Stand-in for the maker's utility library: dismisses a dialog when the activity it belongs to is destroyed.
package org.uma.lifecycle;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBinder {
    private LifecycleBinder() {
    }

    public static void bind(final Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        }
    }
}
