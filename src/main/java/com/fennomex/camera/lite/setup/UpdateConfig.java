/*
 * Configures the update SDK. init passes a new UpdateConfig and the caller's callback to
 * CoreServices.init. The overrides supply a background drawable, the shared NoxGlide instance, a
 * string resource and a property read from GlobalProps.
 */
package com.fennomex.camera.lite.setup;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.miralor.glide.NoxGlide;
import com.miralor.i_2;
import com.miralor.j_2;
import com.fennomex.camera.lite.globalprop.GlobalProps;

public class UpdateConfig extends j_2 {

    /** Hands this configuration and the callback to the update SDK. */
    public static void init(android.app.Application application, com.miralor.f_2 callback) {
        com.miralor.core.CoreServices.init(application, new UpdateConfig(), callback);
    }

    @Override
    protected com.miralor.update.b_2 a() {
        // Returns null, so no object of this type is supplied.
        return null;
    }

    @Override
    public Drawable a(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.default_update_bg);
    }

    @Override
    public i_2 f() {
        return NoxGlide.getInstance();
    }

    @Override
    public int g() {
        return com.nortetro.R.string.abc_action_bar_up_description;
    }

    @Override
    public com.miralor.f_2 i() {
        // Also null; the callback given to init is not returned here.
        return null;
    }

    @Override
    public String j() {
        return GlobalProps.getUpdateProperty();
    }
}
