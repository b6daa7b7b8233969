// Stand-in for the ad mediation SDK's icon scaling for the install button (24dp square).
package org.galvalor.stark.core.wrapperads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.concurrent.Callable;

public class IconLoadTask implements Callable<Bitmap> {
    private final BitmapDrawable drawable;
    private final float density;

    public IconLoadTask(Activity activity, BitmapDrawable drawable, float density) {
        this.drawable = drawable;
        this.density = density;
    }

    @Override
    public Bitmap call() {
        int size = (int) (24 * density);
        return Bitmap.createScaledBitmap(drawable.getBitmap(), size, size, true);
    }
}
