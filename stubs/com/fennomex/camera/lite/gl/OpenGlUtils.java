// Stands in for the GL capability check: the preview renderers draw on the CPU, so any device can show them.
package com.fennomex.camera.lite.gl;

import android.content.Context;

public class OpenGlUtils {
    public static boolean isOpenGlEs2Supported(Context context) {
        return true;
    }
}
