// Stand-in for the update SDK's configuration the app extends: prompt, dialog background, image loader, label, callback and j(), the source of the update information (a file path or http(s) URL).
package com.miralor;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.miralor.core.CoreServices;

public abstract class j_2 {
    protected abstract com.miralor.update.b_2 a();

    public abstract Drawable a(Context context);

    public abstract i_2 f();

    public abstract int g();

    public abstract f_2 i();

    public abstract String j();

    public int getSmallIconRes() {
        return CoreServices.getInstance().getContext().getApplicationInfo().icon;
    }

    com.miralor.update.b_2 prompt() {
        return a();
    }
}
