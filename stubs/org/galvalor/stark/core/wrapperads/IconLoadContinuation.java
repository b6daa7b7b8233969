// Stand-in for the ad mediation SDK's step that puts the scaled icon on the install button.
package org.galvalor.stark.core.wrapperads;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import bolts.Continuation;
import bolts.Task;

public class IconLoadContinuation implements Continuation<Bitmap, Void> {
    private final InterstitialAdActivity activity;

    public IconLoadContinuation(InterstitialAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<Bitmap> task) {
        Bitmap icon = task.getResult();
        if (icon != null && !activity.isFinishing()) {
            activity.installButton.setCompoundDrawablesWithIntrinsicBounds(
                    new BitmapDrawable(activity.getResources(), icon), null, null, null);
        }
        return null;
    }
}
