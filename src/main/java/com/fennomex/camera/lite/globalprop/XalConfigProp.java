/*
 * Singleton view of the xal_config.prop file through the core library's base class.
 */
package com.fennomex.camera.lite.globalprop;

import android.content.Context;

import org.d.a.a.c_2;

/** Switches of the core library's config file "xal_config.prop". */
public class XalConfigProp extends c_2 {
    private static volatile XalConfigProp instance;

    private XalConfigProp(Context context) {
        super(context, "xal_config.prop");
    }

    public static XalConfigProp getInstance(Context context) {
        // Double-checked locking, where volatile makes the built instance visible to other
        // threads. The application context is kept, not the caller's context.
        if (instance == null) {
            synchronized (XalConfigProp.class) {
                if (instance == null) instance = new XalConfigProp(context.getApplicationContext());
            }
        }
        return instance;
    }

    public boolean isStarkReportEnabled() {
        // Reads stark.report.enable with a default of 1, so reporting is on unless the file sets
        // another value.
        return a("stark.report.enable", 1) == 1;
    }
}
