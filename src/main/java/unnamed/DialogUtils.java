/*
 * Shows a dialog unless the activity found behind its context is finishing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/** Shows a dialog unless its activity is already going away. */
public class DialogUtils {
    public static void show(Dialog dialog) {
        Context context = dialog.getContext();
        // Walks the wrapper chain down to an activity. A chain that ends in a context that is not
        // an activity skips the check and shows the dialog.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }
}
