// Stand-in for the file tool's cross-promotion entry from the share screen (see FileMagic).
package com.kot.inference;

import android.content.Context;

public class InferenceManager extends FileMagic {
    /** Opens the promoted tool; the source and the shared text are not passed on by this stand-in. */
    public static void launch(Context context, String from, String text) {
        launch(context);
    }
}
