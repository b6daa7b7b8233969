/*
 * Turns a byte count into short size text through the platform formatter.
 */
package com.fennomex.camera.common.format;

import android.content.Context;
import android.text.format.Formatter;

public class FileSizeFormatter {
    public static String format(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }
}
